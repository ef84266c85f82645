package remoteconfig

import com.elrito.cnet.services.firebase.models.BroadInterest
import com.elrito.cnet.services.firebase.models.DictionaryCode
import com.elrito.cnet.services.firebase.models.NewsFilter
import com.elrito.cnet.services.firebase.models.Newsletter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

/**
 * The lists and patterns the app takes from Remote Config, each a JSON value of its key: the
 * newsletters offered, the broad interests to pick from, the dictionary codes (countries) and the
 * pattern of link hosts that open outside the app. A missing or unreadable value gives an empty list.
 */
class RemoteConfigContext(private val remoteConfig: FirebaseRemoteConfig) {
    private val gson = Gson()

    private fun <T> list(key: String, type: Class<Array<T>>): List<T> =
        runCatching { gson.fromJson(remoteConfig.getString(key), type)?.toList() }.getOrNull() ?: emptyList()

    fun getNewsletters(): List<Newsletter> = list(KEY_NEWSLETTERS, Array<Newsletter>::class.java)

    fun getBroadInterests(): List<BroadInterest> = list(KEY_BROAD_INTERESTS, Array<BroadInterest>::class.java)

    fun getDictionaryCodes(): List<DictionaryCode> =
        list(KEY_DICTIONARY_CODES, Array<DictionaryCode>::class.java).sortedBy { it.displayOrder }

    fun getNewsFilters(): List<NewsFilter> = list(KEY_NEWS_FILTERS, Array<NewsFilter>::class.java)

    fun getRegexMatcher(): Regex = Regex(remoteConfig.getString(KEY_EXTERNAL_LINK_HOSTS).ifEmpty { "(?!)" })

    companion object {
        const val KEY_NEWSLETTERS = "newsletters"
        const val KEY_BROAD_INTERESTS = "broad_interests"
        const val KEY_DICTIONARY_CODES = "dictionary_codes"
        const val KEY_EXTERNAL_LINK_HOSTS = "external_link_hosts"
        const val KEY_NEWS_FILTERS = "news_filters"
    }
}
