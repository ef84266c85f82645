/*
 * Each of five providers gets its own Retrofit service, built lazily on first use over one shared
 * OkHttpClient and Gson converter. A fetch method gets its provider's call for the url and width,
 * enqueues it with the callbackOf wrapper, and returns the call so the caller can cancel it.
 */
package com.elrito.android.mobileapi.oembed

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Fetches the oEmbed answers of the embed providers that body chunks link to. Each fetch calls
 * back with the provider's answer, or with the error (an answer outside 2xx is a
 * [retrofit2.HttpException]).
 */
class OembedClient {

    /**
     * This one client serves every provider, so they share its connection pool and dispatcher.
     */
    private val httpClient = OkHttpClient()
    private val converter = GsonConverterFactory.create(Gson())

    /**
     * This builds a new Retrofit on every call. Each lazy provider below calls it once, on first
     * use, so a provider that is never fetched never builds one.
     */
    private fun <T> service(baseUrl: String, api: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(httpClient)
        .addConverterFactory(converter)
        .build()
        .create(api)

    private val facebook by lazy { service("https://www.facebook.com/", FacebookAPI::class.java) }
    private val imgur by lazy { service("https://api.imgur.com/", ImgurAPI::class.java) }
    private val instagram by lazy { service("https://api.instagram.com/", InstagramAPI::class.java) }
    private val playbuzz by lazy { service("https://oembed.playbuzz.com/", PlaybuzzAPI::class.java) }
    private val vimeo by lazy { service("https://vimeo.com/", VimeoAPI::class.java) }

    /**
     * The returned call is already enqueued. Cancelling it reaches the callback as a failure.
     */
    fun fetchFacebookPost(url: String, width: Int, callback: (FacebookPost?, Throwable?) -> Unit): Call<FacebookPost> =
        facebook.post(url, width).also { it.enqueue(callbackOf(callback)) }

    fun fetchFacebookVideo(url: String, width: Int, callback: (FacebookVideo?, Throwable?) -> Unit): Call<FacebookVideo> =
        facebook.video(url, width).also { it.enqueue(callbackOf(callback)) }

    fun fetchImgurImage(url: String, width: Int, callback: (ImgurImage?, Throwable?) -> Unit): Call<ImgurImage> =
        imgur.image(url, width).also { it.enqueue(callbackOf(callback)) }

    fun fetchInstagramImage(url: String, width: Int, callback: (InstagramImage?, Throwable?) -> Unit): Call<InstagramImage> =
        instagram.image(url, width).also { it.enqueue(callbackOf(callback)) }

    fun fetchPlaybuzzPoll(url: String, width: Int, callback: (PlaybuzzPoll?, Throwable?) -> Unit): Call<PlaybuzzPoll> =
        playbuzz.poll(url, width).also { it.enqueue(callbackOf(callback)) }

    fun fetchVimeoVideo(url: String, width: Int, callback: (VimeoVideo?, Throwable?) -> Unit): Call<VimeoVideo> =
        vimeo.video(url, width).also { it.enqueue(callbackOf(callback)) }

    private fun <T> callbackOf(callback: (T?, Throwable?) -> Unit): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // A 2xx answer with no body, such as 204, calls back with both values null.
            if (response.isSuccessful) callback(response.body(), null) else callback(null, retrofit2.HttpException(response))
        }

        // Both network errors and bodies Gson cannot convert arrive here.
        override fun onFailure(call: Call<T>, t: Throwable) {
            callback(null, t)
        }
    }
}
