package com.elrito.android.mobileapi

import com.elrito.android.mobileapi.model.Bootstrap
import com.elrito.android.mobileapi.model.MetaData
import retrofit2.Call

/**
 * Provides access to the bootstrap API.
 * @param edition The [Edition] to use for the request.
 * @param callback A handler for the request.
 */
interface BootstrapAPI {
    /**
     * The returned Retrofit Call can be used to cancel the request. The callback is optional.
     */
    fun fetchBootstrap(
        edition: Edition? = null,
        callback: ((Bootstrap?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<Bootstrap>
}
