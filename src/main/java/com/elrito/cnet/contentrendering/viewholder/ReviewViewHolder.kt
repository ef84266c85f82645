/*
 * Binds a review model and hands its link movement method to the binding; bind decides from
 * ratingText whether a model reaches the base class and which one.
 */
package com.elrito.cnet.contentrendering.viewholder

import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder
import com.elrito.android.ui.contentrendering.ViewHolder
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension
import com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel
import app.databinding.ContentRenderingReviewBinding
import tracking2.TrackingLinkMovementMethod

class ReviewViewHolder(override val binding: ContentRenderingReviewBinding) :
    ViewHolder<ReviewViewModel>(binding),
    LinkHandlingViewHolder {
    override var linkMovementMethod: LinkHandlingExtension.LinkMovementMethod? = null
        set(value) {
            // Any type other than a TrackingLinkMovementMethod makes this cast throw; null clears it.
            field = value
            binding.setLinkMovementMethod(value as TrackingLinkMovementMethod?)
        }

    // Without rating text the model is bound as is; a blank rating text leaves the box unbound.
    override fun bind(viewModel: ReviewViewModel) {
        // The let block returns Unit for both inner outcomes, so the elvis branch runs only when
        // ratingText is null.
        viewModel.ratingText?.let {
            if (it.isNotBlank()) {
                // For non-blank text the base class gets a new ReviewViewModel built from the same
                // ten values, passed by position, so they must stay in the constructor's order
                // from starRating through bottomLine.
                super.bind(
                    ReviewViewModel(
                        viewModel.starRating,
                        viewModel.starRatingText,
                        viewModel.rating,
                        viewModel.ratingText,
                        viewModel.subRatings,
                        viewModel.editorsChoice,
                        viewModel.editorsChoiceDate,
                        viewModel.good,
                        viewModel.bad,
                        viewModel.bottomLine
                    )
                )
            }
        } ?: super.bind(viewModel)
    }
}
