package com.elrito.android.mobileapi.cnet

import com.elrito.android.mobileapi.model.Bootstrap
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.ContentType
import com.elrito.android.mobileapi.model.Deeplink
import com.elrito.android.mobileapi.responses.ItemResponse
import com.elrito.android.mobileapi.responses.ListResponse
import com.elrito.android.mobileapi.retrofit.ContentTypes

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Routes of the mobile API.
 */
interface Router {

    /**
     * Retrieves the bootstrap parameters of the app.
     *
     * @param edition The edition identifier.
     */
    @GET("/mobileapi/v2.5/bootstrap/")
    fun bootstrap(
        @Query("edition") edition: String? = null
    ): Call<Bootstrap>

    /**
     * Generates a deep link into the app for the page at the given URL.
     *
     * @param uri URL string representing the site or app page that a deep link response is generated for.
     */
    @GET("/mobileapi/v2.5/deeplink/")
    fun deeplink(
        @Query("url") uri: String
    ): Call<Deeplink>

    /**
     * Featured List
     *
     * @param extended Determines whether or not the full content object is provided in the response.
     * @param edition The edition identifier.
     * @param fq The filter query parameter, a string of conditional matching query values.
     * @param interests A comma separated list of content interests.
     */
    @GET("/mobileapi/v2.5/list/featured/")
    fun featuredList(
        @Query("extended") extended: Boolean? = null,
        @Query("edition") edition: String? = null,
        @Query("fq") fq: String? = null,
        @Query("interests") interests: String? = null
    ): Call<ListResponse<Content>>

    /**
     * ITEM (CONTENT_TYPE, CONTENT_ID)
     *
     * Returns a single item based on the content_type and content_id parameter values supplied.
     *
     * @param contentType The content type of the item.
     * @param contentId Unique identifier of the content item.
     * @param edition The edition identifier.
     * @param videoAdPosition Video position on which video ads will be inserted.
     * @param embeddedVideosAdPosition Video position on which video ads will be inserted for embedded videos.
     */
    @GET("/mobileapi/v2.5/item/{content_type}/{content_id}/")
    fun item(
        @Path("content_type") contentType: ContentType,
        @Path("content_id") contentId: String,
        @Query("edition") edition: String? = null,
        @Query("videoAdPosition") videoAdPosition: VideoAdPosition? = null,
        @Query("embeddedVideosAdPosition") embeddedVideosAdPosition: VideoAdPosition? = null
    ): Call<ItemResponse<Content>>

    /**
     * Deals: Latest list
     *
     * @param limit Maximum number of items that will be returned in the response.
     * @param upToDate Flag to return only items that are up-to-date.
     */
    @GET("/mobileapi/v2.5/list/deals-latest/")
    fun latestDeals(
        @Query("limit") limit: Int? = null,
        @Query("upToDate") upToDate: Int? = null
    ): Call<ListResponse<Content>>

    /**
     * Deals: Featured List
     *
     * @param extended Determines if a complete content object is delivered with the response. Default is false.
     * @param relatedContent Flag indicating whether or not to display related content for the item. Default is true.
     * @param limit Maximum number of items that will be returned in the response.
     */
    @GET("/mobileapi/v2.5/list/deals-featured/")
    fun featuredDeals(
        @Query("extended") extended: Boolean? = false,
        @Query("relatedContent") relatedContent: Boolean? = true,
        @Query("limit") limit: Int? = null
    ): Call<ListResponse<Content>>

    /**
     * Related Videos List
     *
     * @param contentType The content type of the item.
     * @param contentId Unique identifier of the content item.
     * @param limit Maximum number of items that will be returned in the response.
     * @param upToDate Flag to return only items that are up-to-date.
     * @param videoAdPosition Video position on which video ads will be inserted.
     * @param embeddedVideosAdPosition Video position on which video ads will be inserted for embedded videos.
     */
    @GET("/mobileapi/v2.5/list/related-videos/{content_type}/{content_id}/")
    fun relatedVideos(
        @Path("content_type") contentType: ContentType,
        @Path("content_id") contentId: String,
        @Query("limit") limit: Int? = null,
        @Query("upToDate") upToDate: Int? = null,
        @Query("videoAdPosition") videoAdPosition: VideoAdPosition? = null,
        @Query("embeddedVideosAdPosition") embeddedVideosAdPosition: VideoAdPosition? = null
    ): Call<ListResponse<Content>>

