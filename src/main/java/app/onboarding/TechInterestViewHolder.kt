/*
 * Shows one tech interest as a toggle button. The text gets a gradient when the interest is
 * selected and plain white when it is not. This style is reapplied on every bind and on every
 * check change, so a recycled holder does not keep the last item's style. trackingContext is
 * injected when the holder is built.
 */
package app.onboarding

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.content.ContextCompat
import app.interests.InterestViewHolder
import app.interests.InterestViewModel
import com.elrito.android.ui.extensions.setTextGradientColors
import com.elrito.cnet.Application
import com.elrito.cnet.R
import app.databinding.ToggleButtonBinding
import javax.inject.Inject
import tracking.TrackingContext

class TechInterestViewHolder(
    context: Context?,
    parent: ViewGroup?,
    delegate: InterestViewHolder.InterestToggleListener,
) : InterestViewHolder<ToggleButtonBinding>(
    R.layout.template_tech_interest_item,
    context,
    parent,
    delegate,
) {
    @Inject
    lateinit var trackingContext: TrackingContext

    /**
     * Injection goes through the binding's application context, which must be the Application
     * subclass or the cast throws.
     */
    init {
        (binding.root.context.applicationContext as Application).applicationComponent.inject(this)
    }

    override fun bind(viewModel: InterestViewModel) {
        super.bind(viewModel)
        // Reapplied on each bind, because a reused holder still carries the style of its previous
        // item.
        applySelectedState(viewModel.isSelected)
    }

    override fun getView(): View = binding.toggleButton

    override fun onCheckedChanged(
        checkableView: Checkable,
        isChecked: Boolean,
    ) {
        applySelectedState(isChecked)
    }

    private fun applySelectedState(selected: Boolean) {
        if (selected) {
            binding.toggleButton.setTextGradientColors(R.array.colorGradient)
        } else {
            // Removes gradient
            binding.toggleButton.paint.shader = null
            binding.toggleButton.setTextColor(ContextCompat.getColor(binding.toggleButton.context, android.R.color.white))
        }
    }
}
