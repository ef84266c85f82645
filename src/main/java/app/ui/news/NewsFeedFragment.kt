/*
 * News tab of a feed built on a shared base fragment. It records a page view on resume and fills
 * the tracking and ad context with one fresh page-view id. It also gives the base an adapter, a
 * paging loader and the Realm-backed items. The adapter makes a hero holder for the Hero view type
 * and a content holder for every other type, and the loader fetches river pages by date and writes
 * them into Realm. Featured content is hosted in a child fragment on the first sync and refreshed
 * through the API after that.
 */
package app.ui.news

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsEvents
import app.analytics.ChartbeatTracker
import app.analytics.PageViewEvent
import app.content2.ContentListAdapter
import app.feed.NewsBaseFragment
import app.feed.RiverFeedAdapter
import app.featured.FeaturedMainFragment
import app.shared.EndlessContentLoader
import ads.googledfp.DfpKeys
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm
import io.realm.RealmResults
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import tracking.ContextData

class NewsFeedFragment : NewsBaseFragment() {

    @Inject
    lateinit var realmProvider: javax.inject.Provider<Realm>

    /**
     * This must be assigned before newsItems, feedSource or the adapter is read, because a
     * lateinit property throws until it is set.
     */
    lateinit var riverData: RealmResults<Content>

    override fun onResume() {
        super.onResume()
        trackingContext.dispatch(
            PageViewEvent::class.java,
            ChartbeatTracker.Companion().createContextData("/news", "News", "news")
        )
    }

    override fun setupViewBinding() {
        /**
         * Insert data into Omniture and DFP context maps.
         */
        val pageViewGUID = UUID.randomUUID().toString()
        // contextData is replaced, not added to, so keys from an earlier call do not carry over.
        contextData = ContextData()
        contextData.merge(ContextData(AnalyticsEvents.PageDestination.News.toPageParams()))
        contextData.put(AnalyticsEvents.DataKey.PageViewGUID.toString(), pageViewGUID)
        extraData = mapOf<String, Any>(DfpKeys.DfpKey.PageViewGUID.toString() to pageViewGUID)
    }

    override fun createAdapter(): RiverFeedAdapter =
        FeaturedPagerAdapter(binding.featuredContainer)

    override val feedSource: EndlessContentLoader
        get() = PagedRiverLoader(newsItems)

    override val newsItems: RealmResults<Content>
        get() = riverData

    override fun syncFeaturedData(forceResync: Boolean) {
        // An empty container means the featured fragment has not been added yet. Once it has been
        // added, later syncs refresh through the API instead of replacing it.
        if (binding.featuredContainer.childCount == 0) {
            val bundle = Bundle()
            bundle.putBoolean("force_featured_resync", forceResync)
            val featuredMainFragment = FeaturedMainFragment()
            featuredMainFragment.arguments = bundle
            childFragmentManager.beginTransaction()
                .replace(binding.featuredContainer.id, featuredMainFragment)
                .commit()
        } else {
            // This refreshes the featured list for the user's active interests. The empty callback
            // discards the result and any error.
            mobileAPIClient.syncFeaturedList(
                null,
                null,
                userContext.activeInterests,
                true,
                { _: List<Content>?, _: MetaData?, _: Throwable? -> },
            )
        }
    }

    inner class FeaturedPagerAdapter(val touchTarget: View) :
        RiverFeedAdapter(
            realmProvider,
            newsItems,
            extraData,
            adFactory,
            dfpAdSession,
        ) {
        override fun bindRiverItem(holder: BindingViewHolder?, position: Int): Boolean {
            // The method returns false for any holder that is not a ContentViewHolder. Otherwise
            // it returns true, even when the item is not a Content and nothing is bound.
            if (holder !is ContentViewHolder) return false
            val item = getItem(position)
            if (item is Content) holder.bind(item)
            return true
        }

        override fun createRiverViewHolder(
            parent: ViewGroup?,
            viewType: ContentListAdapter.ViewType,
        ): BindingViewHolder = when (viewType) {
            ContentListAdapter.ViewType.Hero -> with(
                NewsListTopItemBinding.inflate(LayoutInflater.from(context), parent, false),
            ) {
                HeroViewHolder(
                    this,
                    touchTarget,
                    childFragmentManager,
                    contextData,
                )
            }

            else -> with(
                NewsListItemBinding.inflate(LayoutInflater.from(context), parent, false),
            ) {
                ContentViewHolder(this)
            }
        }
    }

    // Pages of the river's sync size (40), asked for 5 rows before the end, by date (not by page number).
    inner class PagedRiverLoader(items: RealmResults<Content>) : EndlessContentLoader(items, 5, 40, false, null) {

        override fun implementLoadMore(
            since: Date?,
            page: Int?,
            callback: ((Boolean) -> Unit)?,
        ) {
            // networkCall holds the request in flight and is cleared in the callback once the
            // request completes.
            networkCall =
                mobileAPIClient.fetchRiverList(
                    null,
                    null,
                    pageSize,
                    since,
                    null,
                    null,
                    null,
                    { result: List<Content>?, _: MetaData?, error: Throwable? ->
                        if (error == null && result != null) {
                            // insertOrUpdate overwrites rows that have the same primary key, so a
                            // page that overlaps one already stored does not duplicate them.
                            realmProvider.get().executeTransaction { realm -> realm.insertOrUpdate(result) }
                        } else {
                            Log.e("EndlessContentLoader", "Load More error: $error")
                            if (error != null) FirebaseCrashlytics.getInstance().recordException(error)
                        }
                        // Success means only that there was no error, so an error-free response
                        // with a null result still reports true.
                        callback?.invoke(error == null)
                        networkCall = null
                    },
                )
        }
    }
}
