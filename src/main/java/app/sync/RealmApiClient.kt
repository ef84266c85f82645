/*
 * Wraps a mobile API client so that most fetches also log a success or error analytics event, fill
 * in app-wide defaults for video ad positions and news filters, and cache list results in one
 * Realm per list. Each sync method checks a SharedPreferences timestamp keyed by SyncType to
 * decide whether its list is stale. If the list is stale, the method calls the matching fetch,
 * replaces that list's Realm contents in an async transaction that also stores a new timestamp,
 * and then reports to the caller. If not, it hands back what the Realm already holds. openDeeplink
 * resolves a URL through fetchDeeplink and sends the result to at most one of three callbacks, and
 * the companion gives Java callers mask-based entry points that rebuild the Kotlin default
 * arguments.
 */
package app.sync

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.home.AppConstants
import app.newsfilter.NewsFilterContext
import app.prefs.getPreference
import app.prefs.putPreference
import app.settings2.SettingsStore
import app.shared.AnalyticsEventsKt
import app.shared.InterestsKt
import com.elrito.android.mobileapi.DefaultDeviceInfo
import com.elrito.android.mobileapi.Edition
import com.elrito.android.mobileapi.Interest
import com.elrito.android.mobileapi.ListFilter
import com.elrito.android.mobileapi.cnet.MobileAPIClient
import com.elrito.android.mobileapi.cnet.VideoAdPosition
import com.elrito.android.mobileapi.model.Bootstrap
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.ContentType
import com.elrito.android.mobileapi.model.Deeplink
import com.elrito.android.mobileapi.model.ListType
import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.mobileapi.responses.ItemResponse
import com.elrito.android.mobileapi.responses.ListResponse
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm
import io.realm.Sort
import retrofit2.Call
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/**
 * Each sync method reads and writes only its own Realm provider, and sharedPreferences holds the
 * per-list sync timestamps. The settings store is read only while the instance is built. The
 * context is kept for analytics and also handed to DefaultDeviceInfo for the base client.
 */
