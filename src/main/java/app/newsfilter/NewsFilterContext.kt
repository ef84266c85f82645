package app.newsfilter

import android.content.SharedPreferences
import com.elrito.android.mobileapi.ListFilter
import com.elrito.cnet.services.firebase.models.NewsFilter

/**
 * The news filters the user picked for the river, kept in their SharedPreferences by label. The
 * filter sheet edits a pending selection ([reset], [addFilter], [removeFilter]) that [commit]
 * stores; the river requests and the pills read the stored one.
 *
 * @param filters The filters offered, in the order the sheet shows them
 */
class NewsFilterContext(private val preferences: SharedPreferences, @get:JvmName("getAvailableFilters") val filters: List<NewsFilter>) {

    private val pending = LinkedHashSet<String>(stored())

    private fun stored(): Set<String> = preferences.getStringSet(KEY_SELECTED, null) ?: emptySet()

    /** The stored selection as the list filters of a river request, or null when none is set. */
    fun getFilters(): Set<ListFilter>? = selectedFilters().toSet<ListFilter>().takeIf { it.isNotEmpty() }

    /** Whether the filters hint is due: filters are set and the hint ([setOnboardingShown]) was not shown yet. */
    fun hasActiveFilters(): Boolean = selectedFilters().isNotEmpty() && !preferences.getBoolean(KEY_ONBOARDING_SHOWN, false)

    fun selectedFilters(): List<NewsFilter> = stored().let { labels -> filters.filter { it.label in labels } }

    fun getSelectedCount(): Int = selectedFilters().size

    fun isFilterEnabled(filter: NewsFilter): Boolean = filter.label in pending

    fun addFilter(filter: NewsFilter) {
        pending.add(filter.label)
    }

    fun removeFilter(filter: NewsFilter) {
        pending.remove(filter.label)
    }

    /** Starts a new edit from the stored selection. */
    fun reset() {
        pending.clear()
        pending.addAll(stored())
    }

    /**
     * At the start of a session: the stored choice keeps only the filters still offered, and the
     * sheet's edit starts from it.
     */
    fun refresh() {
        val offered = filters.map { it.label }.toSet()
        preferences.edit().putStringSet(KEY_SELECTED, stored().filterTo(HashSet()) { it in offered }).apply()
        reset()
    }

    fun commit() {
        preferences.edit().putStringSet(KEY_SELECTED, HashSet(pending)).apply()
    }

    fun setFilterMenuOpened(opened: Boolean) {
        preferences.edit().putBoolean(KEY_MENU_OPENED, opened).apply()
    }

    fun setOnboardingShown(shown: Boolean) {
        preferences.edit().putBoolean(KEY_ONBOARDING_SHOWN, shown).apply()
    }

    private companion object {
        const val KEY_SELECTED = "selected_filters"
        const val KEY_MENU_OPENED = "filter_menu_opened"
        const val KEY_ONBOARDING_SHOWN = "onboarding_shown"
    }
}
