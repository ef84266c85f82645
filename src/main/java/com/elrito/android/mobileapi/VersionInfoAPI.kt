/*
 * Declares the version-info fetch as a retrofit2 Call, with an optional result, metadata and error
 * callback.
 */
package com.elrito.android.mobileapi

import com.elrito.android.mobileapi.model.MetaData

import cmg.multiplatform.zenbedex.model.VersionInfo

import retrofit2.Call

interface VersionInfoAPI {
    fun fetchVersionInfo(callback: ((VersionInfo?, MetaData?, Throwable?) -> Unit)? = null): Call<VersionInfo>
}
