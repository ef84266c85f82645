/*
 * Shows a list of best products grouped into threads, built from a Realm-stored Content found by a
 * UUID passed in the intent. In onStart the stored Content is bound at once, or fetched from the
 * API first when it is not extended. A fetched result is saved in an async Realm transaction, then
 * re-read and bound on the UI thread. Binding installs a thread selector whose choices build or
 * swap the list adapter, and the first choice also sets up scroll animations, status icons and ad
 * prefetching. onPause cancels a running fetch and onResume restarts it if that fetch was
 * cancelled.
 */
package com.elrito.cnet.sections.products

import ad.prefetch.AdPrefetchListener

import ads.dfp.AdFactory
import ads.googledfp.DfpKeys
import ads.googledfp.SessionSelector

import app.ads.AdManager
import app.analytics.AnalyticsEvents
import app.analytics.ErrorNode
import app.content2.ContentListAdapter
import app.content2.ContentViewModel2
import app.content2.IntroScrollController
import app.home.BaseActivity
import app.fenmetra.BestListBinding
import app.fenmetra.BestProductItemBinding
import app.fenmetra.BestProductViewHolder
import app.fenmetra.TopThreadItemBinding
import app.fenmetra.TopThreadViewHolder
import app.shared.CheckableToggleKt
import app.sync.RealmApiClient
import app.ui.news.GridItemDecoration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.elrito.android.mobileapi.model.Ad
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.mobileapi.model.Thread
import com.elrito.android.mobileapi.responses.ItemResponse
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder
import com.elrito.android.ui.extensions.NumberKt
import com.elrito.android.ui.widget.ContentScrollListener
import com.elrito.android.ui.widget.PreloadingLinearLayoutManager
import com.elrito.cnet.Application
import com.elrito.cnet.R
import com.elrito.cnet.contentrendering.animator.ContentIntroAnimator
import com.elrito.cnet.contentrendering.animator.ImageContentIntroAnimator
import com.elrito.cnet.contentrendering.eventsubscriber.EventSubscriberForStatusIcons

import io.realm.Realm
import io.realm.RealmList

import javax.inject.Provider

import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator

import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter

import retrofit2.Call

import tracking.ContextData
import tracking.ContextDataProvider
import tracking.TrackingContext

import java.util.UUID

/**
 * Passes itself to the tracking context as a ContextDataProvider, so tracking reads the
 * contextData built in onCreate.
 */
class BestListActivity : BaseActivity(), ContextDataProvider {

