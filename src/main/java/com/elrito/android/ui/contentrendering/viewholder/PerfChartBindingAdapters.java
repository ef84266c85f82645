package com.elrito.android.ui.contentrendering.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.databinding.PerfChartLegendItemBinding;
import com.elrito.android.ui.contentrendering.databinding.PerfChartProductRatingBinding;
import com.elrito.android.ui.contentrendering.databinding.PerfChartProductTitleBinding;
import com.elrito.android.ui.contentrendering.viewmodel.PerfChartProductViewModel;

import java.util.List;

import kotlin.text.Regex;

/**
 * Builds the performance chart of PerfChartBindingImpl: a title row per product followed by one bar
 * per test, and a legend with one row per test. Test i has the i-th colour of
 * content_rendering_perf_chart_colors in both; the first product is drawn bold.
 */
public final class PerfChartBindingAdapters {
    /** Keeps only digits and dots, so a rating such as "9.2 fps" parses as 9.2. */
    private static final Regex numbersRegex = new Regex("[^0-9.]");

    private PerfChartBindingAdapters() {
    }

    private static float parseRating(String rating) {
        try {
            return Float.parseFloat(numbersRegex.replace(rating, ""));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    private static int testColor(Context context, int index) {
        int[] colors = context.getResources().getIntArray(R.array.content_rendering_perf_chart_colors);
        return colors[index % colors.length];
    }

    public static void setProducts(ViewGroup parent, List<? extends PerfChartProductViewModel> products) {
        // Cleared first, so binding the same parent again does not add a second chart.
        parent.removeAllViews();
        if (products == null) {
            return;
        }
        // The highest rating of all products is the full length of every bar.
        float maxRating = 0f;
        for (PerfChartProductViewModel product : products) {
            for (String rating : product.getRatings()) {
                maxRating = Math.max(maxRating, parseRating(rating));
            }
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        for (int i = 0; i < products.size(); i++) {
            PerfChartProductViewModel product = products.get(i);
            int typeface = i == 0 ? Typeface.BOLD : Typeface.NORMAL;
            PerfChartProductTitleBinding title = PerfChartProductTitleBinding.inflate(inflater, parent, true);
            title.setText(product.getProductName());
            title.setTypeface(typeface);
            List<String> ratings = product.getRatings();
            for (int test = 0; test < ratings.size(); test++) {
                PerfChartProductRatingBinding row = PerfChartProductRatingBinding.inflate(inflater, parent, true);
                row.setRating(parseRating(ratings.get(test)));
                row.setMaxRating(maxRating);
                row.setRatingString(ratings.get(test));
                row.setRatingTypeface(typeface);
                row.setRatingBarColor(testColor(parent.getContext(), test));
            }
        }
    }

    public static void setLegend(ViewGroup parent, List<String> tests) {
        parent.removeAllViews();
        if (tests == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        for (int test = 0; test < tests.size(); test++) {
            PerfChartLegendItemBinding item = PerfChartLegendItemBinding.inflate(inflater, parent, true);
            item.setTitle(tests.get(test));
            item.setColor(testColor(parent.getContext(), test));
        }
    }
}
