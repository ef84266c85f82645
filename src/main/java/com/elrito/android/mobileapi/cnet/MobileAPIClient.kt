package com.elrito.android.mobileapi.cnet

import android.content.Context
import android.util.Log

import com.elrito.android.mobileapi.BootstrapAPI
import com.elrito.android.mobileapi.DeeplinkAPI
import com.elrito.android.mobileapi.DeviceInfo
import com.elrito.android.mobileapi.Edition
import com.elrito.android.mobileapi.Interest
import com.elrito.android.mobileapi.InterestKt
import com.elrito.android.mobileapi.ListFilter
import com.elrito.android.mobileapi.ListFilterKt
import com.elrito.android.mobileapi.MobileAPI
import com.elrito.android.mobileapi.model.Bootstrap
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.ContentType
import com.elrito.android.mobileapi.model.Deeplink
import com.elrito.android.mobileapi.model.ListType
import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.mobileapi.responses.ItemResponse
import com.elrito.android.mobileapi.responses.ListResponse
import com.elrito.android.mobileapi.retrofit.ContentTypes

import retrofit2.Call

import java.util.Date

/**
 * Implementation for the Content API service.
 *
 * @constructor Create a new MobileAPIClient
 *
 * @param baseUrl The base URL of the service
 * @param deviceInfo Information about the device making the requests
 * @param debug The debug flag passed on to [MobileAPI]
 * @param context The [Context] used by the app
 * @param edition The default [Edition] used when making requests
 */
