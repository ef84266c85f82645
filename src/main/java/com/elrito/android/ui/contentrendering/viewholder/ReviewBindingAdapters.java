/*
 * Fills a container with one inflated sub-rating row per view model, rebuilding its children from
 * scratch on each call.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elrito.android.ui.contentrendering.databinding.ReviewSubratingRowBinding;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewSubRatingViewModel;

import java.util.List;

public final class ReviewBindingAdapters {
    public static final ReviewBindingAdapters INSTANCE = new ReviewBindingAdapters();

    private ReviewBindingAdapters() {}

    public static final void setReviewSubRatings(ViewGroup parent, List<? extends ReviewSubRatingViewModel> ratings) {
        // Clearing first makes repeated binds replace rows rather than append them; a null list
        // leaves the container empty.
        parent.removeAllViews();
        if (ratings != null) {
            for (ReviewSubRatingViewModel rating : ratings) {
                // Passing true attaches each row to parent in list order, so three ratings give
                // three rows.
                ReviewSubratingRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true)
                        .setViewModel(rating);
            }
        }
    }
}