class RealmApiClient(private val featuredRealmProvider: Provider<Realm>,
                     private val newsRealmProvider: Provider<Realm>,
                     private val productsRealmProvider: Provider<Realm>,
                     private val fenmeTraRealmProvider: Provider<Realm>,
                     private val singleContentRealmProvider: Provider<Realm>,
                     private val searchResultsRealmProvider: Provider<Realm>,
                     private val relatedRealmProvider: Provider<Realm>,
                     private val featuredDealsRealmProvider: Provider<Realm>,
                     private val latestDealsRealmProvider: Provider<Realm>,
                     private val sharedPreferences: SharedPreferences,
                     baseUrl: String,
                     context: Context,
                     settingsContext: SettingsStore,
                     private val newsFilterContext: NewsFilterContext,
                     private val firebaseAnalytics: FirebaseAnalytics
): MobileAPIClient(baseUrl = baseUrl, deviceInfo = DefaultDeviceInfo(context), debug = false, context = context)
{
    /* -------------------------------------------- FETCH ------------------------------------------ */

    private val appContext: Context = context

    /**
     * Evaluated once, when the client is built: Preroll when video autoplay is set to Never,
     * otherwise null. The fetch overrides use it wherever a caller leaves minVideoPosition or
     * maxVideoPosition null. With autoplay Never, a call that passes both as null asks for Preroll
     * at both ends; with any other setting the nulls go through unchanged. A later change of the
     * setting does not reach this instance.
     */
    private val defaultVideoAdPosition: VideoAdPosition? = if (settingsContext.getVideoAutoPlaySetting() == SettingsStore.AutoPlayMode.Never) VideoAdPosition.Preroll else null

    override fun fetchBootstrap(nextEdition: Edition?,
                                callback: ((Bootstrap?, MetaData?, Throwable?) -> Unit)?
    ): Call<Bootstrap>
    {
        // The event is logged before the caller's callback runs, so analytics are sent even when
        // callback is null. The Call from the base method is returned as is, so the caller can
        // still cancel it.
        return super.fetchBootstrap(nextEdition) { bootstrap, metaData, error ->
            val errorDescription = error?.message
            val eventType = if (error == null) "BOOTSTRAP_SUCCESS" else "BOOTSTRAP_ERROR"
            // nextEdition is logged as the edition, so the event records the edition that was
            // requested rather than one taken from the response.
            firebaseAnalytics.logContentEvent(eventType, appContext, edition = nextEdition, error = errorDescription)
            callback?.invoke(bootstrap, metaData, error)
        }
    }

    override fun fetchDeeplink(url: String,
                               callback: ((Deeplink?, MetaData?, Throwable?) -> Unit)?
    ): Call<Deeplink>
    {
        // openDeeplink depends on this override, so every deeplink lookup it makes also logs an
        // event.
        return super.fetchDeeplink(url) { deeplink, metaData, error ->
            val errorDescription = error?.message
            val eventType = if (error == null) "DEEPLINK_SUCCESS" else "DEEPLINK_ERROR"
            // edition is not a parameter of this method, so here it resolves to the edition member
            // of the base client and not to anything taken from the URL.
            firebaseAnalytics.logContentEvent(eventType, appContext, edition = edition, error = errorDescription)
            callback?.invoke(deeplink, metaData, error)
        }
    }

    override fun fetchFeaturedDealsList(featuredOnly: Boolean?,
                                        dealsOnly: Boolean?,
                                        limit: Int?,
                                        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>>
    {
        // Featured deals events carry no edition, because this method takes none.
        return super.fetchFeaturedDealsList(featuredOnly, dealsOnly, limit) { content, metaData, error ->
            val errorDescription = error?.message
            val eventType = if (error == null) "CNET_FEATURED_DEALS_SUCCESS" else "CNET_FEATURED_DEALS_ERROR"
            firebaseAnalytics.logContentEvent(eventType, appContext, error = errorDescription)
            callback?.invoke(content, metaData, error)
        }
    }

    override fun fetchFeaturedList(featuredOnly: Boolean?,
                                   edition: Edition?,
                                   filters: Set<ListFilter>?,
                                   interests: Set<Interest>?,
                                   callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>>
    {
        // featuredOnly is sent as the base method's extended argument. Interests are sent only
        // when there are fewer than 10. A set of 9 passes through, while a set of 10 or 12 becomes
        // null, so the request carries no interests at all rather than a trimmed set.
        return super.fetchFeaturedList(extended = featuredOnly, edition = edition, filters = filters, interests = interests?.takeIf { it.size < 10 }) { content, metaData, error ->
            val errorDescription = error?.message
            val eventType = if (error == null) "CNET_FEATURED_SUCCESS" else "CNET_FEATURED_ERROR"
            firebaseAnalytics.logContentEvent(eventType, appContext, edition = edition, error = errorDescription)
            callback?.invoke(content, metaData, error)
        }
    }

    /**
     * This form only fills in the ad position defaults and logs nothing; an explicit position from
     * the caller wins over the default. The four-argument fetchItem below routes through here with
     * both positions null.
     */
    override fun fetchItem(contentType: ContentType,
                           contentId: String,
                           edition: Edition?,
                           minVideoPosition: VideoAdPosition?,
                           maxVideoPosition: VideoAdPosition?,
                           callback: ((Content?, MetaData?, Throwable?) -> Unit)?
    ): Call<ItemResponse<Content>>
    {
        // Pass in no override VideoAdPosition parameters, causing default values to be used from the `defaultVideoAdPosition` property
        return super.fetchItem(contentType, contentId, edition, minVideoPosition ?: defaultVideoAdPosition, maxVideoPosition ?: defaultVideoAdPosition, callback)
    }

    override fun fetchItem(contentType: ContentType,
                           contentId: String,
                           edition: Edition?,
                           callback: ((Content?, MetaData?, Throwable?) -> Unit)?
    ): Call<ItemResponse<Content>>
    {
        // Passes both positions as null so that the six-argument form applies
        // defaultVideoAdPosition, then adds the item event with the requested type and id. A
        // caller that uses the six-argument form directly gets the defaults but no event.
        return fetchItem(contentType, contentId, edition, minVideoPosition = null, maxVideoPosition = null) { content, metaData, error ->
            val errorDescription = error?.message
            val eventType = if (error == null) "ITEM_SUCCESS" else "ITEM_ERROR"
            firebaseAnalytics.logContentEvent(eventType, appContext, edition = edition, contentType = contentType, contentId = contentId, error = errorDescription)
            callback?.invoke(content, metaData, error)
        }
    }

    override fun fetchLatestDealsList(maxCount: Int?,
                                      since: Date?,
                                      callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>>
    {
        // The latest deals event carries no edition; maxCount and since go to the base method
        // unchanged.
        return super.fetchLatestDealsList(maxCount, since) {contents, metaData, error ->
            val errorDescription = error?.message
            val eventType = if (error == null) "CNET_LATEST_DEALS_SUCCESS" else "CNET_LATEST_DEALS_ERROR"
            firebaseAnalytics.logContentEvent(eventType, appContext, error = errorDescription)
            callback?.invoke(contents, metaData, error)
        }
    }

    override fun fetchProductCategoriesList(featuredOnly: Boolean?,
                                            limit: Int?,
                                            edition: Edition?,
                                            callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>>
    {
        // The logged edition is the one requested, which may be null.
        return super.fetchProductCategoriesList(featuredOnly, limit, edition) { contents, metaData, error ->
            val errorDescription = error?.message
            val eventType = if (error == null) "CNET_PRODUCT_CATEGORY_SUCCESS" else "CNET_PRODUCT_CATEGORY_ERROR"
            firebaseAnalytics.logContentEvent(eventType, appContext, edition = edition, error = errorDescription)
            callback?.invoke(contents, metaData, error)
        }
    }

    override fun fetchRelatedVideos(contentType: ContentType,
                                    contentId: String,
                                    limit: Int?,
                                    publishedBefore: Date?,
                                    minVideoPosition: VideoAdPosition?,
                                    maxVideoPosition: VideoAdPosition?,
                                    callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>>
    {
        // Pass in no override VideoAdPosition parameters, causing default values to be used from the `defaultVideoAdPosition` property
        return super.fetchRelatedVideos(contentType, contentId, limit, publishedBefore,
                minVideoPosition ?: defaultVideoAdPosition, maxVideoPosition ?: defaultVideoAdPosition) { content, metaData, error ->
            val errorDescription = error?.message
            // Unlike fetchItem, this override both fills in the ad position defaults and logs, in
            // one place. edition is not a parameter here, so it refers to the base client's member
            // rather than to the related item's edition.
            val eventType = if (error == null) "RELATED_VIDEO_SUCCESS" else "RELATED_VIDEO_ERROR"
            firebaseAnalytics.logContentEvent(eventType, appContext, edition = edition, contentType = contentType, contentId = contentId, error = errorDescription)
            callback?.invoke(content, metaData, error)
        }
    }

    /**
     * A null filters argument is replaced by the current news filters from newsFilterContext, read
     * at call time, so null never means no filters. An empty set is not null and is passed through
     * as is. This full form logs nothing.
     */
    override fun fetchRiverList(
            contentTypes: Set<ContentType>?,
            featuredOnly: Boolean?,
            maxCount: Int?,
            since: Date?,
            sortField: String?,
            sortOrder: String?,
            nextEdition: Edition?,
            minVideoPosition: VideoAdPosition?,
            maxVideoPosition: VideoAdPosition?,
            filters: Set<ListFilter>?,
            callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>>
    {
        // Pass in no override VideoAdPosition parameters, causing default values to be used from the `defaultVideoAdPosition` property
        return super.fetchRiverList(contentTypes, featuredOnly, maxCount, since, sortField, sortOrder, nextEdition,
                minVideoPosition ?: defaultVideoAdPosition, maxVideoPosition ?: defaultVideoAdPosition, filters ?: newsFilterContext.getFilters(), callback)
    }

    override fun fetchRiverList(contentTypes: Set<ContentType>?,
                                featuredOnly: Boolean?,
                                maxCount: Int?,
                                since: Date?,
                                sortField: String?,
                                sortOrder: String?,
                                nextEdition: Edition?,
                                callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>>
    {
        // Passing null for both positions and filters makes the full form above apply the ad
        // default and the current news filters. Only this shorter form logs the river event, and
        // it is the form syncRiverList calls.
        return fetchRiverList(contentTypes, featuredOnly, maxCount, since, sortField, sortOrder, nextEdition,
                minVideoPosition = null, maxVideoPosition = null, filters = null) { content, metaData, error ->
            val errorDescription = error?.message
            val eventType = if (error == null) "CNET_RIVER_SUCCESS" else "CNET_RIVER_ERROR"
            firebaseAnalytics.logContentEvent(eventType, appContext, edition = nextEdition, error = errorDescription)
            callback?.invoke(content, metaData, error)
        }
    }

    override fun fetchSearchList(searchQuery: String,
                                 contentTypes: Set<ContentType>?,
                                 featuredOnly: Boolean?,
                                 maxCount: Int?,
                                 nextEdition: Edition?,
                                 callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>>
    {
        // The search query is attached to the event on both success and failure.
        return super.fetchSearchList(searchQuery, contentTypes, featuredOnly, maxCount, nextEdition) { content, metaData, error ->
            val errorDescription = error?.message
            val eventType = if (error == null) "CNET_SEARCH_LIST_SUCCESS" else "CNET_SEARCH_LIST_ERROR"
            firebaseAnalytics.logContentEvent(eventType, appContext, edition = nextEdition, searchQuery = searchQuery, error = errorDescription)
            callback?.invoke(content, metaData, error)
        }
    }

    override fun fetchSmartSearchList(searchQuery: String,
                                      nextEdition: Edition?,
                                      callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>>
    {
        // Logged the same way as fetchSearchList, but under the smart search event names.
        return super.fetchSmartSearchList(searchQuery, nextEdition) { content, metaData, error ->
            val errorDescription = error?.message
            val eventType = if (error == null) "CNET_SMART_SEARCH_LIST_SUCCESS" else "CNET_SMART_SEARCH_LIST_ERROR"
            firebaseAnalytics.logContentEvent(eventType, appContext, edition = nextEdition, searchQuery = searchQuery, error = errorDescription)
            callback?.invoke(content, metaData, error)
        }
    }

    override fun fetchUniversalList(listType: ListType,
                                    contentId: String?,
                                    start: Int?,
                                    limit: Int?,
                                    since: Date?,
                                    sortField: String?,
                                    date: Date?,
                                    featuredOnly: Boolean?,
                                    dealsOnly: Boolean?,
                                    contentTypes: Set<ContentType>?,
                                    minVideoPosition: VideoAdPosition?,
                                    maxVideoPosition: VideoAdPosition?,
                                    nextEdition: Edition?,
                                    callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>>
    {
        // Pass in no override VideoAdPosition parameters, causing default values to be used from the `defaultVideoAdPosition` property
        return super.fetchUniversalList(listType, contentId, start, limit, since, sortField, date, featuredOnly, dealsOnly, contentTypes,
                minVideoPosition ?: defaultVideoAdPosition, maxVideoPosition ?: defaultVideoAdPosition, nextEdition) { content, metaData, error ->
            val errorDescription = error?.message
            // contentId is logged under listSlug; it may be null, as may the edition.
            val eventType = if (error == null) "UNIVERSAL_LIST_SUCCESS" else "UNIVERSAL_LIST_ERROR"
            firebaseAnalytics.logContentEvent(eventType, appContext, edition = nextEdition, listSlug = contentId, error = errorDescription)
            callback?.invoke(content, metaData, error)
        }
    }

    /* ----------------------------------------- DEEPLINKS ------------------------------------------ */

    fun openDeeplink(url: String,
                     contentTypeCallback: ((ContentType, String) -> Unit)? = null,
                     listTypeCallback: ((ListType, String?) -> Unit)? = null,
                     noDeeplinkCallback: (() -> Unit)? = null)
    {
        // An error is sent to Crashlytics and logged, but processing still continues with whatever
        // deeplink came back, so a null result after an error ends in noDeeplinkCallback. At most
        // one of the three callbacks runs per call, and none runs if the one the result leads to
        // is null.
        fetchDeeplink(url) { deeplink, metaData, error ->
            if (error != null) {
                FirebaseCrashlytics.getInstance().recordException(error)
                Log.e("RealmMobileAPIClient", "fetchDeeplink -> error", error)
            }
            Log.v("RealmMobileAPIClient", "fetchDeeplink -> data: $deeplink")

            // Prevent sending back unsupported content types and list types
            if (deeplink != null) {
                // A supported content type with a slug goes to contentTypeCallback. If the slug or
                // that callback is missing, noDeeplinkCallback takes over when it was given, and
                // the list type is never tried. Control falls through to the list-type check only
                // when noDeeplinkCallback is null or the content type is null or Unsupported.
                if (deeplink.contentType != null && deeplink.contentType != ContentType.Unsupported)
                {
                    if (deeplink.slug != null && contentTypeCallback != null)
                    {
                        contentTypeCallback.invoke(deeplink.contentType!!, deeplink.slug!!)
                        return@fetchDeeplink
                    }
                    else if (noDeeplinkCallback != null) {
                        noDeeplinkCallback.invoke()
                        return@fetchDeeplink
                    }
                }
                // Content types that could not be handled fall back to the list type
                if (deeplink.listType != null && deeplink.listType != ListType.Unsupported && listTypeCallback != null)
                {
                    // The slug is passed even when it is null, so list handlers must accept a null
                    // slug.
                    listTypeCallback.invoke(deeplink.listType!!, deeplink.slug)
                    return@fetchDeeplink
                }
            }

            // Reached for a null deeplink, for unsupported or missing types, or when the callback
            // for the matched type is absent.
            noDeeplinkCallback?.invoke()
        }
    }

    /* -------------------------------------------- SYNC CACHE ------------------------------------------ */

    enum class SyncType(val key: String) {
        /**
         * Each key names the SharedPreferences entry that holds the epoch-millisecond time of that
         * list's last successful save. Renaming a key orphans the stored time, so the list reads
         * as expired the next time it is checked.
         */
        Bootstrap("syncTimestamp.bootstrap"),
        Featured("syncTimestamp.featured"),
        River("syncTimestamp.river"),
        ProductCategories("syncTimestamp.productCategories"),
        FenmeTra("syncTimestamp.fenmeTra"),
        FeaturedDeals("syncTimestamp.featuredDeals"),
        LatestDeals("syncTimestamp.latestDeals");
    }

    fun isExpired(type: SyncType, maxAgeSeconds: Long = AppConstants.APP_SESSION_TIMEOUT.toLong()): Boolean
    {
        // A missing key reads as 0, the epoch, so a list that has never been saved is always
        // treated as expired.
        val lastSuccess = Date(sharedPreferences.getPreference(type.key, 0L))
        // The age is truncated to whole seconds and must be strictly greater than maxAgeSeconds.
        // With maxAgeSeconds 1800, a save made 1800.9 s ago truncates to 1800 and is still fresh,
        // while one made 1801 s ago is expired. A clock set back before the save gives a negative
        // age, which is never expired.
        return maxAgeSeconds < TimeUnit.MILLISECONDS.toSeconds(Date().time - lastSuccess.time)
    }

    fun saveTimestamp(type: SyncType)
    {
        // Date() is read twice, so the logged time can differ by a few milliseconds from the
        // stored one. The sync transactions call this from Realm's background thread, inside the
        // transaction after the delete and inserts, so the timestamp is written only when those
        // did not throw.
        Log.v("RealmMobileAPIClient", "Saving TimeStamp(${type.key}: ${Date().time}")
        sharedPreferences.putPreference(type.key, Date().time)
    }

    fun shouldResync(type: SyncType, forceResync: Boolean?): Boolean
    {
        // forceResync true always syncs, and false syncs only when isExpired passes with its
        // default maximum age. Null never syncs, so a caller passing null always gets cached data,
        // even an empty cache on first launch.
        val result = (forceResync == false && isExpired(type)) || forceResync == true
        Log.v("RealmMobileAPIClient", "shouldReSync -> result: $result")
        return result
    }

    /* -------------------------------------------- SYNC ---------------------------------------------- */

    fun syncFeaturedDealsList(featuredOnly: Boolean? = null,
                              limit: Int? = 10,
                              forceResync: Boolean? = false,
                              callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ListResponse<Content>>?
    {
        // Returns the network Call when a sync starts and null when cached data is served. In the
        // cached case the callback runs synchronously before this returns; in the sync case it
        // runs later, from the Realm transaction listeners or the fetch callback.
        Log.v("RealmMobileAPIClient", "syncFeaturedDealsList -> forceResync: $forceResync")

        return if (shouldResync(SyncType.FeaturedDeals, forceResync))
        {
            // Three outcomes can reach the callback. A fetch error gives (null, null, error).
            // Success with null content gives (null, null, null) and leaves the cache and
            // timestamp untouched. Non-null content is saved first and reported only after the
            // transaction ends.
            fetchFeaturedDealsList(featuredOnly = featuredOnly, limit = limit) { content, metaData, error ->
                if (error != null) {
                    Log.e("RealmMobileAPIClient", " -> FEATURED DEALS fetch error: $error")
                }
                else
                {
                    Log.v("RealmMobileAPIClient", " -> FEATURED DEALS saving data: $content")

                    if (content != null)
                    {
                        // deleteAll removes every object in this Realm, not only Content, so the
                        // Realm must hold only this list. An empty but non-null content list still
                        // clears the cache and refreshes the timestamp, leaving an empty cache
                        // that counts as fresh.
                        val transaction = Realm.Transaction {
                            // Delete old headlines and insert new ones
                            it.deleteAll()
                            it.insertOrUpdate(content)

                            if (metaData != null) {
                                it.insertOrUpdate(metaData)
                            }

                            // Save timestamp
                            saveTimestamp(SyncType.FeaturedDeals)
                        }
                        val realm = featuredDealsRealmProvider.get()
                        // The transaction body runs on a Realm background thread. OnSuccess and
                        // OnError are delivered back on the thread that called
                        // executeTransactionAsync, which Realm requires to have a Looper.
                        realm.executeTransactionAsync(transaction, Realm.Transaction.OnSuccess {
                            Log.v("RealmMobileAPIClient", " -> FEATURED DEALS all saved")
                            callback?.invoke(content, metaData, error)
                        }, Realm.Transaction.OnError { realmError ->
                            Log.e("RealmMobileAPIClient", " -> FEATURED DEALS realmError: $realmError")
                            // On a Realm write error this sync still reports the fetched content
                            // and metadata along with the error, so a caller can show fresh data
                            // that was not cached. The latest deals, FenmeTra, product category
                            // and river syncs report null data instead.
                            callback?.invoke(content, metaData, realmError)
                        })

                        // Returning here keeps the fallback callback below from also firing; the
                        // result is delivered only from the transaction listeners.
                        return@fetchFeaturedDealsList
                    }
                }

                callback?.invoke(null, null, error)
            }
        }
        else {
            // The cached list is a live RealmResults in stored order, usable only on the thread
            // that opened this Realm. Metadata is null when none was saved, and get() is called
            // once for each of the two queries.
            callback?.invoke(featuredDealsRealmProvider.get().where(Content::class.java).findAll(),
                    featuredDealsRealmProvider.get().where(MetaData::class.java).findFirst(), null)
            return null
        }
    }

    fun syncFeaturedList(featuredOnly: Boolean? = null,
                         edition: Edition? = null,
                         interests: Collection<multiplatform.uds.model.Interest>? = null,
                         forceResync: Boolean? = false,
                         callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ListResponse<Content>>?
    {
        // Same flow as syncFeaturedDealsList, but against the featured Realm and the Featured
        // timestamp.
        Log.v("RealmMobileAPIClient", "syncFeaturedList -> forceResync: $forceResync")

        return if (shouldResync(SyncType.Featured, forceResync))
        {
            // Interests are checked before conversion. A collection of 10 or more becomes null, so
            // no interests are sent; a smaller one is converted, made a set, and checked for size
            // again in fetchFeaturedList.
            fetchFeaturedList(featuredOnly = featuredOnly, edition = edition, interests = interests?.takeIf{ it.count() < 10 }?.let { InterestsKt.toMobileInterests(it) }?.toSet()) { content, metaData, error ->
                if (error != null) {
                    Log.e("RealmMobileAPIClient", " -> FEATURED fetch error: $error")
                }
                else
                {
                    Log.v("RealmMobileAPIClient", " -> FEATURED saving data: $content")

                    if (content != null)
                    {
                        val transaction = Realm.Transaction {
                            // Delete old featured items and insert new ones
                            it.deleteAll()
                            it.insertOrUpdate(content)

                            if (metaData != null) {
                                it.insertOrUpdate(metaData)
                            }

                            // Save timestamp
                            saveTimestamp(SyncType.Featured)
                        }
                        val realm = featuredRealmProvider.get()
                        realm.executeTransactionAsync(transaction, Realm.Transaction.OnSuccess {
                            Log.v("RealmMobileAPIClient", " -> FEATURED all saved")
                            callback?.invoke(content, metaData, error)
                        }, Realm.Transaction.OnError { realmError ->
                            Log.e("RealmMobileAPIClient", " -> FEATURED realmError: $realmError")
                            // As with featured deals, a Realm error still hands back the fetched
                            // content and metadata.
                            callback?.invoke(content, metaData, realmError)
                        })

                        return@fetchFeaturedList
                    }
                }

                callback?.invoke(null, null, error)
            }
        }
        else {
            callback?.invoke(featuredRealmProvider.get().where(Content::class.java).findAll(),
                    featuredRealmProvider.get().where(MetaData::class.java).findFirst(), null)
            return null
        }
    }

    fun syncLatestDealsList(limit: Int? = 40,
                            since: Date? = null,
                            forceResync: Boolean? = false,
                            callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ListResponse<Content>>?
    {
        // limit defaults to 40 and is sent as maxCount. since narrows the fetch, but the
        // transaction still deletes everything cached, so a sync limited by since leaves only the
        // newer items in the cache.
        Log.v("RealmMobileAPIClient", "syncLatestDealsList -> forceResync: $forceResync")

        return if (shouldResync(SyncType.LatestDeals, forceResync))
        {
            fetchLatestDealsList(maxCount = limit, since = since) { content, metaData, error ->
                if (error != null) {
                    Log.e("RealmMobileAPIClient", " -> LATEST DEALS fetch error: $error")
                }
                else
                {
                    Log.v("RealmMobileAPIClient", " -> LATEST DEALS saving data: $content")

                    if (content != null)
                    {
                        val transaction = Realm.Transaction {
                            // Delete old headlines and insert new ones
                            it.deleteAll()
                            it.insertOrUpdate(content)

                            if (metaData != null) {
                                Log.v("RealmMobileAPIClient", " -> LATEST DEALS META saved")
                                it.insertOrUpdate(metaData)
                            }

                            // Save timestamp
                            saveTimestamp(SyncType.LatestDeals)
                        }
                        val realm = latestDealsRealmProvider.get()
                        realm.executeTransactionAsync(transaction, Realm.Transaction.OnSuccess {
                            Log.v("RealmMobileAPIClient", " -> LATEST DEALS all saved")
                            callback?.invoke(content, metaData, error)
                        }, Realm.Transaction.OnError { realmError ->
                            Log.e("RealmMobileAPIClient", " -> LATEST DEALS realmError: $realmError")
                            // Unlike the two featured syncs, a Realm error here reports no data,
                            // only the error.
                            callback?.invoke(null, null, realmError)
                        })

                        return@fetchLatestDealsList
                    }
                }

                callback?.invoke(null, null, error)
            }
        }
        else {
            // Only the cached path sorts, newest first by datePublished. After a fetch, the
            // callback gets the list in the order the server sent it.
            callback?.invoke(latestDealsRealmProvider.get().where(Content::class.java).sort("datePublished", Sort.DESCENDING).findAll(),
                    latestDealsRealmProvider.get().where(MetaData::class.java).findFirst(), null)
            return null
        }
    }


    /**
     * Unlike the other syncs this one has no default arguments, so callers always pass forceResync
     * and callback, and the companion has no mask form for it. fetchFenmeTraList is not overridden
     * in this class, so no analytics event or filter default is added here. Its log lines share
     * the PRODUCTS label with syncProductCategoryList.
     */
    fun syncFenmeTraList(forceResync: Boolean?,
                                callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>>?
    {
        Log.v("RealmMobileAPIClient", "syncFenmeTraList -> forceResync: $forceResync")

        return if (shouldResync(SyncType.FenmeTra, forceResync))
        {
            fetchFenmeTraList { content, metaData, error ->
                if (error != null) {
                    Log.e("RealmMobileAPIClient", " -> PRODUCTS fetch error: $error")
                }
                else
                {
                    Log.v("RealmMobileAPIClient", " -> PRODUCTS saving data: $content")

                    if (content != null)
                    {
                        val transaction = Realm.Transaction {
                            // Delete old articles and insert new ones
                            it.deleteAll()
                            it.insertOrUpdate(content)

                            if (metaData != null) {
                                it.insertOrUpdate(metaData)
                            }

                            // Save timestamp
                            saveTimestamp(SyncType.FenmeTra)
                        }
                        val realm = fenmeTraRealmProvider.get()
                        realm.executeTransactionAsync(transaction, Realm.Transaction.OnSuccess {
                            Log.v("RealmMobileAPIClient", " -> PRODUCTS all saved")
                            callback?.invoke(content, metaData, error)
                        }, Realm.Transaction.OnError { realmError ->
                            Log.e("RealmMobileAPIClient", " -> PRODUCTS realmError: $realmError")
                            // A Realm error reports null data with the error, as in
                            // syncLatestDealsList.
                            callback?.invoke(null, null, realmError)
                        })

                        return@fetchFenmeTraList
                    }
                }

                callback?.invoke(null, null, error)
            }
        }
        else {
            callback?.invoke(fenmeTraRealmProvider.get().where(Content::class.java).findAll(),
                    fenmeTraRealmProvider.get().where(MetaData::class.java).findFirst(), null)
            return null
        }
    }


    /**
     * featuredOnly defaults to false here, while syncFeaturedDealsList and syncFeaturedList
     * default it to null; syncProductCategoryListDefault reproduces the false.
     */
    fun syncProductCategoryList(featuredOnly: Boolean? = false,
                                limit: Int? = null,
                                edition: Edition? = null,
                                forceResync: Boolean? = false,
                                callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ListResponse<Content>>?
    {
        Log.v("RealmMobileAPIClient", "syncProductCategoryList -> forceResync: $forceResync")

        return if (shouldResync(SyncType.ProductCategories, forceResync))
        {
            fetchProductCategoriesList(featuredOnly, limit, edition) {content, metaData, error ->
                if (error != null) {
                    Log.e("RealmMobileAPIClient", " -> PRODUCTS fetch error: $error")
                }
                else
                {
                    Log.v("RealmMobileAPIClient", " -> PRODUCTS saving data: $content")

                    if (content != null)
                    {
                        val transaction = Realm.Transaction {
                            // Delete old articles and insert new ones
                            it.deleteAll()
                            it.insertOrUpdate(content)

                            if (metaData != null) {
                                it.insertOrUpdate(metaData)
                            }

                            // Save timestamp
                            saveTimestamp(SyncType.ProductCategories)
                        }
                        // The product categories have their own Realm and timestamp, separate from
                        // the product articles.
                        val realm = productsRealmProvider.get()
                        realm.executeTransactionAsync(transaction, Realm.Transaction.OnSuccess {
                            Log.v("RealmMobileAPIClient", " -> PRODUCTS all saved")
                            callback?.invoke(content, metaData, error)
                        }, Realm.Transaction.OnError { realmError ->
                            Log.e("RealmMobileAPIClient", " -> PRODUCTS realmError: $realmError")
                            callback?.invoke(null, null, realmError)
                        })

                        return@fetchProductCategoriesList
                    }
                }

                callback?.invoke(null, null, error)
            }
        }
        else {
            // Served from the products Realm in stored order, with no sort applied.
            callback?.invoke(productsRealmProvider.get().where(Content::class.java).findAll(),
                    productsRealmProvider.get().where(MetaData::class.java).findFirst(), null)
            return null
        }
    }

    /**
     * The fetch goes through the shorter fetchRiverList, which adds the current news filters and
     * the ad position default and logs the event. A result cached under one filter set is served
     * until it expires, even after the filters change, unless a resync is forced, for example
     * through syncAll(true).
     */
    fun syncRiverList(contentTypes: Set<ContentType>? = null,
                      featuredOnly: Boolean? = false,
                      limit: Int? = 40,
                      since: Date? = null,
                      sortField: String? = null,
                      sortOrder: String? = null,
                      edition: Edition? = null,
                      forceResync: Boolean? = false,
                      callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ListResponse<Content>>?
    {
        Log.v("RealmMobileAPIClient", "syncRiverList -> forceResync: $forceResync")

        return if (shouldResync(SyncType.River, forceResync))
        {
            // edition is sent as nextEdition. As in syncLatestDealsList, the whole news Realm is
            // replaced by whatever comes back, whatever since was.
            fetchRiverList(contentTypes = contentTypes, featuredOnly = featuredOnly, maxCount = limit, since = since, sortField =  sortField, sortOrder = sortOrder, nextEdition = edition) { content, metaData, error ->
                if (error != null) {
                    Log.e("RealmMobileAPIClient", " -> NEWS fetch error: $error")
                }
                else
                {
                    Log.v("RealmMobileAPIClient", " -> NEWS saving data: $content")

                    if (content != null)
                    {
                        val transaction = Realm.Transaction {
                            // Delete old headlines and insert new ones
                            it.deleteAll()
                            it.insertOrUpdate(content)

                            if (metaData != null) {
                                it.insertOrUpdate(metaData)
                            }

                            // Save timestamp
                            saveTimestamp(SyncType.River)
                        }
                        val realm = newsRealmProvider.get()
                        realm.executeTransactionAsync(transaction, Realm.Transaction.OnSuccess {
                            Log.v("RealmMobileAPIClient", " -> NEWS all saved")
                            callback?.invoke(content, metaData, error)
                        }, Realm.Transaction.OnError { realmError ->
                            Log.e("RealmMobileAPIClient", " -> NEWS realmError: $realmError")
                            callback?.invoke(null, null, realmError)
                        })

                        return@fetchRiverList
                    }
                }

                callback?.invoke(null, null, error)
            }
        }
        else {
            // Like the latest deals cache, cached news is returned newest first by datePublished.
            callback?.invoke(newsRealmProvider.get().where(Content::class.java).sort("datePublished", Sort.DESCENDING).findAll(),
                    newsRealmProvider.get().where(MetaData::class.java).findFirst(), null)
            return null
        }
    }

    /**
     * Syncs every cached list, as after the news filters change. forceRefresh skips the freshness
     * check.
     */
    fun syncAll(forceRefresh: Boolean = false) {
        // The six syncs start one after another without waiting and without callbacks, so they
        // finish in any order and failures only reach the log. The returned Calls are dropped here
        // and cannot be cancelled. With forceRefresh false, each list refreshes only if it is
        // stale.
        syncRiverList(forceResync = forceRefresh)
        syncFeaturedList(forceResync = forceRefresh)
        syncFeaturedDealsList(forceResync = forceRefresh)
        syncLatestDealsList(forceResync = forceRefresh)
        syncProductCategoryList(forceResync = forceRefresh)
        // Positional arguments are needed because syncFenmeTraList declares no defaults.
        syncFenmeTraList(forceRefresh, null)
    }

    /**
     * The analytics event of each fetch, with the arguments its callers name.
     */
    private fun FirebaseAnalytics.logContentEvent(requestName: String, context: Context, edition: Edition? = null,
                                                  contentType: ContentType? = null, contentId: String? = null,
                                                  listSlug: String? = null, searchQuery: String? = null, error: String? = null): Unit =
        AnalyticsEventsKt.logContentEvent(this, requestName, context, edition, contentType, contentId, listSlug, null, null, searchQuery, error)

    /**
     * The default-argument forms the Java callers use: each set bit of mask takes that argument's
     * default (bit 0 for the first argument after the client).
     */
    companion object {
        // Infix and binds tighter than !=, so this reads as (this and (1 shl index)) != 0, which
        // is true when bit index is set. For example, mask 5 (binary 101) sets bits 0 and 2.
        private fun Int.bit(index: Int) = this and (1 shl index) != 0

        // Forwards to syncRiverList, with bits 0 to 8 standing for its nine arguments in order.
        // Mask 132 sets bits 2 and 7, which sends limit 40 and forceResync false and keeps every
        // other argument as given. The literals copy syncRiverList's defaults and must change with
        // them.
        @JvmStatic
        fun syncListDefault(client: RealmApiClient, contentTypes: Set<ContentType>?, featuredOnly: Boolean?, limit: Int?, since: Date?,
                            sortField: String?, sortOrder: String?, edition: Edition?, forceResync: Boolean?,
                            callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?, mask: Int, marker: Any?): Call<ListResponse<Content>>? =
            client.syncRiverList(if (mask.bit(0)) null else contentTypes, if (mask.bit(1)) false else featuredOnly, if (mask.bit(2)) 40 else limit,
                if (mask.bit(3)) null else since, if (mask.bit(4)) null else sortField, if (mask.bit(5)) null else sortOrder,
                if (mask.bit(6)) null else edition, if (mask.bit(7)) false else forceResync, if (mask.bit(8)) null else callback)

        // Bit 0 gives limit 40 and bit 2 gives forceResync false; mask 0 passes all four arguments
        // through unchanged.
        @JvmStatic
        fun syncLatestDealsListDefault(client: RealmApiClient, limit: Int?, since: Date?, forceResync: Boolean?,
                                       callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?, mask: Int, marker: Any?): Call<ListResponse<Content>>? =
            client.syncLatestDealsList(if (mask.bit(0)) 40 else limit, if (mask.bit(1)) null else since,
                if (mask.bit(2)) false else forceResync, if (mask.bit(3)) null else callback)

        // Bit 2 sets interests to null, the same as passing no interests; bit 3 gives forceResync
        // false, as in syncFeaturedList.
        @JvmStatic
        fun syncFeaturedListDefault(client: RealmApiClient, featuredOnly: Boolean?, edition: Edition?, interests: Collection<multiplatform.uds.model.Interest>?,
                                    forceResync: Boolean?, callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?, mask: Int, marker: Any?): Call<ListResponse<Content>>? =
            client.syncFeaturedList(if (mask.bit(0)) null else featuredOnly, if (mask.bit(1)) null else edition, if (mask.bit(2)) null else interests,
                if (mask.bit(3)) false else forceResync, if (mask.bit(4)) null else callback)

        // Bit 0 gives featuredOnly false, not null, matching syncProductCategoryList's own
        // default.
        @JvmStatic
        fun syncProductCategoryListDefault(client: RealmApiClient, featuredOnly: Boolean?, limit: Int?, edition: Edition?, forceResync: Boolean?,
                                           callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?, mask: Int, marker: Any?): Call<ListResponse<Content>>? =
            client.syncProductCategoryList(if (mask.bit(0)) false else featuredOnly, if (mask.bit(1)) null else limit, if (mask.bit(2)) null else edition,
                if (mask.bit(3)) false else forceResync, if (mask.bit(4)) null else callback)

        // Bit 1 gives limit 10. Mask 15 sets bits 0 to 3, which is the same as calling
        // syncFeaturedDealsList with no optional arguments at all.
        @JvmStatic
        fun syncFeaturedDealsListDefault(client: RealmApiClient, featuredOnly: Boolean?, limit: Int?, forceResync: Boolean?,
                                         callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?, mask: Int, marker: Any?): Call<ListResponse<Content>>? =
            client.syncFeaturedDealsList(if (mask.bit(0)) null else featuredOnly, if (mask.bit(1)) 10 else limit,
                if (mask.bit(2)) false else forceResync, if (mask.bit(3)) null else callback)
    }
}
