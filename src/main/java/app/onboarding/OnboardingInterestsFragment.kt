/*
 * Shows an onboarding interests grid in two columns, backed by InterestAdapter, with a submit
 * button below it. onAttach takes the host as a reset listener and as a tracking data provider
 * when it implements those interfaces. The provider's context data is merged into both the
 * open-browser link event and the submit event. Submitting shows a loading state, tracks the
 * selected count as a tap, asks the adapter to save the selection and then tells the host to
 * reset.
 */
package app.onboarding

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.ErrorEvent2
import app.analytics.AnalyticsEvents.ActionTag
import app.analytics.AnalyticsEvents.ActionType
import app.analytics.AnalyticsEvents.InteractionType
import app.analytics.AnalyticsEvents.DataKey
import app.session.UserContext
import base.BaseBindingFragment
import com.elrito.android.ui.extensions.android.view.fadeAllChildren
import com.elrito.cnet.R
import app.databinding.RecyclerScreenBinding
import javax.inject.Inject
import remoteconfig.RemoteConfigContext
import tracking.ContextDataProvider
import tracking.TrackingContext
import tracking.ContextData
import tracking2.TrackingLinkMovementMethod

class OnboardingInterestsFragment : BaseBindingFragment<RecyclerScreenBinding>(R.layout.onboarding_select_interests_fragment) {
    /**
     * Set only in onAttach; it stays null when the host is not a ContextDataProvider, and then
     * merge receives null.
     */
    var trackingProvider: ContextDataProvider? = null
    @Inject
    lateinit var userContext: UserContext
    @Inject
    lateinit var remoteConfigContext: RemoteConfigContext
    @Inject
    lateinit var trackingContext: TrackingContext
    @Inject
    lateinit var linkMovementMethod: TrackingLinkMovementMethod
    private var resetListener: InterestsResetListener? = null

    override val contentView: View
        get() = binding.container

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The safe cast gives null for a host that lacks the interface, instead of throwing.
        resetListener = context as? InterestsResetListener
        trackingProvider = context as? ContextDataProvider
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(linkMovementMethod)
        // Built in onViewCreated, after onAttach has already set trackingProvider, so the provider
        // data can be merged in.
        linkMovementMethod.setPendingTrackingData(createOpenBrowserEvent())

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // The adapter is set only when context is non-null; without it, submitSelections finds no
        // InterestAdapter and does nothing.
        context?.let {
            binding.recyclerView.adapter =
                InterestAdapter(
                    it,
                    remoteConfigContext,
                    userContext,
                    trackingProvider,
                    trackingContext,
                )
        }

        // The function reference fits View.OnClickListener because onSubmitClick takes a single
        // View.
        binding.retryButton.setOnClickListener(::onSubmitClick)
        binding.container.fadeAllChildren()
    }

    private fun createOpenBrowserEvent(): ContextData =
        ContextData(
            mapOf(
                DataKey.CustomLink.toString() to ActionType.Tap.toString(),
                DataKey.Interaction.toString() to ActionTag.OpenBrowser.toString(),
            ),
        ).also { it.merge(trackingProvider?.contextData) }

    private fun onSubmitClick(view: View) {
        showLoading()
        submitSelections()
        // Reset is requested right after submit, whether or not an adapter was found.
        resetListener?.resetSelection()
    }

    fun submitSelections(callback: (() -> Unit)? = null) {
        (binding.recyclerView.adapter as? InterestAdapter)?.apply {
            trackInterestsSubmit(getSelectedCount())
            saveSelection()
        }
    }

    private fun showLoading() {
        binding.loadingIndicator.startAnimating()
        binding.loadingIndicator.visibility = View.VISIBLE
        // Disabling the button blocks further clicks while the loading indicator is shown.
        binding.retryButton.isEnabled = false

        // Removes gradient
        binding.retryButton.paint.shader = null
        // The shader is cleared first because a paint shader overrides the text color. The
        // transparent color then hides the label, so only the indicator shows.
        binding.retryButton.setTextColor(ContextCompat.getColor(binding.retryButton.context, android.R.color.transparent))
    }

    private fun trackInterestsSubmit(count: Int) {
        ContextData().run {
            // The count goes in as text, so 3 selections are passed to withParams as "3".
            val interactionValue = ActionTag.TechInterestsSubmit.withParams(count.toString())
            put(DataKey.CustomLink.toString(), ActionType.Tap.toString())
            put(DataKey.Interaction.toString(), interactionValue)
            merge(trackingProvider?.contextData)

            trackingContext.dispatch(ErrorEvent2::class.java, this)
        }
    }

    interface InterestsResetListener {
        fun resetSelection()
    }
}
