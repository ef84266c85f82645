/*
 * Declares the list-fetching contract on top of the base ListAPI: each method returns a Retrofit
 * Call typed to ListResponse of Content and also takes an optional callback that receives the
 * list, its metadata or a Throwable. Paging, date windows, content-type sets, video ad positions
 * and edition are nullable parameters, mostly defaulting to null, so a caller names only what it
 * needs. Kotlin does not let overriding methods redeclare default values, so the defaults written
 * here are the ones every caller gets.
 */
package com.elrito.android.mobileapi.cnet

import com.elrito.android.mobileapi.Edition
import com.elrito.android.mobileapi.Interest
import com.elrito.android.mobileapi.ListFilter
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.ContentType
import com.elrito.android.mobileapi.model.ListType
import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.mobileapi.responses.ListResponse
import java.util.Date
import retrofit2.Call

interface ListAPI : com.elrito.android.mobileapi.ListAPI {
    /**
     * useCache defaults to false rather than null, so leaving it out is not the same as passing
     * null explicitly.
     */
    fun fetchFeaturedList(
        useCache: Boolean? = false,
        edition: Edition? = null,
        filters: Set<ListFilter>? = null,
        interests: Set<Interest>? = null,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ListResponse<Content>>

    /**
     * Only listType is required; sendSiteFQDNHeader is the only parameter here that defaults to
     * true, so a caller must pass false to turn it off.
     */
    fun fetchUniversalList(
        listType: ListType,
        id: String? = null,
        offset: Int? = null,
        max: Int? = null,
        startDate: Date? = null,
        category: String? = null,
        endDate: Date? = null,
        randomize: Boolean? = false,
        sendSiteFQDNHeader: Boolean? = true,
        contentTypes: Set<ContentType>? = null,
        midrollAdPosition: VideoAdPosition? = null,
        preRollAdPosition: VideoAdPosition? = null,
        edition: Edition? = null,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ListResponse<Content>>

    /**
     * max has no default, so every call must supply it, though null is accepted.
     */
    fun fetchLatestDealsList(
        max: Int?,
        startDate: Date? = null,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ListResponse<Content>>

    fun fetchRiverList(
        contentTypes: Set<ContentType>? = null,
        useCache: Boolean? = false,
        max: Int? = null,
        startDate: Date? = null,
        category: String? = null,
        subCategory: String? = null,
        edition: Edition? = null,
        midrollAdPosition: VideoAdPosition? = null,
        preRollAdPosition: VideoAdPosition? = null,
        filters: Set<ListFilter>? = null,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ListResponse<Content>>

    fun fetchProductCategoriesList(
        useCache: Boolean? = false,
        offset: Int? = null,
        edition: Edition? = null,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ListResponse<Content>>

    fun fetchFenmeTraList(
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ListResponse<Content>>

    /**
     * Unlike the other list methods, max defaults to 10 here, while randomize defaults to null
     * rather than false.
     */
    fun fetchFeaturedDealsList(
        useCache: Boolean? = false,
        randomize: Boolean? = null,
        max: Int? = 10,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ListResponse<Content>>

    fun fetchSmartSearchList(
        smartSearch: String,
        edition: Edition? = null,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ListResponse<Content>>


    fun fetchRelatedVideos(
        contentType: ContentType,
        id: String,
        max: Int? = null,
        startDate: Date? = null,
        midrollAdPosition: VideoAdPosition? = null,
        preRollAdPosition: VideoAdPosition? = null,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ListResponse<Content>>

    /**
     * randomize defaults to true here, the opposite of fetchUniversalList.
     */
    fun fetchVideoSeriesList(
        useCache: Boolean? = false,
        randomize: Boolean? = true,
        edition: Edition? = null,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ListResponse<Content>>
}
