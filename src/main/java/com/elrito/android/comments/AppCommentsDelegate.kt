package com.elrito.android.comments

import android.content.Context
import android.content.SharedPreferences
import com.elrito.android.mobileapi.DisqusAPI
import io.realm.Realm

/**
 * The delegate the app hands CommentsActivity.start: its Realm, its sign-in state, the comments
 * preferences, and a DisqusClient at the address the comments API setting holds (the preference
 * COMMENTS_API_URL, else the resource comments_api_base_url).
 */
open class AppCommentsDelegate(
        context: Context,
        override val realm: Realm,
        private val signedIn: () -> Boolean
) : CommentsDelegate() {

    override val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override val disqusAPI: DisqusAPI by lazy {
        DisqusClient(sharedPreferences.getString(COMMENTS_API_URL, null)
                ?: context.getString(R.string.comments_api_base_url))
    }

    override val isAuthenticated: Boolean
        get() = signedIn()

    companion object {
        const val PREFERENCES = "com.elrito.android.comments.shared_preferences"
        const val COMMENTS_API_URL = "COMMENTS_API_URL"
    }
}
