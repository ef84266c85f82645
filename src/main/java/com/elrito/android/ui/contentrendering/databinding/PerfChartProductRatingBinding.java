/*
 * Declares the bound product-rating layout and exposes its text view as ratingText. It has five
 * variables: a rating string, a bar color, a maximum rating, a rating and a typeface value. Each
 * getter returns what the matching abstract setter last stored; the subclass setters also schedule
 * the view updates. The inflate and bind overloads tie the type to
 * R.layout.perf_chart_product_rating, and the short ones delegate with DataBindingUtil's default
 * component.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;

public abstract class PerfChartProductRatingBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ratingText;

    public String mRatingString;
    public int mRatingBarColor;
    /**
     * mMaxRating and mRating start at 0f. The subclass divides rating by maxRating to get the
     * progress percentage, so that percentage only has meaning once maxRating is nonzero.
     */
    public float mMaxRating;
    public float mRating;
    /**
     * An int handed to a typeface extension on ratingText; what each value selects is decided
     * there.
     */
    public int mRatingTypeface;

    public PerfChartProductRatingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView ratingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingText = ratingText;
    }

    public abstract void setRatingString(@Nullable String ratingString);

    @Nullable
    public String getRatingString() {
        return mRatingString;
    }

    public abstract void setRatingBarColor(int ratingBarColor);

    public int getRatingBarColor() {
        return mRatingBarColor;
    }

    public abstract void setMaxRating(float maxRating);

    public float getMaxRating() {
        return mMaxRating;
    }

    public abstract void setRating(float rating);

    public float getRating() {
        return mRating;
    }

    public abstract void setRatingTypeface(int ratingTypeface);

    public int getRatingTypeface() {
        return mRatingTypeface;
    }

    @NonNull
    public static PerfChartProductRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PerfChartProductRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PerfChartProductRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and unattached.
        return (PerfChartProductRatingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.perf_chart_product_rating, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static PerfChartProductRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The overload every other inflate call here ends in; it passes the caller's root and
        // attach choice straight through.
        return (PerfChartProductRatingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.perf_chart_product_rating, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static PerfChartProductRatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static PerfChartProductRatingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PerfChartProductRatingBinding)bind(bindingComponent, view, R.layout.perf_chart_product_rating);
    }

}
