/*
 * Binding adapter that rebuilds a container's children from a list of review sub-rating view
 * models: it empties the parent, then inflates one ReviewSubRatingBinding per model, attached in
 * list order.
 */
package com.elrito.cnet.contentrendering.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.ReviewSubRatingBinding;

import com.elrito.android.ui.contentrendering.viewmodel.ReviewSubRatingViewModel;

import java.util.List;

public final class ReviewBindingAdapters {

    public static final ReviewBindingAdapters INSTANCE = new ReviewBindingAdapters();

    private ReviewBindingAdapters() {
        super();
    }

    public static final void setReviewSubRatings(ViewGroup parent, List<? extends ReviewSubRatingViewModel> subRatingViewModels) {
        parent.removeAllViews();
        // A null list leaves the parent empty instead of failing, because its views were already
        // removed above.
        if (subRatingViewModels != null) {
            for (ReviewSubRatingViewModel subRatingViewModel : subRatingViewModels) {
                ReviewSubRatingBinding binding = ReviewSubRatingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
                binding.setViewModel(subRatingViewModel);
            }
        }
    }
}
