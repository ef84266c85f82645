package com.elrito.android.mobileapi

import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.ContentType
import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.mobileapi.responses.ListResponse
import retrofit2.Call
import java.util.Date

/**
 * Provides access to list APIs.
 */
interface ListAPI {
    /**
     * Fetches the river list of items.
     *
     * @param types The content types to include in the response.
     * @param featured Whether to filter for featured items.
     * @param limit Limits the size of the response.
     * @param updatedSince Filters content for items updated after the specified Date.
     * @param updatedSinceToken An update token for the request.
     * @param region The region for the request.
     * @param edition The [Edition] to use for the request.
     * @param callback A handler for the request.
     */
    fun fetchRiverList(
        types: Set<ContentType>? = null,
        featured: Boolean? = false,
        limit: Int? = null,
        updatedSince: Date? = null,
        updatedSinceToken: String? = null,
        region: String? = null,
        edition: Edition? = null,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ListResponse<Content>>


    /**
     * Fetches a list of search results.
     *
     * @param query The search query string.
     * @param types The content types to include in the response.
     * @param featured Whether to filter for featured items.
     * @param limit Limits the size of the response.
     * @param edition The [Edition] to use for the request.
     * @param callback A handler for the request.
     */
    fun fetchSearchList(
        query: String,
        types: Set<ContentType>? = null,
        featured: Boolean? = false,
        limit: Int? = null,
        edition: Edition? = null,
        callback: ((List<Content>?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ListResponse<Content>>
}
