package ads.dfp

import app.settings2.SettingsStore
import com.elrito.android.mobileapi.model.Ad
import com.elrito.android.mobileapi.model.AdType
import com.elrito.android.mobileapi.model.ads.AdData
import com.elrito.android.mobileapi.model.ads.GeminiAdData
import com.elrito.android.mobileapi.model.ads.GoogleDfpAdData

/**
 * Places a list's ads among its items: each ad goes at its position and, when it has a repeat
 * step, again every step after that, while the position stays below the item count. A later ad
 * at a taken position replaces the earlier one. Ad Manager data gets the debug settings and the
 * page's extra key-values.
 */
class AdFactory(private val settingsContext: SettingsStore) {

    fun generateAds(
        count: Int,
        ads: Collection<Ad>,
        extraParams: Map<String, Any>? = null
    ): Map<Int, AdData> {
        val adMap = sortedMapOf<Int, AdData>()
        for (ad in ads) {
            val data = adData(ad, extraParams) ?: continue
            var position = ad.position
            val step = ad.repeatStep
            while (position in 0 until count) {
                adMap[position] = data
                if (step == null || step <= 0) break
                position += step
            }
        }
        return adMap
    }

    private fun adData(ad: Ad, extraParams: Map<String, Any>?): AdData? = when (ad.type) {
        AdType.GoogleDfp -> ad.getData(GoogleDfpAdData::class.java).let { data ->
            val withExtras = if (extraParams.isNullOrEmpty()) data
                else data.copy(params = (data.params ?: emptyMap()) + extraParams)
            withExtras.withSettings(settingsContext)
        }
        AdType.Gemini -> ad.getData(GeminiAdData::class.java)
        AdType.Unsupported -> null
    }
}
