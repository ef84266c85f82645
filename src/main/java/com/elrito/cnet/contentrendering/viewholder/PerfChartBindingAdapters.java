/*
 * Renders a performance chart into a ViewGroup: for each product it adds a title row, then one
 * rating bar per rating string, all appended to the same parent in list order. Ratings arrive as
 * text, and a number is pulled out of each by removing every character that is not a digit or a
 * dot. The largest number across all products sets one shared scale, so bars from different
 * products can be compared. Each bar splits its width between a fill view and a rest view using
 * layout weights, and the first product's rows get style 1 (Android's bold constant) instead of 0.
 */
package com.elrito.cnet.contentrendering.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.databinding.ProductRatingBaseBinding;

import com.elrito.android.ui.contentrendering.databinding.PerfChartProductTitleBinding;
import com.elrito.android.ui.contentrendering.viewmodel.PerfChartProductViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.Regex;

import kotlin.collections.CollectionsKt;

public final class PerfChartBindingAdapters {

    public static final PerfChartBindingAdapters INSTANCE = new PerfChartBindingAdapters();

    /**
     * Matches any single character other than a digit or a dot, so "12.5 fps" is reduced to
     * "12.5"; a minus sign is stripped too, so parsed values are never negative.
     */
    private static final Regex numbersRegex = new Regex("[^0-9.]");

    private PerfChartBindingAdapters() {
        super();
    }

    /**
     * Returns 0 when the stripped text cannot be parsed, for example "N/A" becomes "" or "1.2.3"
     * keeps two dots, and parseFloat throws.
     */
    private static float parseRating(String rating) {
        try {
            return Float.parseFloat(numbersRegex.replace(rating, ""));
        } catch (NumberFormatException e) {
            return 0.0f;
        }
    }

    public static final void setProducts(ViewGroup parent, List<? extends PerfChartProductViewModel> products) {
        // Clears rows from an earlier bind so that rebinding does not append a second copy of the
        // chart.
        parent.removeAllViews();
        // Null for an empty list, and then the loops below inflate nothing; areEqual compares with
        // equals, so a later product equal to the first one is also styled bold.
        PerfChartProductViewModel topProduct = CollectionsKt.firstOrNull(products);
        // Highest rating of each product; the overall highest one scales every bar
        Collection<Float> productMaxRatings = new ArrayList<>();
        for (PerfChartProductViewModel product : products) {
            Iterable<String> ratings = product.getRatings();
            Collection<Float> parsedRatings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ratings, 10));
            for (String rating : ratings) {
                parsedRatings.add(Float.valueOf(parseRating(rating)));
            }
            // A product with no ratings adds nothing here, so it cannot change the shared scale.
            Float max = CollectionsKt.maxOrNull(parsedRatings);
            if (max != null) {
                float value = max.floatValue();
                productMaxRatings.add(Float.valueOf(value));
            }
        }
        Float max2 = CollectionsKt.maxOrNull(productMaxRatings);
        // Falls back to 0 when no product has ratings or all ratings parse to 0; in that case both
        // weights of every bar are 0.
        float maxRating2 = max2 != null ? max2.floatValue() : 0.0f;
        for (PerfChartProductViewModel perfChartProductViewModelIt : products) {
            // Inflated with attachToParent true, so each title lands directly after the previous
            // product's bars.
            PerfChartProductTitleBinding titleBinding = PerfChartProductTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            boolean boldText = Intrinsics.areEqual(perfChartProductViewModelIt, topProduct);
            titleBinding.setText(perfChartProductViewModelIt.getProductName());
            titleBinding.setTypeface(boldText ? 1 : 0);
            for (String str : perfChartProductViewModelIt.getRatings()) {
                ProductRatingBaseBinding productRating = ProductRatingBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
                try {
                    float rating2 = parseRating(str);
                    productRating.setRating(rating2);
                    productRating.setMaxRating(maxRating2);
                    productRating.setRatingString(str);
                    productRating.setRatingTypeface(boldText ? 1 : 0);
                    ViewGroup.LayoutParams layoutParams = productRating.ratingFill.getLayoutParams();
                    // Weights are set only when the fill view has LinearLayoutCompat params;
                    // otherwise the bar keeps the size its layout defines.
                    LinearLayout.LayoutParams layoutParams2 = layoutParams instanceof LinearLayoutCompat.LayoutParams
                            ? (LinearLayoutCompat.LayoutParams) layoutParams
                            : null;
                    if (layoutParams2 != null) {
                        // Example: with a shared maximum of 60, a rating of "30 fps" gets fill
                        // weight 30 and rest weight 30, so it fills half its row, while the 60
                        // rating fills the whole row.
                        layoutParams2.weight = rating2;
                        productRating.ratingFill.setLayoutParams(layoutParams2);
                    }
                    ViewGroup.LayoutParams layoutParams3 = productRating.ratingRest.getLayoutParams();
                    LinearLayout.LayoutParams layoutParams4 = layoutParams3 instanceof LinearLayoutCompat.LayoutParams
                            ? (LinearLayoutCompat.LayoutParams) layoutParams3
                            : null;
                    if (layoutParams4 != null) {
                        // This is never negative, because the shared maximum is at least every
                        // parsed rating.
                        layoutParams4.weight = maxRating2 - rating2;
                        productRating.ratingRest.setLayoutParams(layoutParams4);
                    }
                } catch (NumberFormatException e2) {
                }
            }
        }
    }
}
