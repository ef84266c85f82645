package com.elrito.android.comments

import com.elrito.android.mobileapi.DisqusAPI
import com.elrito.android.mobileapi.model.Commentable
import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.mobileapi.model.disqus.DisqusAuthor
import com.elrito.android.mobileapi.model.disqus.DisqusCursor
import com.elrito.android.mobileapi.model.disqus.DisqusPost
import com.elrito.android.mobileapi.model.disqus.DisqusThread
import com.elrito.android.mobileapi.model.disqus.DisqusThreadPosts
import android.os.Handler
import android.os.Looper
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import io.realm.RealmList
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The comments API over HTTP (Disqus 3.0 style: every answer is {code, response}). Results reach the
 * callbacks on the main thread; an answer with a non-zero code arrives as the error.
 */
class DisqusClient(baseUrl: String) : DisqusAPI {

    internal class Envelope<T>(val code: Int = 0, val response: T? = null)

    internal class PostsEnvelope(val code: Int = 0, val cursor: DisqusCursor? = null, val response: List<DisqusPost>? = null)

    internal interface Service {
        @GET("users/details")
        fun user(): Call<Envelope<DisqusAuthor>>

        @GET("threads/details")
        fun threadDetails(@Query("forum") forum: String?, @Query("thread:ident") ident: String?): Call<Envelope<DisqusThread>>

        @GET("threads/listPosts")
        fun listPosts(@Query("thread") thread: String?, @Query("forum") forum: String?, @Query("order") order: String?,
                      @Query("limit") limit: Int?, @Query("cursor") cursor: String?): Call<PostsEnvelope>

        @FormUrlEncoded
        @POST("posts/create")
        fun createPost(@Field("thread") thread: String?, @Field("message") message: String, @Field("parent") parent: String?): Call<Envelope<DisqusPost>>

        @FormUrlEncoded
        @POST("posts/vote")
        fun vote(@Field("post") post: String?, @Field("vote") vote: Int): Call<Envelope<DisqusPost>>

        @FormUrlEncoded
        @POST("posts/report")
        fun report(@Field("post") post: String?, @Field("reason") reason: String): Call<Envelope<DisqusPost>>
    }

    class ApiException(val code: Int, message: String?) : Exception(message)

    private val service: Service = Retrofit.Builder()
        .baseUrl(baseUrl)
        // As on a device: answers reach the callbacks on the main thread.
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(GsonConverterFactory.create(
            GsonBuilder().registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ ->
                // Times come in UTC without a zone.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(json.asString)
            }).create()))
        .build()
        .create(Service::class.java)

    override fun disqusUser(callback: ((DisqusAuthor?, MetaData?, Throwable?) -> Unit)?): Call<DisqusAuthor> =
        MappedCall(service.user(), { it.code to it.response }).also { it.enqueueTo(callback) }

    override fun disqusThreadDetails(commentable: Commentable, callback: ((DisqusThread?, MetaData?, Throwable?) -> Unit)?): Call<DisqusThread> =
        MappedCall(service.threadDetails(commentable.commentsForumId, commentable.commentsThreadId), { it.code to it.response })
            .also { it.enqueueTo(callback) }

    override fun disqusThreadPosts(thread: DisqusThread, by: DisqusAPI.OrderBy?, limit: Int?, cursor: DisqusCursor?,
                                   callback: ((DisqusThreadPosts?, MetaData?, Throwable?) -> Unit)?): Call<DisqusThreadPosts> =
        MappedCall(service.listPosts(thread.id, thread.forum, by?.value, limit, cursor?.next), { page ->
            // The page is stored per forum and thread, so the client fills those and the uuid.
            page.code to DisqusThreadPosts().apply {
                forum = thread.forum
                this.thread = thread.id
                this.cursor = page.cursor
                posts = RealmList<DisqusPost>().apply { addAll(page.response.orEmpty()) }
                createUuid()
            }
        }).also { it.enqueueTo(callback) }

    override fun disqusPostCreate(thread: DisqusThread, message: String, parent: DisqusPost?,
                                  callback: ((DisqusPost?, MetaData?, Throwable?) -> Unit)?): Call<DisqusPost> =
        MappedCall(service.createPost(thread.id, message, parent?.id), { it.code to it.response }).also { it.enqueueTo(callback) }

    override fun disqusPostVote(post: DisqusPost, vote: DisqusAPI.Vote,
                                callback: ((DisqusPost?, MetaData?, Throwable?) -> Unit)?): Call<DisqusPost> =
        MappedCall(service.vote(post.id, vote.value), { it.code to it.response }).also { it.enqueueTo(callback) }

    override fun disqusPostReport(post: DisqusPost, reason: DisqusAPI.ReportReason,
                                  callback: ((DisqusPost?, MetaData?, Throwable?) -> Unit)?): Call<DisqusPost> =
        MappedCall(service.report(post.id, reason.value), { it.code to it.response }).also { it.enqueueTo(callback) }

    /** A call whose body is unwrapped from the envelope; error answers become ApiException. */
    private class MappedCall<S, T>(private val inner: Call<S>, private val map: (S) -> Pair<Int, T?>) : Call<T> {

        fun enqueueTo(callback: ((T?, MetaData?, Throwable?) -> Unit)?) {
            enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback?.invoke(response.body(), null, null)
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    if (!call.isCanceled) callback?.invoke(null, null, t)
                }
            })
        }

        private fun unwrap(response: Response<S>): Response<T> {
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                val message = response.errorBody()?.string()?.let {
                    Regex("\"response\"\\s*:\\s*\"([^\"]*)\"").find(it)?.groupValues?.get(1)
                }
                throw ApiException(response.code(), message ?: response.message())
            }
            val (code, value) = map(body)
            if (code != 0) throw ApiException(code, value?.toString())
            return Response.success(value, response.raw())
        }

        override fun execute(): Response<T> = unwrap(inner.execute())

        override fun enqueue(callback: Callback<T>) {
            inner.enqueue(object : Callback<S> {
                override fun onResponse(call: Call<S>, response: Response<S>) {
                    val unwrapped = try {
                        unwrap(response)
                    } catch (e: Exception) {
                        callback.onFailure(this@MappedCall, e)
                        return
                    }
                    callback.onResponse(this@MappedCall, unwrapped)
                }

                override fun onFailure(call: Call<S>, t: Throwable) = callback.onFailure(this@MappedCall, t)
            })
        }

        override fun isExecuted() = inner.isExecuted

        override fun cancel() = inner.cancel()

        override fun isCanceled() = inner.isCanceled

        override fun clone(): Call<T> = MappedCall(inner.clone(), map)

        override fun request(): Request = inner.request()

        override fun timeout(): Timeout = inner.timeout()
    }
}
