/*
 * Draws one product rating as a progress bar plus a text label. The five setters each store a
 * value, set their own bit in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears those bits and recomputes only what they touch: the bar's color, its progress as a
 * percentage of the maximum, and the label's typeface and text. invalidateAll sets bit 0x20, which
 * every mask includes, so all four updates run after it.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PerfChartProductRatingBindingImpl extends PerfChartProductRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public PerfChartProductRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are index 0 the root layout, 1 the progress bar, and 2 the rating text view
        // passed to the base as ratingText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PerfChartProductRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots: all five values arrive through setters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone reaches every mask in executeBindings, so an assignment is enough.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ratingString == variableId) {
            setRatingString((java.lang.String) variable);
        }
        else if (BR.ratingBarColor == variableId) {
            setRatingBarColor((int) variable);
        }
        else if (BR.maxRating == variableId) {
            // (float) on an Object unboxes a Float. A Double or Integer passed here throws
            // ClassCastException, and null throws NullPointerException.
            setMaxRating((float) variable);
        }
        else if (BR.rating == variableId) {
            setRating((float) variable);
        }
        else if (BR.ratingTypeface == variableId) {
            setRatingTypeface((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRatingString(@Nullable java.lang.String RatingString) {
        this.mRatingString = RatingString;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.ratingString);
        super.requestRebind();
    }
    @Override
    public void setRatingBarColor(int RatingBarColor) {
        this.mRatingBarColor = RatingBarColor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ratingBarColor);
        super.requestRebind();
    }
    @Override
    public void setMaxRating(float MaxRating) {
        this.mMaxRating = MaxRating;
        synchronized (this) {
            // A change to either maxRating (0x1) or rating (0x8) is caught by the 0x29 mask, so
            // the percentage is always recomputed from both current fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.maxRating);
        super.requestRebind();
    }
    @Override
    public void setRating(float Rating) {
        this.mRating = Rating;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rating);
        super.requestRebind();
    }
    @Override
    public void setRatingTypeface(int RatingTypeface) {
        this.mRatingTypeface = RatingTypeface;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ratingTypeface);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setter that runs during the pass from losing
        // its bit.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All five fields are copied after the snapshot, so one pass uses one consistent set of
        // values.
        float maxRating = mMaxRating;
        int ratingBarColor = mRatingBarColor;
        int ratingTypeface = mRatingTypeface;
        float rating = mRating;
        java.lang.String ratingString = mRatingString;
        // Stays 0 when the progress bits are clear; it is only used under the same 0x29 test.
        int progressBarViewRatingValue = 0;

        long dirtyFlagsOrNot0x29L = dirtyFlags & 0x29L;
        long dirtyFlagsOrNot0x24L = dirtyFlags & 0x24L;
        long dirtyFlagsOrNot0x30L = dirtyFlags & 0x30L;

        // 0x22 means the bar color changed or a full invalidation is pending.
        if ((dirtyFlags & 0x22L) != 0) {

            com.elrito.android.ui.extensions.ProgressBarKt.setProgressColor(this.mboundView1, ratingBarColor);
        }
        // Example: rating 3.5 with maxRating 5 gives 3.5 / 5 * 100 = 70. With maxRating 0, float
        // division yields Infinity for a positive rating and NaN for 0, which Math.round turns
        // into Integer.MAX_VALUE and 0.
        if (dirtyFlagsOrNot0x29L != 0) {
            // rating as a percentage of the maximum rating

            progressBarViewRatingValue = (java.lang.Math.round((float)(rating / maxRating * 100f)));
        }
        // Uses the same mask as the computation, so setProgress only ever receives a value
        // computed in this pass.
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView1.setProgress(progressBarViewRatingValue);
        }
        if (dirtyFlagsOrNot0x24L != 0) {

            // 0x24 covers the typeface bit or a full invalidation; the text uses 0x30.
            com.elrito.android.ui.extensions.TextViewKt.setTypeface(this.ratingText, ratingTypeface);
        }
        if (dirtyFlagsOrNot0x30L != 0) {

            TextViewBindingAdapter.setText(this.ratingText, ratingString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): maxRating
        flag 1 (0x2L): ratingBarColor
        flag 2 (0x4L): ratingTypeface
        flag 3 (0x8L): rating
        flag 4 (0x10L): ratingString
        flag 5 (0x20L): null
    flag mapping end*/
}
