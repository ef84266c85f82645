package com.elrito.android.mobileapi

import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.ContentType
import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.mobileapi.responses.ItemResponse
import retrofit2.Call

/**
 * Provides access to item API.
 * @param type The [ContentType] of the item.
 * @param slug The slug of the item.
 * @param edition The [Edition] to use for the request.
 * @param callback A handler for the request.
 */
interface ItemAPI {
    /**
     * The callback receives the bare Content, while the returned Call is typed as the ItemResponse
     * wrapper. Type and slug have no defaults.
     */
    fun fetchItem(
        type: ContentType,
        slug: String,
        edition: Edition? = null,
        callback: ((Content?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ItemResponse<Content>>
}
