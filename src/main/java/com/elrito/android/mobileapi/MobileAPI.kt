package com.elrito.android.mobileapi

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.elrito.android.mobileapi.deserializers.AdDeserializer
import com.elrito.android.mobileapi.deserializers.BodyChunkDeserializer
import com.elrito.android.mobileapi.deserializers.DateDeserializer
import com.elrito.android.mobileapi.deserializers.TimeZoneDeserializer
import com.elrito.android.mobileapi.model.Ad
import com.elrito.android.mobileapi.model.BodyChunk
import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.mobileapi.responses.ItemResponse
import com.elrito.android.mobileapi.responses.ListResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.Date
import java.util.TimeZone

/**
 * Base of the mobile API clients: the Retrofit over OkHttp and Gson (with the API's deserializers)
 * that the routes are created from, the default [Edition], and the callbacks that unwrap list and
 * item responses into (data, [MetaData]?, [Throwable]?). An answer outside 2xx reaches the callback
 * as a [MobileAPIError] built from the error body and status code; a failed call as a
 * [MobileAPIError] wrapping the cause.
 *
 * @param baseUrl The base URL of the service
 * @param deviceInfo Information about the device, sent with every request as the `device` query
 * @param context The [Context] used by the app
 * @param debug Whether request and response bodies are logged
 * @param edition The default [Edition] used when making requests
 */
abstract class MobileAPI(
    baseUrl: String,
    protected val deviceInfo: DeviceInfo,
    protected val context: Context,
    debug: Boolean,
    var edition: Edition? = null
) {

    /** Gson with the API's deserializers for dates, ads, body chunks and time zones. */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, DateDeserializer())
        .registerTypeAdapter(Ad::class.java, AdDeserializer())
        .registerTypeAdapter(BodyChunk::class.java, BodyChunkDeserializer())
        .registerTypeAdapter(TimeZone::class.java, TimeZoneDeserializer())
        .create()

    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
            val url = request.url.newBuilder().addQueryParameter("device", deviceInfo.toString()).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
        .apply {
            if (debug) {
                addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }
        }
        .build()

    /** Callbacks run on the main thread, where the screens and their Realms live. */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .callbackExecutor(Handler(Looper.getMainLooper())::post)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /** Calls back with the body itself; no meta data comes with such responses. */
    protected fun <T> responseCallback(callback: ((T?, MetaData?, Throwable?) -> Unit)?): Callback<T> =
        callbackOf(callback) { body -> body }

    /** Unwraps [ListResponse.data] and [ListResponse.meta]. */
    protected fun <T> listResponseCallback(callback: ((List<T>?, MetaData?, Throwable?) -> Unit)?): Callback<ListResponse<T>> =
        callbackOf(callback) { body -> body.data }

    /** Unwraps [ItemResponse.data] and [ItemResponse.meta]. */
    protected fun <T> itemResponseCallback(callback: ((T?, MetaData?, Throwable?) -> Unit)?): Callback<ItemResponse<T>> =
        callbackOf(callback) { body -> body.data }

    private fun <B, D> callbackOf(callback: ((D?, MetaData?, Throwable?) -> Unit)?, data: (B) -> D?): Callback<B> =
        object : Callback<B> {
            override fun onResponse(call: Call<B>, response: Response<B>) {
                val body = response.body()
                when {
                    !response.isSuccessful -> callback?.invoke(null, null, errorOf(response))
                    body == null -> callback?.invoke(null, null, null)
                    else -> callback?.invoke(data(body), metaOf(body), null)
                }
            }

            override fun onFailure(call: Call<B>, t: Throwable) {
                callback?.invoke(null, null, t as? MobileAPIError ?: MobileAPIError(t, null, null))
            }
        }

    private fun metaOf(body: Any?): MetaData? = when (body) {
        is ListResponse<*> -> body.meta
        is ItemResponse<*> -> body.meta
        else -> null
    }

    private fun errorOf(response: Response<*>): MobileAPIError {
        val errorBody = response.errorBody()?.string()
        return try {
            MobileAPIError(HttpException(response), errorBody, response.code())
        } catch (e: RuntimeException) {
            // The body is not the API's JSON error object: keep the status and the HTTP error alone.
            MobileAPIError(HttpException(response), null, response.code())
        }
    }
}