    /**
     * These lateinit properties are never assigned in this class, so they must be set before
     * onStart runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var trackingContext: TrackingContext
    lateinit var realmProvider: Provider<Realm>
    lateinit var mobileAPIClient: RealmApiClient

    lateinit var adFactory: AdFactory
    lateinit var adManager: AdManager
    lateinit var dfpAdSession: SessionSelector

    private lateinit var binding: BestListBinding
    private lateinit var contentUUID: String
    /**
     * Holds the most recent API call, or null before any fetch. onPause cancels it and onResume
     * checks whether it was cancelled.
     */
    private var fetchCall: Call<ItemResponse<Content>>? = null
    private var scrollAnimator: VerticalOverScrollBounceEffectDecorator? = null
    private var introAnimator: ContentIntroAnimator? = null
    private var animationParams: IntroScrollController? = null
    /**
     * Assigned only when the first thread is selected.
     */
    lateinit var statusIcons: EventSubscriberForStatusIcons
    override lateinit var contextData: ContextData
    /**
     * Holds only the page view GUID and is handed to every Adapter for ad requests.
     */
    private var pageViewParams: Map<String, Any>? = null
    /**
     * Each Adapter reads this once, when it is constructed.
     */
    private var ads: RealmList<Ad>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initContextData()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_best_list)
        // Moves the guideline by the top system inset so content clears the status bar, and
        // returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinatorLayout) { _, insets ->
            binding.statusBarGuideline.setGuidelineBegin(insets.systemWindowInsetTop)
            insets
        }

        binding.backButtonContainer.setOnClickListener { handleBackButtonTop() }

        // Multi-pane uses a two-column grid. Otherwise items are sized from a quarter of the
        // screen height, e.g. 1920 px gives 480 before the conversion.
        binding.productBestList.layoutManager = if (Application.isMultiPane) {
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        } else {
            val itemHeight = binding.root.resources.displayMetrics.heightPixels / 4
            PreloadingLinearLayoutManager(this, NumberKt.toDeviceIndependentPixels(itemHeight).toInt())
        }

        if (Application.isMultiPane) {
            binding.productBestList.addItemDecoration(GridItemDecoration(this))
        }
    }

    override fun onPause() {
        super.onPause()

        // Cancels an in-flight fetch; onStart or onResume fetches again if the stored content is
        // still not extended.
        fetchCall?.cancel()
    }

    override fun onResume() {
        super.onResume()

        trackingContext.trackProvider(ErrorNode::class.java, this)

        // Trace: after onPause and then onResume, the call is cancelled, so the content is fetched
        // again. After onStop and onStart, onStart has already started a new, uncancelled call, so
        // nothing is fetched twice.
        if (fetchCall?.isCanceled == true) {
            realmProvider.get().where(Content::class.java).equalTo("apiUUID", contentUUID).findFirst()
                ?.takeIf { it.isNotExtended }
                ?.let { fetchFullContent(it) }
        }
    }

    override fun onStart() {
        super.onStart()

        // If no Content matches, nothing is bound and the loading indicator keeps running.
        contentUUID = intent.getStringExtra(CONTENT_UUID) ?: ""
        val content = realmProvider.get()
            .where(Content::class.java)
            .equalTo("apiUUID", contentUUID)
            .findFirst()

        if (content != null) {
            if (content.isNotExtended) {
                fetchFullContent(content)
            } else {
                bindContent(content)
            }
        }
    }

    private fun bindContent(content: Content) {
        // The delegate is replaced every time bindContent runs, including the rebind after a
        // fetch.
        binding.threadSelector.delegate = object : BestListThreadSelectorLayout.Delegate {
            override fun onThreadSelected(thread: Thread, position: Int, wasTapped: Boolean) {
                // Analytics fire only for a user tap, not for a selection made in code.
                if (wasTapped) {
                    tagQueryProvider.addTagQuery(AnalyticsEvents.InteractionType.BestThread, position, null, null)
                    trackingContext.dispatch(ErrorNode::class.java, contextData)
                }

                // Only the first selection creates the scroll listener, the animators and the ad
                // prefetcher. Later selections only swap in a new Adapter for the chosen thread.
                if (binding.productBestList.adapter == null) {
                    binding.productBestList.adapter = Adapter(thread, binding.threadSelectorContainer)
                    val scrollListener = ContentScrollListener(binding.productBestList)
                    binding.productBestList.addOnScrollListener(scrollListener)
                    statusIcons = EventSubscriberForStatusIcons(scrollListener, this@BestListActivity)

                    scrollAnimator = VerticalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(binding.productBestList), 3f, 3f, -1f)
                    introAnimator = ImageContentIntroAnimator(scrollListener, binding.backgroundImage, listOf(binding.threadSelectorContainer), null, null, 0.01f, scrollAnimator, null)
                    animationParams = IntroScrollController(resources.displayMetrics, scrollListener, 100, 0.2f, emptyList(), listOf(binding.backButtonContainer), listOf(CheckableToggleKt.toToggleListener(binding.backButton)))

                    // prefetch ads
                    binding.productBestList.addOnScrollListener(AdPrefetchListener(adManager, binding.productBestList.adapter as Adapter))
                } else {
                    binding.productBestList.swapAdapter(Adapter(thread, binding.threadSelectorContainer), false)
                }
            }
        }

        // Assigned before the threads go to the selector, because each Adapter reads ads when it
        // is constructed.
        ads = content.collection?.ads
        binding.data = ContentViewModel2(this, content, null, null, null, null, ContextData())

        // For content without threads, such as content that is not extended yet, the indicator
        // keeps spinning.
        if (binding.data?.hasThreads == true) {
            binding.loadingIndicator.stopAnimating()
        }

        binding.threadSelector.threads = content.collection?.threads
        // Lets the selector follow the activity lifecycle.
        lifecycle.addObserver(binding.threadSelector)
    }

    private fun initContextData() {
        // A new GUID for each activity instance. The same value goes into the analytics context
        // and the DFP page view parameters, so ad requests and analytics share it.
        val pageViewGuid = UUID.randomUUID().toString()
        this.contextData = ContextData()

        contextData.merge(ContextData(AnalyticsEvents.PageDestination.BestProducts.toPageParams()))
        contextData.put(AnalyticsEvents.DataKey.PageViewGUID.toString(), pageViewGuid)
        pageViewParams = mapOf(DfpKeys.DfpKey.PageViewGUID.toString() to pageViewGuid)
    }

    /**
     * Inner, so that it can read the activity's ads, pageViewParams, adFactory and dfpAdSession at
     * construction. hasHero reserves the Hero view type for the thread header.
     */
    private inner class Adapter(private val thread: Thread, private val topItemTouchTarget: View) : ContentListAdapter(thread.items, ads, pageViewParams, hasHero = true, adFactory = adFactory, dfpAdSession = dfpAdSession) {

        override fun createViewHolder(parent: ViewGroup?, viewType: ViewType): BindingViewHolder {
            return when (viewType) {
                // The hero holder gets the thread selector container as its touch target.
                ViewType.Hero -> TopThreadViewHolder(TopThreadItemBinding.inflate(LayoutInflater.from(context), parent, false), topItemTouchTarget)
                else -> BestProductViewHolder(BestProductItemBinding.inflate(LayoutInflater.from(context), parent, false))
            }
        }

        /**
         * Returns true only for the hero row.
         */
        override fun bindSpecial(holder: BindingViewHolder?, position: Int): Boolean {
            return when (holder) {
                is TopThreadViewHolder -> {
                    (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
                    holder.bind(thread)
                    true
                }
                is BestProductViewHolder -> {
                    (getItem(position) as? Content)?.let {
                        // Skips Content that Realm has deleted or invalidated, since reading such
                        // an object throws.
                        if (it.isValid) {
                            holder.bind(it, thread)
                        }
                    }

                    false
                }
                else -> false
            }
        }
    }

    private fun fetchFullContent(content: Content) {
        // Title and image URL are read here on the UI thread. The fetched object is saved over the
        // stored one, so both are copied onto it to keep them.
        val title = content.title
        val imageUrl = content.productCategoryImageUrl
        // Declared before the assignment so the callback can check whether this particular call
        // was cancelled.
        var call: Call<ItemResponse<Content>>? = null
        call = mobileAPIClient.fetchItem(content.contentType, content.id) { content, metaData, error ->
            if (error != null) {
                // Errors from a call cancelled by onPause show no toast.
                if (call?.isCanceled == false) {
                    Toast.makeText(this@BestListActivity, error.message, Toast.LENGTH_LONG).show()
                }
            } else {
                // Writes off the UI thread. On success the content is rebound, and on failure the
                // error message is shown.
                realmProvider.get().executeTransactionAsync(
                        { realm -> saveContentAndMetaData(content, metaData, title, imageUrl, realm) },
                        { reloadOnUiThread() },
                        ::showFetchError)
            }
        }
        // Stored so that onPause can cancel it.
        fetchCall = call
    }

    private fun saveContentAndMetaData(content: Content?, metaData: MetaData?, title: String?, imageUrl: String?, realm: Realm) {
        content?.let {
            it.title = title
            it.productCategoryImageUrl = imageUrl
            // Replaces the stored Content that has the same primary key.
            realm.copyToRealmOrUpdate(it)
        }
        metaData?.let {
            // replace any stored metadata with the fetched one
            realm.delete(MetaData::class.java)
            realm.copyToRealm(it)
        }
    }

    private fun reloadOnUiThread() {
        // Runs on the UI thread because bindContent touches views.
        runOnUiThread { reloadContent() }
    }

    private fun reloadContent() {
        // Re-reads by contentUUID so that the managed copy on the UI thread is bound, not the
        // fetched object.
        realmProvider.get().where(Content::class.java).equalTo("apiUUID", contentUUID).findFirst()?.let { content -> bindContent(content) }
    }
    private fun showFetchError(error: Throwable) {
        Toast.makeText(this, error.message, Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Intent extra key that onStart reads the content UUID from.
         */
        private const val CONTENT_UUID = "content_uuid"
    }
}
