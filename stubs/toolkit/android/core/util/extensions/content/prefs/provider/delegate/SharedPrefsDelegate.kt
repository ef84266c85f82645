// Stand-in for the maker's Android toolkit (toolkit.android.core, not served): a small working replacement
// with only the members the comments screen uses.
package toolkit.android.core.util.extensions.content.prefs.provider.delegate

import toolkit.android.core.util.extensions.content.prefs.provider.SwipeActionView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A String property stored under key in the owner's preferences, defaultValue until first written. */
class SharedPrefsDelegate(private val key: String, private val defaultValue: String) :
    ReadWriteProperty<SwipeActionView, String> {

    override fun getValue(thisRef: SwipeActionView, property: KProperty<*>): String =
        thisRef.sharedPreferences.getString(key, defaultValue) ?: defaultValue

    override fun setValue(thisRef: SwipeActionView, property: KProperty<*>, value: String) {
        thisRef.sharedPreferences.edit().putString(key, value).apply()
    }
}
