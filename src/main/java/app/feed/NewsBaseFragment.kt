package app.feed

import ad.prefetch.AdPrefetchListener
import ads.dfp.AdFactory
import ads.googledfp.SessionSelector
import app.ads.AdManager
import app.analytics.ErrorNode
import app.news.OnboardingDialogFragment
import app.session.UserContext
import app.shared.EndlessContentLoader
import app.shared.ImpressionTracker
import app.sync.RealmApiClient
import app.ui.news.GridItemDecoration
import app.ui.news.NewsMainBinding
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.responses.ListResponse
import com.elrito.android.ui.extensions.NumberKt
import com.elrito.android.ui.widget.ContentScrollListener
import com.elrito.android.ui.widget.PreloadingLinearLayoutManager
import com.elrito.cnet.Application
import com.elrito.cnet.MainActivity
import base.BaseFragment
import io.realm.RealmResults
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter
import scrolling.ScrollAwareFragment
import retrofit2.Call
import tracking.ContextData
import tracking.ContextDataProvider
import tracking.TrackingContext
import app.newsfilter.NewsFilterContext

/**
 * Abstract base for a news river screen: subclasses supply the feed loader, the stored item list,
 * the adapter and the featured-data sync, and this class wires them into one RecyclerView with
 * scroll, ad-prefetch, refresh and impression handling.
 */
abstract class NewsBaseFragment : BaseFragment(), ContextDataProvider, MainActivity.PrimaryPageListener {

    companion object {
        private const val TAG = "NEWS::MainFragment"
    }

    /**
     * Also acts as a scroll listener on the list, so it sees every scroll before the adapter is
     * attached.
     */
    abstract val feedSource : EndlessContentLoader
    abstract val newsItems : RealmResults<Content>

    lateinit var binding: NewsMainBinding
    /**
     * Holds the in-flight river sync, so a newer sync or view teardown can cancel it.
     */
    var pendingCall: Call<ListResponse<Content>>? = null
    override lateinit var contextData : ContextData
    var extraData: Map<String, Any>? = null

    private lateinit var contentScrollListener : ContentScrollListener
    private lateinit var eventSubscriber : ContentScrollListener.EventSubscriber
    /**
     * Created in onCreateView and passed to each ScrollAwareFragment child in onAttachFragment;
     * stays null until the view exists.
     */
    private var visibilityTracker : VerticalOverScrollBounceEffectDecorator? = null

    abstract fun setupViewBinding()
    abstract fun createAdapter() : RiverFeedAdapter
    abstract fun syncFeaturedData(fromPull : Boolean = false)

