// Stand-in for the maker's Android toolkit (toolkit.android.core, not served): a small working replacement
// with only the members the comments screen uses.
package toolkit.android.core.util.extensions.content.prefs.provider

import android.content.SharedPreferences

/** Something that keeps its settings in these preferences; SharedPrefsDelegate reads them from it. */
interface SwipeActionView {
    val sharedPreferences: SharedPreferences
}
