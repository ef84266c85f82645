/*
 * Declares the user account operations: email and Facebook sign-in, registration, profile read and
 * update, password reset and change, newsletters, logout, deletion and session checks. Each
 * network method returns a Retrofit Call and reports to a three-argument callback of result,
 * MetaData and Throwable. The three session checks instead return a Boolean directly.
 */
package com.elrito.android.mobileapi

import com.elrito.android.mobileapi.model.FirebaseEnvironment
import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.mobileapi.model.User
import com.elrito.android.mobileapi.model.UserAuthEntryPoint
import com.elrito.android.mobileapi.responses.FacebookTokenResponse
import com.elrito.android.mobileapi.responses.NewsLetterResponse
import org.json.JSONObject
import retrofit2.Call

interface UserAPI {

    /**
     * Login, registration and Facebook login share the same defaults: Profile entry point,
     * Production environment and no edition, and their callbacks receive User and MetaData typed
     * as non-null.
     */
    fun userLogin(
        email: String,
        password: String,
        point: UserAuthEntryPoint = UserAuthEntryPoint.Profile,
        environment: FirebaseEnvironment = FirebaseEnvironment.Production,
        edition: Edition? = null,
        callback: ((User, MetaData, Throwable?) -> Unit)? = null
    ): Call<User>


    fun userRegister(
        email: String,
        name: String,
        password: String,
        address: String? = null,
        city: String? = null,
        state: String? = null,
        zip: String? = null,
        point: UserAuthEntryPoint = UserAuthEntryPoint.Profile,
        environment: FirebaseEnvironment = FirebaseEnvironment.Production,
        edition: Edition? = null,
        callback: ((User, MetaData, Throwable?) -> Unit)? = null
    ): Call<User>

    /**
     * The callback receives a String, not the FacebookTokenResponse that the Call carries.
     */
    fun userFacebookAuthToken(
        callback: ((String, MetaData, Throwable?) -> Unit)? = null
    ): Call<FacebookTokenResponse>

    fun userFacebookLogin(
        token: String,
        email: String? = null,
        termsApproved: Boolean = false,
        point: UserAuthEntryPoint = UserAuthEntryPoint.Profile,
        environment: FirebaseEnvironment = FirebaseEnvironment.Production,
        edition: Edition? = null,
        callback: ((User, MetaData, Throwable?) -> Unit)? = null
    ): Call<User>

    /**
     * Unlike most methods here, the callback is non-nullable and has no default, and it receives a
     * JSONObject.
     */
    fun userLogout(callback: ((JSONObject, MetaData, Throwable?) -> Unit)): Call<JSONObject>

    fun userDelete(callback: ((JSONObject, MetaData, Throwable?) -> Unit)): Call<JSONObject>

    /**
     * userSearch, user and userUpdate type the User as nullable, so their callbacks must handle an
     * absent user.
     */
    fun userSearch(
        email: String,
        edition: Edition? = null,
        callback: ((User?, MetaData, Throwable?) -> Unit)? = null
    ): Call<User>

    fun user(
        edition: Edition? = null,
        callback: ((User?, MetaData, Throwable?) -> Unit)? = null
    ): Call<User>

    /**
     * Every profile field defaults to null, and gdprLegalOptIn defaults to false.
     */
    fun userUpdate(
        email: String? = null,
        name: String? = null,
        password: String? = null,
        address: String? = null,
        city: String? = null,
        state: String? = null,
        zip: String? = null,
        newsletterIds: List<String>? = null,
        gdprLegalOptIn: Boolean = false,
        edition: Edition? = null,
        callback: ((User?, MetaData, Throwable?) -> Unit)? = null
    ): Call<User>

    /**
     * The callback is nullable but has no default, so callers must pass it, even as null.
     */
    fun userForgotPassword(
        email: String,
        edition: Edition? = null,
        callback: ((JSONObject, MetaData, Throwable?) -> Unit)?
    ): Call<JSONObject>

    fun userChangePassword(
        token: String,
        email: String,
        password: String,
        edition: Edition? = null,
        callback: ((JSONObject, MetaData, Throwable?) -> Unit)?
    ): Call<JSONObject>

    /**
     * The callback is required, while the NewsLetterResponse it receives may be null.
     */
    fun userNewsLetters(callback: ((NewsLetterResponse?, MetaData, Throwable?) -> Unit)): Call<NewsLetterResponse>

    /**
     * Both lists default to null, and the callback, though nullable, must still be given.
     */
    fun userUpdateNewsLetters(
        subscriptions: List<String>? = null,
        unsubscriptions: List<String>? = null,
        gdprLegalOptIn: Boolean = false,
        callback: ((JSONObject, MetaData, Throwable?) -> Unit)?
    ): Call<JSONObject>

    /**
     * These answer without a request or callback, returning a Boolean at once.
     */
    fun isValidSession(): Boolean
    fun isSocialSession(): Boolean
    fun isEmailSession(): Boolean
}
