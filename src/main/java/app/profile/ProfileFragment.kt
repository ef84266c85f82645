/*
 * Builds a profile screen with a two-page tab pager whose tab row shifts down by the status bar
 * inset as the app bar collapses. The window-insets listener stores the inset and its ratio to the
 * app bar's scroll range, and each app bar offset change uses them to set the tab padding and the
 * status bar style. Resume registers the tab listener and tracks this fragment as a context
 * provider, and pause removes the listener. The resume and pause steps, and contextData, depend on
 * binding, which only onCreateView sets.
 */
package app.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.analytics.ErrorNode
import app.analytics.AnalyticsEvents
import app.analytics.TagQueryRegistry
import app.auth3.AuthService
import app.bookmarks.BookmarksFragment2
import app.databinding.ProfileMainBinding
import app.home.AppConstants
import app.home.BaseActivity
import app.profile.ProfileAppBarListener.CollapseState
import app.session.UserContext
import base.BaseFragment
import com.elrito.android.ui.extensions.android.view.setIsInvisible
import com.elrito.cnet.MainActivity
import com.elrito.cnet.R
import com.elrito.cnet.sections.settings.SettingsActivity
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kotlin.math.abs
import profile.interests.InterestsFragment
import tracking.ContextData
import tracking.ContextDataProvider
import tracking.TrackingContext

/**
 * Also supplies tracking context data that describes the selected tab and the user name.
 */
class ProfileFragment : BaseFragment(), ContextDataProvider, MainActivity.PrimaryPageListener {

    private lateinit var binding: ProfileMainBinding

    @Inject lateinit var userContext: UserContext
    @Inject lateinit var userAuthService: AuthService
    @Inject lateinit var trackingContext: TrackingContext
    @Inject lateinit var tagQueryProvider: TagQueryRegistry

    /**
     * Written only by the insets listener and read when the app bar moves, so it stays 0 until the
     * first insets arrive.
     */
    private var statusBarInset = 0
    private var collapseFraction = 0f
    private var collapseState: CollapseState = CollapseState.IDLE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileMainBinding.inflate(inflater, container, false)

        with(binding.pager) {
            adapter = ProfilePagerAdapter(childFragmentManager)
        }

        binding.tabs.setupWithViewPager(binding.pager, false)

        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            statusBarInset = insets.systemWindowInsetTop
            // Scales the app bar offset to tab padding: an inset of 48 with a scroll range of 192
            // gives 0.25.
            collapseFraction = statusBarInset.toFloat() / binding.appBar.totalScrollRange
            (binding.statusOffset.layoutParams as ConstraintLayout.LayoutParams).height = insets.systemWindowInsetTop
            insets
        }

        binding.settingsButton.setOnClickListener {
            val intent = Intent(context, SettingsActivity::class.java)
            context?.startActivity(intent)
        }

        // The offset comes from ProfileAppBarListener, and the state it reports picks the padding.
        binding.appBar.addOnOffsetChangedListener(ProfileAppBarListener { state, offset ->
            collapseState = state

            when (collapseState) {
                CollapseState.EXPANDED -> binding.tabs.setPadding(0, 0, 0, 0)
                CollapseState.COLLAPSED -> binding.tabs.setPadding(0, statusBarInset, 0, 0)
                // abs keeps the padding non-negative whatever the offset's sign: an offset of -96
                // times 0.25 gives a padding of 24.
                CollapseState.IDLE -> binding.tabs.setPadding(
                    0,
                    abs(offset * collapseFraction).toInt(),
                    0,
                    0
                )
            }
            updateStatusBarStyle()
        })

        // The header opens the static dialog only while the flag is off.
        if (!AppConstants.flagOn) {
            binding.topContainer.setOnClickListener {
                (activity as? BaseActivity)?.showStaticDialog()
            }
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The guard lets a pause before any view was created pass without touching binding.
        if (this::binding.isInitialized) { binding.tabs.removeOnTabSelectedListener(tabSelectedListener) }
    }

    override fun onResume() {
        super.onResume()

        if (!this::binding.isInitialized) return

        trackingContext.trackProvider(ErrorNode::class.java, this)

        // Adding the listener here and removing it in onPause keeps it from being registered twice
        // across resume cycles.
        binding.tabs.addOnTabSelectedListener(tabSelectedListener)
        binding.title.setIsInvisible(userAuthService.isAuthenticated())
        // Applies pending binding changes now instead of on the next frame.
        binding.executePendingBindings()
    }

    private val tabSelectedListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tagQueryProvider.addTagQuery(AnalyticsEvents.InteractionType.ProfileTab, null, null, null)
                // isAdded keeps tracking from running while the fragment is detached.
                if (isAdded) trackingContext.trackProvider(ErrorNode::class.java, this@ProfileFragment)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }

    private fun getSelectedTab(): AnalyticsEvents.PageDestination {
        // Any position other than 0 maps to Interests, including -1, which TabLayout reports when
        // no tab is selected.
        return if (binding.tabs.selectedTabPosition == 0) {
            AnalyticsEvents.PageDestination.Bookmarks
        } else {
            AnalyticsEvents.PageDestination.Interests
        }
    }

    override fun onPrimaryPageChanged(isPrimary: Boolean) {
        super.onPrimaryPageChanged(isPrimary)
    }

    private fun updateStatusBarStyle() {
        // The Dark style is used only while collapsed and Light otherwise, and nothing happens
        // when the fragment is detached.
        if (isAdded) {
            (activity as? BaseActivity)?.setStatusBarStyle(
                if (collapseState == CollapseState.COLLAPSED) BaseActivity.StatusBarStyle.Dark else BaseActivity.StatusBarStyle.Light
            )
        }
    }

    /**
     * Reads the selected tab through binding, so this getter needs onCreateView to have run first.
     */
    override val contextData: ContextData get() {
        return ContextData(
            AnalyticsEvents.PageDestination.Settings.toUserPageParams(getSelectedTab(), userContext.userName)
        )
    }

    // Behavior 1: only the current page's fragment is resumed
    inner class ProfilePagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, 1) {

        /**
         * Page order must match getSelectedTab: index 0 is Bookmarks and index 1 is Interests.
         */
        private val fragmentClasses: List<Class<out Any>> = listOf(
            BookmarksFragment2::class.java,
            InterestsFragment::class.java,
        )

        /**
         * Read once when the adapter is built, and null if the fragment has no context then, in
         * which case every title is null.
         */
        private val pageTitles = context?.resources?.getStringArray(R.array.profile_tabs_titles)

        override fun getCount() = fragmentClasses.size

        /**
         * Uses reflection, so each listed class needs a public no-argument constructor.
         */
        override fun getItem(i: Int): Fragment = fragmentClasses[i].newInstance() as Fragment

        override fun getPageTitle(position: Int) = pageTitles?.get(position)
    }

    companion object {
    }
}
