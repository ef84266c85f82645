package com.elrito.cnet.sections.universallist

import ads.dfp.AdFactory
import ads.googledfp.DfpKeys
import ads.googledfp.SessionSelector
import ad.prefetch.AdPrefetchListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.ads.AdManager
import app.analytics.ErrorNode
import app.analytics.AnalyticsEvents.DataKey
import app.content2.ContentListAdapter
import app.home.BaseActivity
import app.home.ToolbarListBinding
import app.paging.AdsQueryKt
import app.shared.EndlessContentLoader
import app.shared.trackImpressions
import app.sync.RealmApiClient
import app.universal.list.UniversalListItemBinding
import app.universal.list.UniversalListRealmFactory
import app.universal.list.UniversalListViewHolder
import com.elrito.android.mobileapi.model.Ad
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.ListType
import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.mobileapi.responses.ListResponse
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder
import com.elrito.android.ui.extensions.NumberKt
import com.elrito.android.ui.widget.PreloadingLinearLayoutManager
import com.elrito.cnet.DeepLinkActivity
import com.elrito.cnet.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.OrderedRealmCollection
import io.realm.RealmResults
import retrofit2.Call
import tracking.ContextData
import tracking.ContextDataProvider
import tracking.TrackingContext
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * Shows one list of content fetched from the mobile API and stored in Realm. The first page
 * replaces the stored data and fills the adapter, EndlessLoader appends later pages while
 * scrolling, and a MetaData query keeps the toolbar title and tracking attributes current.
 */
class UniversalListActivity : BaseActivity(), ContextDataProvider {
    companion object {
        /**
         * Intent extra keys shared by the getters below and by IntentBuilder.
         */
        private const val LIST_TYPE_KEY = "list_type"
        private const val CONTENT_ID_KEY = "content_id"
        private const val URL_KEY = "url"
        private const val EDITION_KEY = "edition"
    }

    /**
     * Loads further pages while scrolling. Unlike fetchData2, it only upserts the new items and
     * never deletes, so pages accumulate in the same Realm.
     */
    inner class EndlessLoader(listData: OrderedRealmCollection<Content>) : EndlessContentLoader(listData, 5, 20, false, null) {
        override fun implementLoadMore(date: Date?, limit: Int?, completion: ((Boolean) -> Unit)?) {
            networkCall = mobileAPIClient.fetchUniversalList(
                listType = listType,
                contentId = contentId,
                limit = pageSize,
                date = date
            ) { content: List<Content>?, metaData: MetaData?, e: Throwable? ->
                when {
                    // A page counts as success only when there is no error and the content is
                    // non-null. The completion gets true after the async transaction commits and
                    // false if the transaction fails.
                    e == null && content != null -> realmFactory.openRealm()?.executeTransactionAsync(
                        { realm -> realm.insertOrUpdate(content) },
                        { completion?.invoke(true) },
                        { completion?.invoke(false) }
                    )
                    else -> {
                        // The error path covers both a thrown error and a null body without an
                        // error; Crashlytics is only told in the first case.
                        Log.e("EndlessContentLoader", "Load More error: ${e}")
                        e?.let { FirebaseCrashlytics.getInstance().recordException(it) }
                        completion?.invoke(false)
                    }
                }
                // Both references are cleared once the call finishes, so onDestroy does not cancel
                // a request that has already completed.
                networkCall = null
                activeRequest = null
            }
            // This runs after the request is started. If the callback has already cleared
            // networkCall, this stores null.
            activeRequest = networkCall
        }
    }

    inner class Adapter(listData: OrderedRealmCollection<Content>) : ContentListAdapter(
        listData,
        extraParams = pageParams,
        adFactory = adFactory,
        dfpAdSession = dfpAdSession
    ) {
        /**
         * Returning true tells the base adapter that binding was handled here. That happens only
         * for UniversalListViewHolder once the factory has a list id. An item that is not Content
         * is left unbound but still reports true.
         */
        override fun bindSpecial(holder: BindingViewHolder?, position: Int): Boolean {
            val listId = realmFactory.listId
            return if (holder is UniversalListViewHolder && listId != null) {
                (getItem(position) as? Content)?.let { holder.bind(it, listId) }
                true
            } else false
        }

        /**
         * The ads argument is ignored and ads are queried from this Realm instead. Afterwards
         * every view-model key is shifted down by one, so an entry at position 3 moves to 2.
         */
        override fun buildAds(ads: OrderedRealmCollection<Ad>?) {
            super.buildAds(realmFactory.openRealm()?.let { AdsQueryKt.findAds(it) })
            viewModels = viewModels.mapKeys { it.key - 1 }
        }

        /**
         * Every view type gets the same item layout and holder.
         */
        override fun createViewHolder(parent: ViewGroup?, viewType: ContentListAdapter.ViewType) =
            UniversalListItemBinding.inflate(LayoutInflater.from(context), parent, false).let {
                UniversalListViewHolder(it)
            }
    }