    /**
     * All lateinit dependencies declared below must be assigned before this runs, because it reads
     * adManager, newsFilterContext and mobileAPIClient.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Called before inflation, so subclasses can prepare state that the inflated view or
        // createAdapter needs.
        setupViewBinding()
        binding = NewsMainBinding.inflate(inflater, container, false)
        binding.apply {
            newsList.itemAnimator = null
            // The layout manager is only set while a context is attached; otherwise the list has
            // none.
            context?.let {
                val layoutManager = if (Application.isMultiPane()) {
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                } else {
                    // The preload distance is a quarter of the screen height, for example 2000 px
                    // gives 500, and NumberKt.toDeviceIndependentPixels converts it.
                    PreloadingLinearLayoutManager(it, NumberKt.toDeviceIndependentPixels(root.resources.displayMetrics.heightPixels / 4).toInt())
                }
                newsList.layoutManager = layoutManager
            }
            if (Application.isMultiPane() && context != null) {
                newsList.addItemDecoration(GridItemDecoration(context!!))
            }

            newsList.addOnScrollListener(feedSource)
            newsList.adapter = createAdapter()

            // Assigned here, which is why onAttachFragment checks isInitialized: a child fragment
            // can attach before this line has run.
            contentScrollListener = ContentScrollListener(newsList)
            eventSubscriber = object : ContentScrollListener.EventSubscriber {
                override fun onIntroScrolled() {
                    super.onIntroScrolled()
                    // INVISIBLE keeps the featured block's layout space, so hiding it after the
                    // intro is scrolled past does not shift the list.
                    if (featuredContainer.visibility == View.VISIBLE)
                        featuredContainer.visibility = View.INVISIBLE
                }

                override fun onIntroScrolling(f: Float) {
                    super.onIntroScrolling(f)
                    if (featuredContainer.visibility == View.INVISIBLE)
                        featuredContainer.visibility = View.VISIBLE
                }

                override fun onScroll(dx: Int, dy: Int, scrollDirection: ContentScrollListener.ScrollDirection) {
                    super.onScroll(dx, dy, scrollDirection)
                }

                override fun onScrolledToBottom() {
                    super.onScrolledToBottom()
                }

                override fun onScrolledToTop() {
                    super.onScrolledToTop()
                    // The dialog is shown again on every return to the top while filters are
                    // active, the same rule onResume applies.
                    if (newsFilterContext.hasActiveFilters()) {
                        OnboardingDialogFragment.Companion().show(childFragmentManager)
                    }

                    if (featuredContainer.visibility == View.INVISIBLE)
                        featuredContainer.visibility = View.VISIBLE
                }
            }

            contentScrollListener.addEventSubscriber(eventSubscriber)
            newsList.addOnScrollListener(contentScrollListener)

            newsList.addOnScrollListener(AdPrefetchListener(adManager, (newsList.adapter as RiverFeedAdapter)))

            // With start always true and end always false, the decorator treats every drag as
            // being at the top edge and none as being at the bottom.
            val trackerTarget = object : IOverScrollDecoratorAdapter {
                override fun getView(): View = binding.root
                override fun isInAbsoluteStart() = true
                override fun isInAbsoluteEnd() = false
            }
            visibilityTracker = VerticalOverScrollBounceEffectDecorator(trackerTarget, 3f, 3f, -1f)

            // The news sync runs only when the store is empty, and the featured sync only when the
            // container has no children, so a recreated view reuses existing data.
            if (newsItems.isEmpty())
                syncNewsData()

            if (featuredContainer.childCount == 0)
                syncFeaturedData()

            swipeRefresh.isEnabled = true
            swipeRefresh.setOnRefreshListener {
                refreshNews()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops a late response from reaching a view that no longer exists.
        pendingCall?.cancel()
        pendingCall = null
    }

    override fun onResume() {
        super.onResume()
        trackingContext.trackProvider(ErrorNode::class.java, this)
        // A negative direction checks upward scrolling, so false means the list is already at its
        // top.
        if (!binding.newsList.canScrollVertically(-100) && newsFilterContext.hasActiveFilters()) {
            OnboardingDialogFragment.Companion().show(childFragmentManager)
        }
        // Uses hasIntro as it stands at resume time, so setHasIntro must be called before this
        // point to take effect.
        ImpressionTracker.attach(binding.newsList, hasIntro)
    }

    /**
     * Always stops the refresh spinner; a new adapter is swapped in only on success, and passing
     * false leaves the existing views in place rather than removing and recycling them.
     */
    private class RefreshCallback(private val fragment: NewsBaseFragment) : (Boolean) -> Unit {
        override fun invoke(isSuccessful: Boolean) {
            if (isSuccessful)
                fragment.binding.newsList.swapAdapter(fragment.createAdapter(), false)
            fragment.binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * The loader's pending page load is cancelled first, so an older append cannot land after the
     * refreshed list; the featured sync gets true to mark it as a pull-to-refresh.
     */
    private fun refreshNews() {
        feedSource.cancelPendingLoad()
        syncNewsData(RefreshCallback(this))
        syncFeaturedData(true)
    }

    fun setHasIntro(hasIntro: Boolean) {
        this.hasIntro = hasIntro
    }
    private var hasIntro = false

    /**
     * These must be assigned by whoever creates the fragment; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var trackingContext: TrackingContext
    lateinit var mobileAPIClient: RealmApiClient
    lateinit var newsFilterContext: NewsFilterContext
    lateinit var userContext: UserContext
    lateinit var adFactory: AdFactory
    lateinit var adManager: AdManager
    lateinit var dfpAdSession: SessionSelector

    /**
     * Only one river sync is live at a time: any earlier call is cancelled before the new one
     * starts.
     */
    open fun syncNewsData(callback: ((isSuccessful: Boolean) -> Unit)? = null) {
        pendingCall?.cancel()
        pendingCall = null
        // A null call counts the same as a cancelled one, so the callback then gets true
        // and no toast is shown.
        var call: Call<ListResponse<Content>>? = null
        // The lambda reads the captured call variable, which is still null if the client calls
        // back before syncRiverList returns.
        call = mobileAPIClient.syncRiverList(forceResync = true, callback = { _, _, error ->
            // a cancel will also return an error which will prematurely trigger the callback so lets check for that.
            if (error == null || call?.isCanceled != false) callback?.let { cb -> cb(true) }
            else {
                // The error toast is skipped if the fragment has detached, but the callback still
                // gets false.
                context?.let { ctx ->
                    Toast.makeText(ctx, error.message, Toast.LENGTH_LONG).show()
                }
                callback?.invoke(false)
            }
        })
        pendingCall = call
    }

    override fun onAttachFragment(childFragment: Fragment) {
        Log.v(TAG, "onAttachFragment -> childFragment: $childFragment")
        // Children that attach before the scroll listener exists get neither the listener nor the
        // bounce decorator.
        if (childFragment is ScrollAwareFragment && ::contentScrollListener.isInitialized) {
            childFragment.setContentScrollListener(contentScrollListener)
            childFragment.setListener(visibilityTracker)
        }
    }

    /**
     * Throws if contextData was never assigned, since it is lateinit.
     */
    fun provideContextData(): ContextData {
        return contextData
    }
}
