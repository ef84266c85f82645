/*
 * Extension functions read and write typed SharedPreferences values by checking the runtime type
 * of the default or value and calling the matching typed getter or putter. Reads fall back to the
 * given default when the key is absent, and writes open an editor, store one value and apply it.
 */
@file:JvmName("PreferenceExtensionsKt")

package app.prefs

import android.content.SharedPreferences

/**
 * Get data from the sharedpreferences
 */

@Suppress("UNCHECKED_CAST")
fun <T>SharedPreferences.getPreference(
    key: String,
    default: T
): T = when (default) {
    is String ->
        getString(key, default) as T ?: default

    is Int ->
        getInt(key, default) as T

    is Boolean ->
        getBoolean(key, default) as T

    is Float ->
        getFloat(key, default) as T

    is Long ->
        getLong(key, default) as T

    is Set<*> ->  try {
            // When getStringSet returns null the elvis falls back to the default set itself.
            getStringSet(key, default as? Set<String>) as T ?: default
        } catch (e : ClassCastException){
            // A ClassCastException here is rethrown as IllegalArgumentException without a message.
            throw IllegalArgumentException()
        }

    else -> throw UnsupportedOperationException("Not yet implemented")
}

/**
 * Put setting data
 */

@Suppress("UNCHECKED_CAST")
fun SharedPreferences.putPreference(
    key: String,
    value: Any?
) = edit().apply {
    // Null matches the String? branch first and goes to putString; any other unlisted type throws
    // before the trailing apply() runs, so nothing is written.
    when (value) {
        is String? ->
            putString(key, value)

        is Int ->
            putInt(key, value)

        is Boolean ->
            putBoolean(key, value)

        is Float ->
            putFloat(key, value)

        is Long ->
            putLong(key, value)

        is Set<*> -> try {
            putStringSet(key, value as Set<String>)
        } catch (e : ClassCastException) {
            throw IllegalArgumentException()
        }

        else -> throw UnsupportedOperationException("Not yet implemented")
    }
}.apply()