    /**
     * The injected members are read from onCreate onward, so they must be set before it runs.
     */
    @Inject
    lateinit var realmFactory: UniversalListRealmFactory

    @Inject
    lateinit var mobileAPIClient: RealmApiClient

    @Inject
    lateinit var adFactory: AdFactory

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var dfpAdSession: SessionSelector

    @Inject
    lateinit var trackingContext :TrackingContext

    private lateinit var binding: ToolbarListBinding
    /**
     * This is held so its change listener can be removed in onDestroy.
     */
    private var metaResults: RealmResults<MetaData>? = null
    /**
     * Replaced wholesale by refreshPageParams and exposed through contextData.
     */
    private var trackingData = ContextData()
    /**
     * The in-flight list request, cancelled in onDestroy.
     */
    private var activeRequest: Call<ListResponse<Content>>? = null
    private var endlessContentLoader: EndlessLoader? = null
    /**
     * The list size recorded in onPause and compared in onResume.
     */
    private var lastItemCount = 0

    override val contextData: ContextData
        get() = trackingData

    /**
     * A missing extra is passed on as an empty string.
     */
    private val listType: ListType
        get() = ListType.fromString(intent?.getStringExtra(LIST_TYPE_KEY) ?: "")

    private val contentId: String?
        get() = intent?.getStringExtra(CONTENT_ID_KEY)

    /**
     * Only Topic lists keep a url. It is the fallback target when the first fetch fails.
     */
    private val url: String?
        get() = if (listType == ListType.Topic) intent?.getStringExtra(URL_KEY) else null

    private val edition: String?
        get() = intent?.getStringExtra(EDITION_KEY)

    private var pageParams: Map<String, Any>? = null

    private fun onRetryClick(view: View) {
        handleBackButtonTop()
    }