open class MobileAPIClient (
    baseUrl: String,
    deviceInfo: DeviceInfo,
    debug: Boolean,
    context: Context,
    edition: Edition? = null
) : MobileAPI(baseUrl, deviceInfo, context, debug, edition), BootstrapAPI, DeeplinkAPI, ListAPI, ItemAPI {

    /**
     * Holds only the log tag. It carries no shared client state.
     */
    companion object {

        /**
         * This tag marks every verbose log line from this client. At 21 characters it stays within
         * the 23-character tag limit that older Android releases enforce in Log.isLoggable.
         */
        private const val TAG = "CNET::MobileAPIClient"
    }

    /** The default Retrofit service for accessing MobileAPI */
    private val mobileAPIService: Router
        get() = retrofit.create(Router::class.java)

    /**
     * Formats and returns a bootstrap Retrofit call
     *
     * @param edition The [Edition] to use, uses the default service edition if `null`
     *
     * @return The bootstrap Retrofit call
     */
    private fun bootstrapNetworkRequest(edition: Edition?): Call<Bootstrap> {
        // A per-call edition wins over the client's default. If both are null, a null id is passed
        // and no edition is chosen here.
        return mobileAPIService.bootstrap(edition?.id ?: this.edition?.id)
    }

    /**
     * Formats and returns a deeplink Retrofit call
     *
     * @param url The URL for the deeplink
     *
     * @return The deeplink Retrofit call
     */
    private fun deeplinkNetworkRequest(url: String): Call<Deeplink> {
        // The URL is passed unchanged, so any validation or normalisation must happen before this
        // call.
        return mobileAPIService.deeplink(url)
    }

    /**
     * Formats and returns a latest featured deals list Retrofit call
     *
     * @param extended Whether to load with extended fields
     * @param relatedContent Whether to load with related content
     * @param limit The maximum limit of stories to load
     *
     * @return The featured deals latest list Retrofit call
     */
    private fun featuredDealsNetworkRequest(
        extended: Boolean?,
        relatedContent: Boolean?,
        limit: Int?
    ): Call<ListResponse<Content>> {
        // Featured deals take no edition, so the client's default edition is never sent for this
        // list.
        return mobileAPIService.featuredDeals(extended, relatedContent, limit)
    }

    /**
     * Formats and returns a featured stories list Retrofit call
     *
     * @param extended Whether to load with extended fields
     * @param edition The [Edition] to use, uses the default service edition if `null`
     * @param filters The filters to use
     * @param interests Users interests to provide personalized content
     *
     * @return The featured stories list Retrofit call
     */
    private fun featuredNetworkRequest(
        extended: Boolean?,
        edition: Edition?,
        filters: Set<ListFilter>?,
        interests: Set<Interest>?
    ): Call<ListResponse<Content>> {
        // Null filter or interest sets are sent as null and are not converted to strings. Non-null
        // sets are flattened with getFilterString and getIdString.
        return mobileAPIService.featuredList(extended,
            edition?.id ?: this.edition?.id,
            filters?.let { ListFilterKt.getFilterString(it) },
            interests?.let { InterestKt.getIdString(it) }
        )
    }

    /**
     * Formats and returns an item Retrofit call
     *
     * @param contentType The [ContentType] of the item
     * @param contentId The ID for the item
     * @param edition The [Edition] or use the default service edition if `null`
     * @param videoAdPosition The [VideoAdPosition] to use for ads
     * @param embeddedVideosAdPosition The [VideoAdPosition] to use for ads to related content
     *
     * @return The item Retrofit call
     */
    private fun itemNetworkRequest(
        contentType: ContentType,
        contentId: String,
        edition: Edition?,
        videoAdPosition: VideoAdPosition?,
        embeddedVideosAdPosition: VideoAdPosition?
    ): Call<ItemResponse<Content>> {
        // contentType and contentId are required, while every other argument may be null. The two
        // ad positions have the same type, so their order must match item.
        return mobileAPIService.item(
            contentType,
            contentId,
            edition?.id ?: this.edition?.id,
            videoAdPosition,
            embeddedVideosAdPosition
        )
    }

    /**
     * Formats and returns a latest deals list Retrofit call
     *
     * @param limit The maximum limit of stories to load
     * @param upToDate The date to use as end range to load deals from
     *
     * @return The latest deals list Retrofit call
     */
    private fun latestDealsNetworkRequest(
        limit: Int?,
        upToDate: Date?
    ): Call<ListResponse<Content>> {
        // Uses the same millisecond-to-second conversion as the river list, so the same 32-bit
        // wrap applies to distant dates. This call takes only a limit and an end date. No edition
        // is sent, so neither the caller's edition nor the service default applies here.
        return mobileAPIService.latestDeals(limit, upToDate?.let { (upToDate.time / 1000L).toInt() })
    }

    /**
     * Formats and returns a product articles list Retrofit call
     *
     * @return The product articles list Retrofit call
     */
    private fun fenmeTraNetworkRequest(): Call<ListResponse<Content>> {
        // Calls productCategoriesList with no arguments. Unlike productCategoriesNetworkRequest,
        // it sends no extended flag, no limit and no edition, so the default edition is not
        // applied.
        return mobileAPIService.productCategoriesList()
    }

    /**
     * Formats and returns a products categories list Retrofit call
     *
     * @param extended Whether to load with extended fields
     * @param limit The maximum limit of stories to load
     * @param edition The [Edition] to use, uses the default service edition if `null`
     *
     * @return The product categories list Retrofit call
     */
    private fun productCategoriesNetworkRequest(
        extended: Boolean?,
        limit: Int?,
        edition: Edition?
    ): Call<ListResponse<Content>> {
        // Argument order is extended, limit, then edition, with the edition falling back to the
        // client default.
        return mobileAPIService.productCategoriesList(extended, limit, edition?.id ?: this.edition?.id)
    }

    /**
     * Formats and returns a related videos list Retrofit call
     *
     * @param contentType The [ContentType] to load related videos for
     * @param contentId The ID of the item to load videos for
     * @param limit The maximum limit of videos to load
     * @param upToDate The date to use as end range to load videos from
     * @param videoAdPosition The [VideoAdPosition] to use for ads
     * @param embeddedVideosAdPosition The [VideoAdPosition] to use for ads to related content
     *
     * @return The related videos list Retrofit call
     */
    private fun relatedVideosRequest(
        contentType: ContentType,
        contentId: String,
        limit: Int? = null,
        upToDate: Date? = null,
        videoAdPosition: VideoAdPosition?,
        embeddedVideosAdPosition: VideoAdPosition?
    ): Call<ListResponse<Content>> {
        // The request shares its parameters with the river list. limit and upToDate default to
        // null here, but fetchRelatedVideos always passes both explicitly. videoAdPosition and
        // embeddedVideosAdPosition have the same type, so their order matters.
        return mobileAPIService.relatedVideos(
            contentType,
            contentId,
            limit,
            upToDate?.let { (upToDate.time / 1000L).toInt() },
            videoAdPosition,
            embeddedVideosAdPosition
        )
    }

    /**
     * Formats and returns a river list Retrofit call
     *
     * @param contentTypes The array of [ContentType]s to load river items for
     * @param extended Whether to load with extended fields
     * @param limit The maximum limit of stories to load
     * @param upToDate The date to use as end range to load stories from
     * @param topic The topic / tag to filter the list by
     * @param collection The collection id to fetch
     * @param edition The [Edition] to use, uses the default service edition if `null`
     * @param videoAdPosition The [VideoAdPosition] to use for ads
     * @param embeddedVideosAdPosition The [VideoAdPosition] to use for ads to related content
     * @param filters The filters to use
     *
     * @return The list of river Retrofit calls
     */
    private fun riverNetworkRequest(
        contentTypes: Set<ContentType>?,
        extended: Boolean?,
        limit: Int?,
        upToDate: Date?,
        topic: String?,
        collection: String?,
        edition: Edition?,
        videoAdPosition: VideoAdPosition?,
        embeddedVideosAdPosition: VideoAdPosition?,
        filters: Set<ListFilter>?
    ): Call<ListResponse<Content>> {
        // Converts the nullable set into the ContentTypes value that riverList takes. A null set
        // is passed through to buildWith rather than skipped here.
        val types: ContentTypes? = ContentTypes.buildWith(contentTypes)
        // Date.time is in milliseconds, so dividing by 1000 gives whole epoch seconds, and toInt
        // keeps only the low 32 bits. For example, 1_700_000_000_123 ms becomes 1_700_000_000. Any
        // seconds value above Int.MAX_VALUE (2_147_483_647) wraps to a negative number instead of
        // failing. For dates before 1970, Long division truncates toward zero, so -1_500 ms
        // becomes -1, not -2. A null date stays null.
        val upToDateEpoch = upToDate?.let { (upToDate.time / 1000L).toInt() }

        // The arguments are positional, so their order must match riverList exactly. topic and
        // collection are both String?, and so are the edition id and filter string.
        // videoAdPosition and embeddedVideosAdPosition share a type too. Swapping any of these
        // pairs still compiles but sends values under the wrong parameter.
        return mobileAPIService.riverList(types,
            extended,
            limit,
            upToDateEpoch,
            topic,
            collection,
            edition?.id ?: this.edition?.id,
            videoAdPosition,
            embeddedVideosAdPosition,
            filters?.let { ListFilterKt.getFilterString(it) }
        )
    }

    /**
     * Formats and returns a search list Retrofit call
     *
     * @param searchQuery The search query
     * @param contentTypes The array of [ContentType]s to perform filtered search for
     * @param extended The boolean value whether to load with extended fields
     * @param limit The value for the number of stories to load
     * @param edition The [Edition] to use, uses the default service edition if `null`
     *
     * @return The list of search Retrofit calls
     */
    private fun searchNetworkRequest(
        searchQuery: String,
        contentTypes: Set<ContentType>?,
        extended: Boolean?,
        limit: Int?,
        edition: Edition?
    ): Call<ListResponse<Content>> {
        // Content types are wrapped the same way as for the river list, so a null set reaches
        // buildWith.
        val types: ContentTypes? = ContentTypes.buildWith(contentTypes)
        // The query is forwarded exactly as given. Only the edition has a fallback, to the client
        // default.
        return mobileAPIService.searchList(searchQuery, types, extended, limit, edition?.id ?: this.edition?.id)
    }

    /**
     * Formats and returns a smart search list Retrofit call
     *
     * @param searchQuery The search query
     * @param edition The [Edition] to use, uses the default service edition if `null`
     *
     * @return The list of smart search Retrofit calls
     */
    private fun smartSearchNetworkRequest(
            searchQuery: String,
            edition: Edition?
    ): Call<ListResponse<Content>> {
        // Smart search takes only the query and an edition. It has no content-type, limit or
        // extended options.
        return mobileAPIService.smartSearchList(searchQuery, edition?.id ?: this.edition?.id)
    }

    /**
     * Formats and returns a video series list Retrofit call
     *
     * @param extended Whether to load with extended fields
     * @param relatedContent Whether to load with related content
     * @param edition The [Edition] to use, uses the default service edition if `null`
     *
     * @return The video series list Retrofit call
     */
    private fun videoSeriesNetworkRequest(
        extended: Boolean?,
        relatedContent: Boolean?,
        edition: Edition?
    ): Call<ListResponse<Content>> {
        // extended and relatedContent are adjacent Boolean? arguments, so swapping them compiles
        // but changes the request.
        return mobileAPIService.videoSeriesList(extended, relatedContent, edition?.id ?: this.edition?.id)
    }

    /**
     * Fetches and executes a bootstrap call
     *
     * @param edition The [Edition] to use, uses the default service edition if `null`
     * @param callback Callback to inspect response
     *
     * @return The bootstrap Retrofit call
     */
    override fun fetchBootstrap(
        edition: Edition?,
        callback: ((Bootstrap?, MetaData?, Throwable?) -> Unit)?
    ): Call<Bootstrap> {
        // Logging
        Log.v(TAG, "fetchBootstrap")

        // Fetch response
        val call = bootstrapNetworkRequest(edition)

        // Execute network call
        call.enqueue(responseCallback(callback))

        // Return call
        return call
    }

    /**
     * Fetches and executes a deeplink call
     *
     * @param url The URL for the deeplink
     * @param callback Callback to inspect response
     *
     * @return The deeplink Retrofit call
     */
    override fun fetchDeeplink(
        url: String,
        callback: ((Deeplink?, MetaData?, Throwable?) -> Unit)?
    ): Call<Deeplink> {
        // Logging
        Log.v(TAG, "fetchDeeplink")

        // Fetch response
        val call = deeplinkNetworkRequest(url)

        // Execute network call
        call.enqueue(responseCallback(callback))

        // Return call
        return call
    }

    /**
     * Fetches and executes a featured deals list call
     *
     * @param extended The boolean value whether to load with extended fields
     * @param relatedContent The boolean value whether to load with related content
     * @param limit The value for the number of stories to load
     * @param callback Callback to inspect response
     *
     * @return The featured deals latest list Retrofit call
     */
    override fun fetchFeaturedDealsList(
        extended: Boolean?,
        relatedContent: Boolean?,
        limit: Int?,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>> {
        // Logging
        Log.v(TAG, "fetchFeaturedDealsList -> extended: $extended | relatedContent: $relatedContent | limit: $limit")

        // Fetch response
        val call = featuredDealsNetworkRequest(extended, relatedContent, limit)

        // Execute network call
        call.enqueue(listResponseCallback(callback))

        // Return call
        return call
    }

    /**
     * Fetches and executes a featured stories list call
     *
     * @param extended The boolean value whether to load with extended fields
     * @param edition The [Edition] to use, uses the default service edition if `null`
     * @param filters The filters to use
     * @param interests The users interests
     * @param callback Callback to inspect response
     *
     * @return The featured stories list Retrofit call
     */
    override fun fetchFeaturedList(
        extended: Boolean?,
        edition: Edition?,
        filters: Set<ListFilter>?,
        interests: Set<Interest>?,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>> {
        // Logging
        Log.v(TAG, "fetchFeaturedList -> extended: $extended | edition: $edition | filters: $filters | interests: $interests")

        // Fetch response
        val call = featuredNetworkRequest(extended, edition, filters, interests)

        // Execute network call
        call.enqueue(listResponseCallback(callback))

        // Return call
        return call
    }

    /**
     * Fetches and executes an item call
     *
     * @param contentType The [ContentType] of the item
     * @param contentId The ID for the item
     * @param edition The [Edition] or use the default service edition if `null`
     * @param videoAdPosition The [VideoAdPosition] to use for ads
     * @param embeddedVideosAdPosition The [VideoAdPosition] to use for ads to related content
     * @param callback Callback to inspect response
     *
     * @return The item Retrofit call
     */
    override fun fetchItem(
        contentType: ContentType,
        contentId: String,
        edition: Edition?,
        videoAdPosition: VideoAdPosition?,
        embeddedVideosAdPosition: VideoAdPosition?,
        callback: ((Content?, MetaData?, Throwable?) -> Unit)?
    ): Call<ItemResponse<Content>> {
        // Logging
        Log.v(TAG, "fetchItem -> contentTypes: $contentType | contentId: $contentId | edition: $edition | videoAdPosition: $videoAdPosition | embeddedVideosAdPosition: $embeddedVideosAdPosition")

        // Fetch response
        val call = itemNetworkRequest(contentType, contentId, edition, videoAdPosition, embeddedVideosAdPosition)

        // Execute network call
        call.enqueue(itemResponseCallback(callback))

        // Return call
        return call
    }

    /**
     * Fetches and executes an item call without video ad positions
     *
     * @param contentType The [ContentType] of the item
     * @param contentId The ID for the item
     * @param edition The [Edition] or use the default service edition if `null`
     * @param callback Callback to inspect response
     *
     * @return The item Retrofit call
     */
    override fun fetchItem(
        contentType: ContentType,
        contentId: String,
        edition: Edition?,
        callback: ((Content?, MetaData?, Throwable?) -> Unit)?
    ): Call<ItemResponse<Content>> {
        // Delegates with both ad positions null. The returned call has already been enqueued by
        // the full overload, and a Retrofit Call can run only once. The caller may cancel it but
        // must use clone() to run the request again.
        return fetchItem(contentType, contentId, edition, null, null, callback)
    }

    /**
     * Fetches and executes a latest deals list call
     *
     * @param limit The value for the number of stories to load
     * @param upToDate The date to use as end range to load deals from
     * @param callback Callback to inspect response
     *
     * @return The latest deals list Retrofit call
     */
    override fun fetchLatestDealsList(
        limit: Int?,
        upToDate: Date?,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>> {
        // Logging
        Log.v(TAG, "fetchLatestDealsList -> limit: $limit | upToDate: $upToDate")

        // Fetch response
        val call = latestDealsNetworkRequest(limit, upToDate)

        // Execute network call
        call.enqueue(listResponseCallback(callback))

        // Return call
        return call
    }

    /**
     * Fetches and executes a latest product articles list call
     *
     * @param callback Callback to inspect response
     *
     * @return The product articles list Retrofit call
     */
    override fun fetchFenmeTraList(callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?): Call<ListResponse<Content>> {
        // Logging
        Log.v(TAG, "fetchFenmeTraList")

        // Fetch response
        val call = fenmeTraNetworkRequest()

        // Execute network call
        call.enqueue(listResponseCallback(callback))

        // Return call
        return call
    }

    /**
     * Fetches and executes a product categories list call
     *
     * @param extended Whether to load with extended fields
     * @param limit The maximum limit of stories to load
     * @param edition The [Edition] to use, uses the default service edition if `null`
     * @param callback Callback to inspect response
     *
     * @return The product categories list Retrofit call
     */
    override fun fetchProductCategoriesList(
        extended: Boolean?,
        limit: Int?,
        edition: Edition?,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>> {
        // Logging
        Log.v(TAG, "fetchProductCategoriesList -> extended: $extended | limit: $limit | edition: $edition")

        // Fetch response
        val call = productCategoriesNetworkRequest(extended, limit, edition)

        // Execute network call
        call.enqueue(listResponseCallback(callback))

        // Return call
        return call
    }

    /**
     * Fetches and executes a related videos list call
     *
     * @param contentType The [ContentType] to load related videos for
     * @param contentId The ID of the item to load videos for
     * @param limit The maximum limit of videos to load
     * @param upToDate The date to use as end range to load videos from
     * @param videoAdPosition The [VideoAdPosition] to use for ads
     * @param embeddedVideosAdPosition The [VideoAdPosition] to use for ads to related content
     * @param callback Callback to inspect response
     *
     * @return The related videos list Retrofit call
     */
    override fun fetchRelatedVideos(
        contentType: ContentType,
        contentId: String,
        limit: Int?,
        upToDate: Date?,
        videoAdPosition: VideoAdPosition?,
        embeddedVideosAdPosition: VideoAdPosition?,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>> {
        // Logging
        Log.v(TAG, "fetchRelatedVideos -> contentType: $contentType | contentId: $contentId | limit: $limit | upToDate: $upToDate | videoAdPosition: $videoAdPosition | embeddedVideosAdPosition: $embeddedVideosAdPosition")

        // Fetch response
        val call = relatedVideosRequest(contentType, contentId, limit, upToDate, videoAdPosition, embeddedVideosAdPosition)

        // Execute network call
        call.enqueue(listResponseCallback(callback))

        // Return call
        return call
    }

    /**
     * Fetches and executes a river list call
     *
     * @param contentTypes The array of [ContentType]s to load river items for
     * @param extended Whether to load with extended fields
     * @param limit The maximum limit of stories to load
     * @param upToDate The date to use as end range to load stories from
     * @param topic The topic / tag to filter the list by
     * @param collection The collection id to fetch
     * @param edition The [Edition] to use, uses the default service edition if `null`
     * @param videoAdPosition The [VideoAdPosition] to use for ads
     * @param embeddedVideosAdPosition The [VideoAdPosition] to use for ads to related content
     * @param filters The filters to use
     * @param callback Callback to inspect response
     *
     * @return The list of river Retrofit calls
     */
    override fun fetchRiverList(
        contentTypes: Set<ContentType>?,
        extended: Boolean?,
        limit: Int?,
        upToDate: Date?,
        topic: String?,
        collection: String?,
        edition: Edition?,
        videoAdPosition: VideoAdPosition?,
        embeddedVideosAdPosition: VideoAdPosition?,
        filters: Set<ListFilter>?,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>> {
        // Logging
        Log.v(TAG, "fetchRiverList -> contentTypes: $contentTypes | extended: $extended | limit: $limit | upToDate: $upToDate | topic: $topic | collection: $collection | edition: $edition | videoAdPosition: $videoAdPosition | embeddedVideosAdPosition: $embeddedVideosAdPosition | filters: $filters")

        // Fetch response
        val call = riverNetworkRequest(
            contentTypes, extended, limit, upToDate, topic, collection, edition,
            videoAdPosition, embeddedVideosAdPosition, filters
        )

        // Execute network call
        call.enqueue(listResponseCallback(callback))

        // Return call
        return call
    }

    /**
     * Shorter overload without ad positions or filters. It delegates to the full fetchRiverList,
     * so logging, the edition fallback and enqueueing happen in one place only.
     */
    override fun fetchRiverList(
        contentTypes: Set<ContentType>?,
        extended: Boolean?,
        limit: Int?,
        upToDate: Date?,
        topic: String?,
        collection: String?,
        edition: Edition?,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>> {
        // The three nulls fill videoAdPosition, embeddedVideosAdPosition and filters, in that
        // order. Reordering the full overload's parameters would silently shift these nulls onto
        // other arguments of the same nullable type.
        return fetchRiverList(contentTypes,
            extended,
            limit,
            upToDate,
            topic,
            collection,
            edition,
            null,
            null,
            null,
            callback
        )
    }

    /**
     * Fetches and executes a search list call
     *
     * @param searchQuery The search query
     * @param contentTypes The array of [ContentType]s to perform filtered search for
     * @param extended The boolean value whether to load with extended fields
     * @param limit The value for the number of stories to load
     * @param edition The [Edition] to use, uses the default service edition if `null`
     * @param callback Callback to inspect response
     *
     * @return The list of search Retrofit calls
     */
    override fun fetchSearchList(
        searchQuery: String,
        contentTypes: Set<ContentType>?,
        extended: Boolean?,
        limit: Int?,
        edition: Edition?,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>> {
        // Logging
        Log.v(TAG, "fetchSearchList -> searchQuery: $searchQuery | contentTypes: $contentTypes | extended: $extended | limit: $limit | edition: $edition")

        // Fetch response
        val call = searchNetworkRequest(searchQuery, contentTypes, extended, limit, edition)

        // Execute network call
        call.enqueue(listResponseCallback(callback))

        // Return call
        return call
    }

    /**
     * Fetches and executes a smart search list call
     *
     * @param searchQuery The search query
     * @param edition The [Edition] to use, uses the default service edition if `null`
     * @param callback Callback to inspect response
     *
     * @return The list of smart search Retrofit calls
     */
    override fun fetchSmartSearchList(
            searchQuery: String,
            edition: Edition?,
            callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>> {
        // Logging
        Log.v(TAG, "fetchSmartSearchList -> searchQuery: $searchQuery | edition: $edition")

        // Fetch response
        val call = smartSearchNetworkRequest(searchQuery, edition)

        // Execute network call
        call.enqueue(listResponseCallback(callback))

        // Return call
        return call
    }

    /**
     * Fetches and executes a universal list call
     *
     * @param listType The type of list to fetch
     * @param slug The slug for the list
     * @param start The starting index item number to load from
     * @param limit The number of items to load
     * @param fromDate The date to use as start range to load items from
     * @param sort The sort order to request
     * @param upToDate The date to use as end range to load items from
     * @param extended Whether to load with extended fields
     * @param relatedContent Whether to load with related content
     * @param contentTypes The array of [ContentType]s to load river items for
     * @param videoAdPosition The [VideoAdPosition] to use for ads
     * @param embeddedVideosAdPosition The [VideoAdPosition] to use for ads to related content
     * @param edition The [Edition] to use, uses the default service edition if `null`
     * @param callback Callback to inspect response
     *
     * @return The list of universal Retrofit calls
     */
    override fun fetchUniversalList(
        listType: ListType,
        slug: String?,
        start: Int?,
        limit: Int?,
        fromDate: Date?,
        sort: String?,
        upToDate: Date?,
        extended: Boolean?,
        relatedContent: Boolean?,
        contentTypes: Set<ContentType>?,
        videoAdPosition: VideoAdPosition?,
        embeddedVideosAdPosition: VideoAdPosition?,
        edition: Edition?,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>> {
        // Logging
        Log.v(TAG, "fetchUniversalList -> listType: $listType | slug: $slug | start: $start | limit: $limit | fromDate: $fromDate | sort: $sort | upToDate: $upToDate | extended: $extended | relatedContent: $relatedContent | contentTypes: $contentTypes | videoAdPosition: $videoAdPosition | embeddedVideosAdPosition: $embeddedVideosAdPosition | edition: $edition")

        // The service receives whatever ListType.toString returns. Changing that string form
        // changes the request, even though the enum value itself stays the same.
        val listTypeString = listType.toString()

        // Built on every call, including when contentTypes is null. The null case is left to
        // ContentTypes.buildWith.
        val types = ContentTypes.buildWith(contentTypes)

        // Start of the date range, converted the same way as upToDate: milliseconds divided by
        // 1000, then truncated to Int. A null fromDate stays null rather than becoming 0.
        val fromDateEpoch = fromDate?.let { (fromDate.time / 1000L).toInt() }

        // End of the date range, in whole epoch seconds. Nothing here checks that fromDate comes
        // before upToDate; both are forwarded as given.
        val upToDateEpoch = upToDate?.let { (upToDate.time / 1000L).toInt() }

        // Fetch response
        val call = mobileAPIService.universalList(
            listType = listTypeString,
            // A list without an id (e.g. all deals) asks for "list/deals/": Retrofit rejects a null path value.
            contentId = slug ?: "",
            start = start,
            limit = limit,
            fromDate = fromDateEpoch,
            sort = sort,
            upToDate = upToDateEpoch,
            extended = extended,
            relatedContent = relatedContent,
            contentTypes = types,
            videoAdPosition = videoAdPosition,
            embeddedVideosAdPosition = embeddedVideosAdPosition,
            edition = edition?.id ?: this.edition?.id
        )

        // Execute network call
        call.enqueue(listResponseCallback(callback))

        // Return call
        return call
    }

    /**
     * Fetches and executes a video series list call
     *
     * @param extended Whether to load with extended fields
     * @param relatedContent Whether to load with related content
     * @param edition The [Edition] to use, uses the default service edition if `null`
     * @param callback Callback to inspect response
     *
     * @return The video series list Retrofit call
     */
    override fun fetchVideoSeriesList(
        extended: Boolean?,
        relatedContent: Boolean?,
        edition: Edition?,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)?
    ): Call<ListResponse<Content>> {
        // Logging
        Log.v(TAG, "fetchVideoSeriesList -> extended: $extended | relatedContent: $relatedContent | edition: $edition")

        // Fetch request
        val call = videoSeriesNetworkRequest(extended, relatedContent, edition)

        // Execute network call
        call.enqueue(listResponseCallback(callback))

        // Return call
        return call
    }
}
