/*
 * Shows the app's main screen: a ViewPager of up to four fragments (news, products, deals,
 * profile) with a linked TabLayout. Tabs are included or dropped by feature flags. TabPagerAdapter
 * filters its fragment classes, icons, titles and themes with the same per-index flag check, so
 * one position means the same tab in every list. onCreate links the tabs to the pager and gives
 * each tab a custom view. onResume reattaches the selection listener, recolours the tabs from the
 * current page's theme and selects the tab named by the intent's list type. While the activity is
 * started, profile updates are written into the profile tab's binding.
 */
package com.elrito.cnet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.elrito.android.mobileapi.model.ListType
import com.elrito.android.ui.extensions.ContextThemeWrapperKt
import com.elrito.android.ui.view.viewpager.FadeInOutPageTransformer
import com.google.android.material.tabs.TabLayout
import features.FeatureFlag
import app.analytics.AnalyticsEvents
import app.deals.DealsFragment
import app.home.BaseActivity
import app.home.TemplateTabItemBinding
import app.home.ViewPagerTabsBinding
import app.fenmetra.ProductCategoryFragment
import app.profile.ProfileFragment
import app.sync.RealmApiClient
import app.ui.news.NewsFeedFragment
import featureflag.FeatureProvider
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

class MainActivity : BaseActivity() {
    /**
     * Fragments that implement this are notified from TabPagerAdapter.setPrimaryItem. isResumed is
     * true only when the adapter already held a live reference for that position from an earlier
     * setPrimaryItem call since the page was last destroyed.
     */
    interface PrimaryPageListener {
        fun onPrimaryPageChanged(isResumed: Boolean) {}
    }

    private lateinit var binding: ViewPagerTabsBinding

    @Inject
    lateinit var preferences: RealmApiClient

    /**
     * Read in onCreate when the adapter is built, and again in onResume, so it must be injected
     * before onCreate reaches the adapter.
     */
    @Inject
    lateinit var featureFlagConfiguration: FeatureProvider

