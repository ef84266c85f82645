/*
 * Binds one news filter to a toggle button. The checked state and text style come from the shared
 * NewsFilterContext. Each tap adds or removes the filter there, restyles the button and dispatches
 * a tracking event. Dependencies are injected from the application component when the holder is
 * constructed.
 */
package app.news

import app.analytics.ErrorEvent2
import app.analytics.AnalyticsEvents.DataKey
import app.analytics.AnalyticsEvents.ActionType
import android.view.View
import androidx.core.content.ContextCompat
import com.elrito.android.ui.contentrendering.ViewHolder
import com.elrito.android.ui.extensions.setTextGradientColors
import com.elrito.android.ui.widget.ToggleButton
import com.elrito.cnet.Application
import com.elrito.cnet.R
import app.databinding.NewsFilterItemBinding
import app.newsfilter.NewsFilterContext
import javax.inject.Inject
import tracking.ContextData
import tracking.ContextDataProvider
import tracking.TrackingContext

class NewsFilterViewHolder(
    override val binding: NewsFilterItemBinding
) : ViewHolder<NewsFilterViewModel>(binding), ContextDataProvider {

    /**
     * Injection runs at construction, so newsFilterContext and trackingContext are set before any
     * bindFilter call.
     */
    init {
        (binding.root.context.applicationContext as Application).applicationComponent.inject(this)
    }

    @Inject internal lateinit var newsFilterContext: NewsFilterContext
    @Inject lateinit var trackingContext: TrackingContext
    override lateinit var contextData: ContextData

    fun bindFilter(viewModel: NewsFilterViewModel, contextData: ContextData) {
        super.bind(viewModel)
        // A stripped copy without the page-view GUID is kept for this row's events.
        this.contextData = ContextData(contextData.copyValues() - DataKey.PageViewGUID.toString())
        binding.button.isChecked = newsFilterContext.isFilterEnabled(viewModel.filter)
        updateToggleStyle(newsFilterContext.isFilterEnabled(viewModel.filter))
        // The listener is replaced on every bind, so a recycled holder acts on the filter it
        // currently shows.
        binding.button.setOnClickListener { view ->
            onFilterToggled(this, viewModel, view)
        }
    }

    /**
     * holder is always this same instance, passed from the click listener.
     */
    private fun onFilterToggled(holder: NewsFilterViewHolder, viewModel: NewsFilterViewModel, view: View) {
        (view as ToggleButton).apply {
            // The flipped state then drives the context update, the styling and the tracked on/off
            // value.
            isChecked = !isChecked
            if (isChecked) {
                holder.newsFilterContext.addFilter(viewModel.filter)
            } else {
                holder.newsFilterContext.removeFilter(viewModel.filter)
            }
            holder.updateToggleStyle(isChecked)
            holder.trackFilterToggle(viewModel.filterLabel, isChecked)
        }
    }

    private fun trackFilterToggle(filterLabel: String, on: Boolean) {
        // For label "Tech" turned on, the interaction value is "news_filters|Tech|on"; the stored
        // row context is merged in before dispatch.
        ContextData(
            mapOf(
                DataKey.CustomLink.toString() to ActionType.Tap.text,
                DataKey.Interaction.toString() to "news_filters|$filterLabel|${(if (on) "on" else "off")}"
            )
        ).apply {
            merge(contextData)
            trackingContext.dispatch(ErrorEvent2::class.java, this)
        }
    }

    private fun updateToggleStyle(on: Boolean) {
        if (on) {
            binding.button.setTextGradientColors(R.array.colorGradient)
        } else {
            binding.button.apply {
                // A shader on the text paint overrides the text colour, so it must be cleared for
                // plain black text to show.
                paint.shader = null
                setTextColor(ContextCompat.getColor(binding.root.context, android.R.color.black))
            }
        }
    }
}
