/*
 * Declares the single-item fetch contract on top of the base ItemAPI: a content type and id
 * produce a Retrofit Call for an ItemResponse of Content, with an optional result callback.
 */
package com.elrito.android.mobileapi.cnet

import com.elrito.android.mobileapi.Edition
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.ContentType
import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.mobileapi.responses.ItemResponse
import retrofit2.Call

interface ItemAPI : com.elrito.android.mobileapi.ItemAPI {
    /**
     * Only contentType and id are required; edition and both ad positions default to null.
     */
    fun fetchItem(
        contentType: ContentType,
        id: String,
        edition: Edition? = null,
        preRollAdPosition: VideoAdPosition? = null,
        midrollAdPosition: VideoAdPosition? = null,
        callback: ((Content?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<ItemResponse<Content>>
}