    // Tab click listener
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // The pager moves first because applyTabColors and updateTabTextColors both read
        // viewPager.currentItem to choose the theme. A null tab falls back to page 0.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tagQueryProvider.addTagQuery(AnalyticsEvents.InteractionType.TabNavigation, null, null, null)
            binding.viewPager.currentItem = tab?.position ?: 0
            applyTabColors()
            updateTabTextColors()
            invalidateOptionsMenu() // Recreate menu
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // no-op
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            // no-op
        }
    }

    /*------------------****** Activity override methods  ******-----------------*/
    // Handle back press
    override fun onBackPressed() {
        // Leaving the activity is only allowed from the first page; any other page is first taken
        // back to page 0, and the smooth scroll is posted to the view's queue.
        if (::binding.isInitialized && binding.viewPager.currentItem != 0) {
            tagQueryProvider.addTagQuery(AnalyticsEvents.InteractionType.SystemBackPressed, null, null, null)
            binding.viewPager.post { resetToFirstTab() }
        } else {
            super.onBackPressed()
        }
    }

    // on Activity creation
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        binding.viewPager.apply {
            setPageTransformer(false, FadeInOutPageTransformer())
            adapter = TabPagerAdapter(supportFragmentManager, this@MainActivity, featureFlagConfiguration)
        }

        binding.tabs.apply {
            // With autoRefresh false the tabs are built from the adapter once, here; this must
            // come before setupTabs, which looks the tabs up with getTabAt.
            setupWithViewPager(binding.viewPager, false)
            setupTabs(this, binding.viewPager.adapter as TabPagerAdapter)
            // Posted because tabs.width is only known after the first layout pass.
            postTabLayoutAdjust(this)
        }

        // Collection is suspended while the activity is below STARTED, and collectLatest drops any
        // badge update still in progress when a newer profile arrives; the
        // profile's picture is the profile tab's badge (TextImageItemBinding loads the title as an image).
        lifecycleScope.launchWhenStarted {
            userAuthService.observeProfile().collectLatest {
                setTabBadge(it?.picture)
            }
        }
    }

    // Process new intent
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent lets the following onResume read the new universal_list_type extra
        // in getListType.
        setIntent(intent)
    }

    // on Activity Pause
    override fun onPause() {
        super.onPause()
        // The listener is attached only between onResume and onPause, so tab changes made while
        // paused trigger no analytics or recolouring.
        if (::binding.isInitialized) {
            binding.tabs.removeOnTabSelectedListener(tabSelectedListener)
        }
    }

    public override fun onResume() {
        super.onResume()
        if (::binding.isInitialized) {
            if (binding.tabs.visibility != View.VISIBLE) {
                binding.tabs.visibility = View.VISIBLE
                binding.tabBorderView.visibility = View.VISIBLE
            }
            // Added before the tab is selected below, so that selection also moves the pager and
            // recolours the tabs.
            binding.tabs.addOnTabSelectedListener(tabSelectedListener)
            applyTabColors()
            updateTabTextColors()
            val tabFlags = listOf(FeatureFlag.NEWS, FeatureFlag.PRODUCTS, FeatureFlag.DEALS)
            // This index assumes all four tabs are present. Example: for Deals with News disabled,
            // unfilteredIndex is 2; if DEALS is enabled, take(2) gives NEWS and PRODUCTS, only
            // PRODUCTS counts, so tab 1 is selected.
            val unfilteredIndex = when (getListType()) {
                ListType.News -> 0
                ListType.Products -> 1
                ListType.Deals -> 2
                else -> -1
            }
            // Disabled tabs are filtered out of the pager, so the position counts only enabled tabs.
            val index = if (unfilteredIndex >= 0 && featureFlagConfiguration.isFeatureEnabled(tabFlags[unfilteredIndex])) {
                tabFlags.take(unfilteredIndex).count { featureFlagConfiguration.isFeatureEnabled(it) }
            } else {
                -1
            }
            // An index of -1, from an unknown type or a disabled tab, makes getTabAt return null,
            // so the current tab stays.
            binding.tabs.getTabAt(index)?.select()
        }
    }

    /*------------------****** activity methods  ******-----------------*/
    // Get current list type
    private fun getListType(): ListType {
        val type = intent?.getStringExtra("universal_list_type") ?: ""
        return ListType.fromString(type)
    }

    /**
     * Returns null before onCreate has set the binding, or when the tab has no custom view yet.
     * Otherwise it recovers the binding created in setupTabs from its root view.
     */
    private fun getTabBinding(page: Int): TemplateTabItemBinding? {
        if (!::binding.isInitialized) {
            return null
        }

        val customView = binding.tabs.getTabAt(page)?.customView ?: return null
        return DataBindingUtil.getBinding(customView)
    }
    /*------------------****** General util methods  ******-----------------*/
    /**
     * Reset to first tab.
     */
    private fun resetToFirstTab() {
        // The TabLayout follows because setupWithViewPager linked it to the pager.
        binding.viewPager.setCurrentItem(0, true)
    }

    // Adjust the width of the Tab layout
    private fun adjustTabLayoutWidth(tabs: TabLayout) {
        // Runs once after layout. A TabLayout narrower than the screen becomes fixed and stretched
        // to full width; a wider one scrolls at its own width. Example: a 720 px TabLayout on a
        // 1080 px screen becomes MODE_FIXED with MATCH_PARENT.
        val layoutParams = tabs.layoutParams
        // Nothing to do once the tabs already fill the width
        if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            return
        }
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val tabsWidth = tabs.width
        if (tabsWidth < screenWidth) {
            tabs.tabMode = TabLayout.MODE_FIXED
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            tabs.tabMode = TabLayout.MODE_SCROLLABLE
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        tabs.layoutParams = layoutParams
    }

    /**
     * Adjusts the tab layout width once it has been laid out.
     * @param tabs The TabLayout to adjust.
     */
    private fun postTabLayoutAdjust(tabs: TabLayout) {
        tabs.post { adjustTabLayoutWidth(tabs) }
    }
    /*------------------****** Methods with Tabs  ******-----------------*/
    /**
     * Initialize the tabs. (custom view tab. icon+titles)
     * @param tabLayout Tab layout of the activity.
     * @param pagerAdapter Viewpager adapter instance in the activity.
     */
    private fun setupTabs(tabLayout: TabLayout, pagerAdapter: TabPagerAdapter) {
        // Detach the tab selection listener
        tabLayout.removeOnTabSelectedListener(tabSelectedListener)

        // Give each tab a custom view with its title and icon
        repeat(pagerAdapter.count) {
            // Each tab shows the adapter's title in badgeText and its icon string in
            // secondaryText; the background and padding are cleared.
            val binding = TemplateTabItemBinding.inflate(LayoutInflater.from(tabLayout.context)).apply {
                root.setBackgroundResource(android.R.color.transparent)
                badgeText.text = pagerAdapter.getTabTitle(it)
                secondaryText.text = pagerAdapter.getTabIcon(it)
                root.setPadding(0, 0, 0, 0)
            }
            tabLayout.getTabAt(it)?.customView = binding.root
        }
    }

    /**
     * Sets colors for tabs based on theme colors.
     */
    private fun applyTabColors() {
        // Both colours come from the theme of the page now shown. A null theme, from a position
        // past the theme list, leaves the colours unchanged.
        val pagerAdapter = binding.viewPager.adapter as TabPagerAdapter
        var theme: ContextThemeWrapper = pagerAdapter.getTabTheme(binding.viewPager.currentItem) ?: return
        val tabsOverlayColor = ContextThemeWrapperKt.getColorAttribute(theme, R.attr.cnet_tab_overlay)

        binding.tabs.setBackgroundColor(tabsOverlayColor)

        val tabBorderColor = ContextThemeWrapperKt.getColorAttribute(theme, R.attr.cnet_tab_border)
        binding.tabBorderView.setBackgroundColor(tabBorderColor)
    }

    private fun setTabBadge(badge: String?) {
        val pagerAdapter = binding.viewPager.adapter as TabPagerAdapter
        // When the PROFILE flag is off this is -1, getTabBinding finds no tab, and the method
        // returns without changes.
        val profileTabPosition = pagerAdapter.getProfileTabPosition()
        val tabBinding = getTabBinding(profileTabPosition) ?: return
        // A null or empty badge clears the title.
        val message = if (badge.isNullOrEmpty()) {
            null
        } else {
            badge
        }
        tabBinding.title = message
    }

    /**
     * Update tab text colors.
     */
    private fun updateTabTextColors() {
        val pagerAdapter = binding.viewPager.adapter as TabPagerAdapter
        val theme = pagerAdapter.getTabTheme(binding.viewPager.currentItem) ?: return
        // The selected tab is drawn in colorPrimary and the others in textColorPrimary, both
        // resolved from the current page's theme, not from each tab's own theme.
        repeat(binding.tabs.tabCount) {
            val tabBinding = getTabBinding(it) ?: return@repeat
            val textColor = ContextThemeWrapperKt.getColorAttribute(theme, 
                if (it == binding.viewPager.currentItem) R.attr.colorPrimary else android.R.attr.textColorPrimary
            )
            tabBinding.secondaryText.setTextColor(textColor)
            tabBinding.badgeText.setTextColor(textColor)
        }
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page's fragment resumed;
     * neighbouring pages stay started.
     */
    class TabPagerAdapter(fragmentManager: FragmentManager, private val context: Context, private val featureFlagConfiguration: FeatureProvider) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * isTabEnabled can be called during this initialiser because featureFlagConfiguration is a
         * constructor property and is already set.
         */
        private val fragmentClasses = listOf<Class<out Any>>(
            NewsFeedFragment::class.java,
            ProductCategoryFragment::class.java,
            DealsFragment::class.java,
            ProfileFragment::class.java
        ).filterIndexed { index, _ -> isTabEnabled(index) }
        private val tabIcons = context.resources.getStringArray(R.array.main_tabs_icons)
            .filterIndexed { index, _ -> isTabEnabled(index) }
        private val tabTitles = context.resources.getStringArray(R.array.main_tabs_titles)
            .filterIndexed { index, _ -> isTabEnabled(index) }
        /**
         * Index 1, products, uses the dark theme. After filtering it moves with its tab. Example:
         * with News disabled the list becomes Dark, AppTheme, AppTheme, so page 0 is dark.
         */
        private val themeResIds = listOf(R.style.AppTheme, R.style.AppTheme_Dark, R.style.AppTheme, R.style.AppTheme)
            .filterIndexed { index, _ -> isTabEnabled(index) }

        /**
         * Flags are read when each list is built. Flags that change later do not change the pages
         * until the adapter is built again.
         */
        private fun isTabEnabled(position: Int) = when (position) {
            0 -> featureFlagConfiguration.isFeatureEnabled(FeatureFlag.NEWS)
            1 -> featureFlagConfiguration.isFeatureEnabled(FeatureFlag.PRODUCTS)
            2 -> featureFlagConfiguration.isFeatureEnabled(FeatureFlag.DEALS)
            3 -> featureFlagConfiguration.isFeatureEnabled(FeatureFlag.PROFILE)
            else -> true
        }

        /**
         * One slot per page. It is filled in setPrimaryItem and cleared in destroyItem; weak
         * references let destroyed fragments be collected.
         */
        private val fragments = MutableList<WeakReference<Fragment>?>(fragmentClasses.size) { null }

        /**
         * Builds a new wrapper on every call. Returns null when the position has no theme.
         */
        fun getTabTheme(position: Int): ContextThemeWrapper? { return ContextThemeWrapper(context, getThemeResId(position) ?: return null) }
        fun getTabIcon(position: Int) = tabIcons.getOrNull(position)
        /**
         * Returns -1 when the profile tab was filtered out.
         */
        fun getProfileTabPosition() = fragmentClasses.indexOf(ProfileFragment::class.java)

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            fragments[position] = null
        }

        private fun getThemeResId(position: Int) = themeResIds.getOrNull(position)

        fun getTabTitle(position: Int): CharSequence? = tabTitles.getOrNull(position)
        override fun getCount() = fragmentClasses.size
        /**
         * Each call makes a fresh instance through the no-argument constructor;
         * FragmentPagerAdapter calls this only when it has no fragment for the position.
         */
        override fun getItem(position: Int): Fragment = fragmentClasses[position].newInstance() as Fragment

        override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
            super.setPrimaryItem(container, position, item)
            val listener = item as? PrimaryPageListener
            // The slot is read before it is overwritten, so the first primary call after a page is
            // created or destroyed reports false and later calls report true.
            listener?.onPrimaryPageChanged(fragments.getOrNull(position)?.get() != null)
            item.let {
                if (it is Fragment) {
                    fragments[position] = WeakReference(it)
                }
            }
        }
    }
}