    /**
     * Site Search - a keyword search.
     *
     * @param query Search query string.
     * @param contentTypes The content types to search in.
     * @param extended Determines whether or not the full content object is provided in the response. Default is false.
     * @param limit Maximum number of items that will be returned in the response.
     * @param edition The edition identifier.
     */
    @GET("/mobileapi/v2.5/list/search/{search_query}/")
    fun searchList(
        @Path("search_query") query: String,
        @Query("contentTypes") contentTypes: ContentTypes? = null,
        @Query("extended") extended: Boolean? = false,
        @Query("limit") limit: Int? = null,
        @Query("edition") edition: String? = null
    ): Call<ListResponse<Content>>

    /**
     * Smart Search
     *
     * Finds the best matching content types and facets for the search query string.
     *
     * @param query The search query string.
     * @param edition The edition identifier.
     */
    @GET("/mobileapi/v2.5/list/smartsearch/{search_query}/")
    fun smartSearchList(
        @Path("search_query") query: String,
        @Query("edition") edition: String? = null
    ): Call<ListResponse<Content>>

    /**
     * Product Categories List
     *
     * @param extended Determines whether or not the full content object is provided in the response.
     * @param limit Maximum number of items that will be returned in the response.
     * @param edition The edition identifier.
     */
    @GET("/mobileapi/v2.5/list/productcategories/")
    fun productCategoriesList(
        @Query("extended") extended: Boolean? = null,
        @Query("limit") limit: Int? = null,
        @Query("edition") edition: String? = null
    ): Call<ListResponse<Content>>

    /**
     * Product Articles List
     */
    @GET("/mobileapi/v2.5/list/fenmetra/")
    fun productCategoriesList(): Call<ListResponse<Content>>

    /**
     * Latest Series Videos List
     *
     * @param extended Determines whether or not the full content object is provided in the response. Default is false.
     * @param relatedContent Flag indicating whether or not to display related content for the item. Default is true.
     * @param edition The edition identifier.
     */
    @GET("/mobileapi/v2.5/list/latest-series-videos/")
    fun videoSeriesList(
        @Query("extended") extended: Boolean? = false,
        @Query("relatedContent") relatedContent: Boolean? = true,
        @Query("edition") edition: String? = null
    ): Call<ListResponse<Content>>

    /**
     * River List
     *
     * @param contentTypes The content types to include.
     * @param extended Determines whether or not the full content object is provided in the response.
     * @param limit Maximum number of content items per request.
     * @param upToDate Flag to return only items that are up-to-date.
     * @param topic A comma delimited list of related topics.
     * @param collection The filter collection parameter, used to identify a collection version.
     * @param edition The edition identifier.
     * @param videoAdPosition Video position on which video ads will be inserted.
     * @param embeddedVideosAdPosition Video position on which video ads will be inserted for embedded videos.
     * @param filterQuery The filter query string.
     */
    @GET("/mobileapi/v2.5/list/river/")
    fun riverList(
        @Query("contentTypes") contentTypes: ContentTypes? = null,
        @Query("extended") extended: Boolean? = null,
        @Query("limit") limit: Int? = null,
        @Query("upToDate") upToDate: Int? = null,
        @Query("topic") topic: String? = null,
        @Query("collection") collection: String? = null,
        @Query("edition") edition: String? = null,
        @Query("videoAdPosition") videoAdPosition: VideoAdPosition? = null,
        @Query("embeddedVideosAdPosition") embeddedVideosAdPosition: VideoAdPosition? = null,
        @Query("fq") filterQuery: String? = null
    ): Call<ListResponse<Content>>

    /**
     * UNIVERSAL LIST
     *
     * Returns the list of the given list type, optionally for a content id.
     */
    @GET("/mobileapi/v2.5/list/{list_type}/{content_id}")
    fun universalList(
        @Path("list_type") listType: String,
        @Path("content_id") contentId: String? = "",
        @Query("start") start: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("fromDate") fromDate: Int? = null,
        @Query("sort") sort: String? = null,
        @Query("upToDate") upToDate: Int? = null,
        @Query("extended") extended: Boolean? = null,
        @Query("relatedContent") relatedContent: Boolean? = null,
        @Query("contentTypes") contentTypes: ContentTypes? = null,
        @Query("videoAdPosition") videoAdPosition: VideoAdPosition? = null,
        @Query("embeddedVideosAdPosition") embeddedVideosAdPosition: VideoAdPosition? = null,
        @Query("edition") edition: String? = null
    ): Call<ListResponse<Content>>
}