    /**
     * The first title is lowercased and then its first letter is capitalised, so "LATEST NEWS"
     * becomes "Latest news". With no results, the title text is set to null.
     */
    private fun updateTitle(results: RealmResults<MetaData>) {
        binding.toolbarTitle.text = results.firstOrNull()?.listInfo?.title?.lowercase()?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }
    }

    /**
     * Reports the failure to the completion before closing the screen.
     */
    private fun showLoadFailure(completion: ((Boolean) -> Unit)?) {
        Toast.makeText(this, "Unable to load content. Try again later.", Toast.LENGTH_LONG).show()
        completion?.let { completion(false) }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The list id is set before any realmFactory query below runs.
        realmFactory.setListIdFromType(listType, contentId, url)
        setStatusBarStyle(BaseActivity.StatusBarStyle.Dark)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_universal_list)
        binding.backButton.setOnClickListener(::onRetryClick)
        binding.universalList.visibility = View.GONE
        // A quarter of the screen height is run through toDeviceIndependentPixels before being
        // passed to the layout manager. For example, 2400 px becomes 600 before conversion.
        val height = NumberKt.toDeviceIndependentPixels(binding.root.resources.displayMetrics.heightPixels / 4).toInt()
        binding.universalList.layoutManager = PreloadingLinearLayoutManager(this, height)

        // Shows any cached title at once, because the change listener below fires only on later
        // changes.
        realmFactory.queryMetaData()?.firstOrNull()?.listInfo?.title?.let { title ->
            binding.toolbarTitle.text = title.lowercase().replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            }
        }

        metaResults = realmFactory.queryMetaData()
        metaResults?.addChangeListener(this::updateTitle)

        // Without a content query there is no adapter and no endless loader. The cast on the next
        // line then yields null, so no prefetch listener is added either.
        realmFactory.queryLatestContent()?.let {
            binding.universalList.adapter = Adapter(it)
            endlessContentLoader = EndlessLoader(it).also { binding.universalList.addOnScrollListener(it) }
        }
        (binding.universalList.adapter as? Adapter)?.let { binding.universalList.addOnScrollListener(AdPrefetchListener(adManager, it)) }

        // Only fetch data in onCreate
        val completion: ((Boolean) -> Unit)? = { _ ->
            binding.universalList.visibility = View.VISIBLE
            binding.loadingIndicator.visibility = View.GONE
            binding.loadingIndicator.stopAnimating()

            refreshPageParams()
            trackingContext.trackProvider(ErrorNode::class.java, this)

            activeRequest = null
        }
        // Only a fresh start hits the network. A recreated activity shows what Realm already
        // holds, with new page params.
        if (savedInstanceState == null) fetchData2(completion = completion)
        else {
            refreshPageParams()
            binding.universalList.visibility = View.VISIBLE
            binding.loadingIndicator.visibility = View.GONE
            binding.loadingIndicator.stopAnimating()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling before clearing keeps a late callback from writing into a destroyed screen's
        // completion.
        activeRequest?.cancel()
        activeRequest = null
        metaResults?.removeAllChangeListeners()
    }

    override fun onPause() {
        super.onPause()
        // Stops a pending page load and records the size so onResume can tell whether data changed
        // meanwhile.
        endlessContentLoader?.cancelPendingLoad()
        lastItemCount = realmFactory.queryLatestContent()?.size ?: 0
    }
    override fun onResume() {
        super.onResume()
        val latestContent = realmFactory.queryLatestContent()
        // A refresh is forced when the query is missing or the count moved, for example from 20 at
        // pause to 40 at resume.
        if (latestContent == null || lastItemCount != latestContent.size) {
            // This guards against binding not yet being assigned, which is possible if onCreate
            // did not finish.
            if (::binding.isInitialized) binding.universalList.adapter?.notifyDataSetChanged()
        }

        // Tracking is re-sent only once trackingData has values. refreshPageParams always adds at
        // least the GUID.
        if (trackingData.copyValues().isNotEmpty()) trackingContext.trackProvider(ErrorNode::class.java, this)
        binding.universalList.trackImpressions()
    }

    private fun refreshPageParams() {
        // One GUID per call is shared by the tracking data and the ad params, so both describe the
        // same page view.
        val pageViewGuid = UUID.randomUUID().toString()
        trackingData = ContextData(mutableMapOf<String, Any?>().apply {
            put(DataKey.PageViewGUID.toString(), pageViewGuid)
            // The metadata attributes are merged after the GUID, so an attribute with the same key
            // overwrites it.
            realmFactory.queryMetaData()?.firstOrNull()?.listInfo?.tracking?.attributes?.also { putAll(it) }
        })

        pageParams = mapOf(DfpKeys.DfpKey.PageViewGUID.toString() to pageViewGuid)
    }

    /**
     * Fetches the first page of 20 items. With date left null, the request carries no date.
     */
    private fun fetchData2(date: Date? = null, completion: ((Boolean) -> Unit)? = null) {
        Log.v("UniversalListActivity", "fetchData() -> contentId: $contentId | listType: $listType | edition: $edition")

        // Unsupported types fail at once without a request.
        if (listType == ListType.Unsupported) {
            showLoadFailure(completion)
            return
        }
        activeRequest = mobileAPIClient.fetchUniversalList(
            listType = listType,
            contentId = contentId,
            limit = 20,
            date = date
        ) { content: List<Content>?, metaData: MetaData?, e: Throwable? ->
            when {
                // A response without an error is a success even if content or metaData is null. In
                // that case the transaction changes nothing and the completion still gets true.
                e == null -> realmFactory.openRealm()?.executeTransactionAsync({ realm ->
                    // clear previous list if results are not null
                    if (content != null && metaData != null) {
                        // Deletes every object in this Realm, so the new page replaces the old
                        // list instead of merging with it.
                        realm.deleteAll()
                        realm.insertOrUpdate(content)
                        realm.insertOrUpdate(metaData)
                    }
                }, { completion?.invoke(true) }, { completion?.invoke(false) })
                else -> {
                    // On error, Topic lists with a url are handed to the deep-link handler and
                    // this screen closes. All other lists show the failure toast.
                    url?.let {
                        DeepLinkActivity.Companion().openDeepLink(this, it, mobileAPIClient, false, null, false)

                        completion?.invoke(false)
                        finish()
                    } ?: showLoadFailure(completion)
                }
            }
        }
    }

    /**
     * Builds the launch intent with the new-task flag.
     */
    class IntentBuilder(val context: Context, val extras: Bundle? = null) {
        fun createIntent(listType: ListType, contentId: String?, url: String?): Intent {
            return Intent(context, UniversalListActivity::class.java).apply {
                putExtra(LIST_TYPE_KEY, listType.toString())
                putExtra(CONTENT_ID_KEY, contentId)
                putExtra(URL_KEY, url)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The caller's extras are added last, so any of the three keys they contain
                // override the values set above.
                this@IntentBuilder.extras?.let { putExtras(it) }
            }
        }
    }
}
