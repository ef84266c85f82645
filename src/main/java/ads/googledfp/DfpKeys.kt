package ads.googledfp

import app.ads.Ad
import com.google.android.gms.ads.AdSize

/**
 * One Google Ad Manager request: the ad unit, its sizes, the custom targeting key-values and
 * the optional Amazon bid slots that run before it.
 */
data class DfpKeys @JvmOverloads constructor(
    val adUnitId: String,
    val sizes: Set<AdSize>,
    val targeting: Map<String, String>?,
    val amazonSizes: List<AmazonSize> = emptyList()
) : Ad {

    override fun getId(): String = "$adUnitId|$sizes|$targeting"

    data class AmazonSize(val width: Int, val height: Int, val slotName: String)

    /**
     * Targeting keys the app adds to every request; toString gives the key.
     */
    enum class DfpKey(private val key: String) {
        Session("session"),
        SubSession("subSession"),
        PageViewGUID("pageViewGuid");

        override fun toString() = key
    }
}
