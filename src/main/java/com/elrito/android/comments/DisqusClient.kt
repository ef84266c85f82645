/*
 * Talks to the comments service through Retrofit. Each DisqusAPI method builds a call from Routes,
 * enqueues it with a callback made by callbackOf, and returns the call so its screen can cancel
 * it. The Gson used by the converter is set up with ResponseUnwrapper, which strips the service's
 * envelope before a model is built. A failed answer goes through errorOf, which turns the
 * service's message into the app's error body form. A null callback still lets the call run, and
 * its result is dropped.
 */
package com.elrito.android.comments

import android.os.Handler
import android.os.Looper
import com.elrito.android.mobileapi.DisqusAPI
import com.elrito.android.mobileapi.MobileAPIError
import com.elrito.android.mobileapi.model.Commentable
import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.mobileapi.model.disqus.DisqusAuthor
import com.elrito.android.mobileapi.model.disqus.DisqusCursor
import com.elrito.android.mobileapi.model.disqus.DisqusPost
import com.elrito.android.mobileapi.model.disqus.DisqusThread
import com.elrito.android.mobileapi.model.disqus.DisqusThreadPosts
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * DisqusAPI over Retrofit against the comments service at baseUrl. Each answer is
 * {"code", "response"}: the response is handed to the callback, a posts list with its cursor and the
 * thread it was asked for. An answer outside 2xx reaches the callback as a MobileAPIError carrying
 * the service's message.
 */
class DisqusClient(baseUrl: String, okHttpClient: OkHttpClient = OkHttpClient()) : DisqusAPI {

    /**
     * Route paths are resolved against baseUrl, which Retrofit requires to end in a slash;
     * building the client throws otherwise.
     */
    private interface Routes {
        @GET("users/details.json")
        fun user(): Call<DisqusAuthor>

        /**
         * A null forum or ident leaves that query parameter out of the request.
         */
        @GET("threads/details.json")
        fun threadDetails(@Query("forum") forum: String?, @Query("thread:ident") ident: String?): Call<DisqusThread>

        /**
         * Null order, limit or cursor are left out, so a first page is asked for with no cursor.
         */
        @GET("threads/listPosts.json")
        fun threadPosts(@Query("forum") forum: String, @Query("thread") thread: String, @Query("order") order: String?,
                        @Query("limit") limit: Int?, @Query("cursor") cursor: String?): Call<DisqusThreadPosts>

        /**
         * The fields go as a form body. A null parent is left out, which asks for a top-level post
         * rather than a reply.
         */
        @FormUrlEncoded
        @POST("posts/create.json")
        fun postCreate(@Field("thread") thread: String, @Field("message") message: String,
                       @Field("parent") parent: String?): Call<DisqusPost>

        @FormUrlEncoded
        @POST("posts/vote.json")
        fun postVote(@Field("post") post: String, @Field("vote") vote: Int): Call<DisqusPost>

        @FormUrlEncoded
        @POST("posts/report.json")
        fun postReport(@Field("post") post: String, @Field("reason") reason: String): Call<DisqusPost>
    }

    /**
     * This one Gson serves both the response converter and errorOf's reading of error bodies.
     */
    private val gson: Gson = GsonBuilder().registerTypeAdapterFactory(ResponseUnwrapper).create()

    private val routes: Routes = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            // Answers reach the screens on the main thread, as Retrofit hands them on Android.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(Routes::class.java)

    override fun disqusUser(callback: ((DisqusAuthor?, MetaData?, Throwable?) -> Unit)?): Call<DisqusAuthor> =
            routes.user().also { it.enqueue(callbackOf(callback) { author -> author }) }

    override fun disqusThreadDetails(commentable: Commentable, callback: ((DisqusThread?, MetaData?, Throwable?) -> Unit)?): Call<DisqusThread> =
            routes.threadDetails(commentable.commentsForumId, commentable.commentsThreadId)
                    .also { it.enqueue(callbackOf(callback) { thread -> thread }) }

    /**
     * cursor.next asks for the page after the one the cursor came with.
     */
    override fun disqusThreadPosts(thread: DisqusThread, by: DisqusAPI.OrderBy?, limit: Int?, cursor: DisqusCursor?,
                                   callback: ((DisqusThreadPosts?, MetaData?, Throwable?) -> Unit)?): Call<DisqusThreadPosts> =
            routes.threadPosts(thread.forum, thread.id, by?.value, limit, cursor?.next)
                    .also {
                        it.enqueue(callbackOf(callback) { posts ->
                            // The answer does not name the thread: the stored page is keyed by it.
                            posts.forum = thread.forum
                            posts.thread = thread.id
                            // The page's id is made only after forum and thread have been filled
                            // in.
                            posts.createUuid()
                            posts
                        })
                    }

