/*
 * Keeps each token under its key in a private SharedPreferences file and writes with apply; a null
 * value removes the key instead of storing it.
 */
package app.auth2

import android.content.Context

/**
 * Keeps the tokens in the app's private preferences.
 */
class CredentialsStore(context: Context) : TokenStorage {
    private val prefs = context.getSharedPreferences("com.elrito.cnet.credentials", Context.MODE_PRIVATE)

    override fun store(key: String, value: String?) {
        prefs.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }

    override fun store(key: String, value: Long?) {
        prefs.edit().apply { if (value == null) remove(key) else putLong(key, value) }.apply()
    }

    override fun retrieveString(key: String): String? = prefs.getString(key, null)

    /**
     * getLong needs a default, so contains is checked first to return null for a missing key
     * rather than 0.
     */
    override fun retrieveLong(key: String): Long? = if (prefs.contains(key)) prefs.getLong(key, 0L) else null

    override fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
}
