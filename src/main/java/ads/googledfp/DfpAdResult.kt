package ads.googledfp

import app.ads.AdResult
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * A filled Ad Manager request: the ad asked for and the view that shows it.
 */
class DfpAdResult(val ad: DfpKeys, private val adView: AdManagerAdView) : AdResult {

    fun adView(): AdManagerAdView = adView

    override fun toString() = "DfpAdResult(ad=$ad, adView=$adView)"
}