    override fun disqusPostCreate(thread: DisqusThread, message: String, parent: DisqusPost?,
                                  callback: ((DisqusPost?, MetaData?, Throwable?) -> Unit)?): Call<DisqusPost> =
            routes.postCreate(thread.id, message, parent?.id).also { it.enqueue(callbackOf(callback) { post -> post }) }

    override fun disqusPostVote(post: DisqusPost, vote: DisqusAPI.Vote,
                                callback: ((DisqusPost?, MetaData?, Throwable?) -> Unit)?): Call<DisqusPost> =
            routes.postVote(post.id, vote.value).also { it.enqueue(callbackOf(callback) { voted -> voted }) }

    override fun disqusPostReport(post: DisqusPost, reason: DisqusAPI.ReportReason,
                                  callback: ((DisqusPost?, MetaData?, Throwable?) -> Unit)?): Call<DisqusPost> =
            routes.postReport(post.id, reason.value).also { it.enqueue(callbackOf(callback) { reported -> reported }) }

    /**
     * data lets a route adjust a parsed body before it is handed on; most routes pass it through
     * unchanged. MetaData is always passed as null here.
     */
    private fun <T> callbackOf(callback: ((T?, MetaData?, Throwable?) -> Unit)?, data: (T) -> T): Callback<T> =
            object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // A 2xx answer with no body reaches the callback as null data with a null
                    // error, so all three arguments are null.
                    val body = response.body()
                    when {
                        !response.isSuccessful -> callback?.invoke(null, null, errorOf(response))
                        else -> callback?.invoke(body?.let(data), null, null)
                    }
                }

                // Network failures and bodies that fail to parse both arrive here rather than in
                // onResponse.
                override fun onFailure(call: Call<T>, t: Throwable) {
                    // A call cancelled by its screen reports nothing.
                    if (!call.isCanceled) {
                        // The error carries only the cause; there is no body and no status code.
                        callback?.invoke(null, null, MobileAPIError(t, null, null))
                    }
                }
            }

    private fun errorOf(response: Response<*>): MobileAPIError {
        val message = try {
            // Malformed JSON, or a "response" that is not a string, yields a null message instead
            // of an exception. For example, {"response":"Bad thread"} gives the message "Bad
            // thread".
            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)?.get("response")?.asString
        } catch (e: RuntimeException) {
            null
        }
        // The app's error body form, so the error's messages carry the service's words.
        val errorBody = message?.let {
            // Continuing the example, the body becomes {"error":{"errorMessages":["Bad thread"]}}.
            JsonObject().apply { add("error", JsonObject().apply { add("errorMessages", JsonArray().apply { add(it) }) }) }.toString()
        }
        // If the error cannot be built with this body, it is built again without one, so a failed
        // answer still reaches the callback with its status code.
        return try {
            MobileAPIError(HttpException(response), errorBody, response.code())
        } catch (e: RuntimeException) {
            MobileAPIError(HttpException(response), null, response.code())
        }
    }

    /** Reads a model from the "response" of the service's answer; a posts list takes "cursor" beside it. */
    private object ResponseUnwrapper : TypeAdapterFactory {
        /**
         * Only these four top-level types are unwrapped; returning null for any other type leaves
         * it to Gson's usual adapters.
         */
        private val models: Set<Class<*>> = setOf(DisqusAuthor::class.java, DisqusThread::class.java, DisqusPost::class.java,
                DisqusThreadPosts::class.java)

        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            if (!models.contains(type.rawType)) {
                return null
            }
            // The delegate skips this factory, so reading the plain model does not recurse back
            // into the unwrapper.
            val delegate = gson.getDelegateAdapter(this, type)
            val elements: TypeAdapter<JsonElement> = gson.getAdapter(JsonElement::class.java)
            return object : TypeAdapter<T>() {
                // Models are written in their plain form, without the envelope.
                override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

                override fun read(reader: JsonReader): T {
                    // The whole answer is read as a tree first, so its keys can be checked before
                    // choosing how to read it.
                    val tree = elements.read(reader)
                    if (tree !is JsonObject || !tree.has("code") || !tree.has("response")) {
                        // A model nested in another (a post's author) comes as it is.
                        return delegate.fromJsonTree(tree)
                    }
                    // For example, {"code":…, "cursor":{…}, "response":[p1,p2]} becomes
                    // {"cursor":{…}, "posts":[p1,p2]}. If cursor is absent, it becomes JSON null.
                    val body = if (type.rawType == DisqusThreadPosts::class.java) {
                        JsonObject().apply {
                            add("cursor", tree.get("cursor"))
                            add("posts", tree.get("response"))
                        }
                    } else {
                        // Every other model is read from the bare "response" value.
                        tree.get("response")
                    }
                    return delegate.fromJsonTree(body)
                }
            }
        }
    }
}
