/*
 * Builds the profile's interests list. onCreateView inflates the binding, gives the list a
 * vertical linear layout and a ProfileInterestsAdapter made from the injected remote config, user
 * and tracking contexts, then feeds that adapter each set of active interests the user context
 * emits. contextData tells tracking which page this is: the interests user page under settings,
 * with the current user name.
 */
package profile.interests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvents
import app.databinding.ProfileInterestsBinding
import app.session.UserContext
import base.BaseFragment
import javax.inject.Inject
import remoteconfig.RemoteConfigContext
import tracking.ContextData
import tracking.ContextDataProvider
import tracking.TrackingContext

/**
 * The Interests tab of the profile page: the user's interests first, then the broad interests to
 * add. The list follows the user-data service's active interests while the tab is started.
 */
class InterestsFragment : BaseFragment(), ContextDataProvider {

    private lateinit var binding: ProfileInterestsBinding

    @Inject lateinit var remoteConfigContext: RemoteConfigContext
    @Inject lateinit var trackingContext: TrackingContext
    @Inject lateinit var userContext: UserContext

    private var interestsAdapter: ProfileInterestsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ProfileInterestsBinding.inflate(inflater, container, false).also {
            it.profileInterestsList.layoutManager = LinearLayoutManager(context)
            // The adapter is kept in a field so the collector below can hand it new interests
            // without going through the binding.
            interestsAdapter = ProfileInterestsAdapter(requireContext(), remoteConfigContext, userContext, this, trackingContext)
            it.profileInterestsList.adapter = interestsAdapter
        }

        // The scope belongs to the view's lifecycle, so collection stops when the view is
        // destroyed and is suspended while the view is below started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            userContext.observeActiveInterests().collect { interests ->
                interestsAdapter?.setUserInterests(interests)
            }
        }

        return binding.root
    }

    /**
     * This is a getter, so each read builds new page data with the user name current at that
     * moment.
     */
    override val contextData: ContextData
        get() = ContextData(
            AnalyticsEvents.PageDestination.Settings.toUserPageParams(AnalyticsEvents.PageDestination.Interests, userContext.userName)
        )
}
