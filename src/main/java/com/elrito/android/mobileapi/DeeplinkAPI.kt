package com.elrito.android.mobileapi

import com.elrito.android.mobileapi.model.Deeplink
import com.elrito.android.mobileapi.model.MetaData
import retrofit2.Call

/**
 * Provides access to deep link API.
 * @param pageUrl The url of the page.
 * @param callback A handler for the request.
 */
interface DeeplinkAPI {
    /**
     * Unlike the other fetches, this one has no Edition parameter, and pageUrl has no default.
     */
    fun fetchDeeplink(
        pageUrl: String,
        callback: ((Deeplink?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<Deeplink>
}
