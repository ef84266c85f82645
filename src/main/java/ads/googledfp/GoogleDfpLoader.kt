/*
 * Loads a Google Ad Manager banner for a DfpKeys ad, first asking Amazon's DTB SDK for a bid when
 * the ad lists Amazon sizes. fetch goes either through loadAmazon, whose success and failure
 * callbacks both continue into loadGoogle, or straight to loadGoogle with a builder from
 * createRequestBuilder. loadGoogle adds the ad's custom targeting, builds a fresh AdManagerAdView
 * and reports through resultCallback. testDevices is shared state that both configure and
 * createRequestBuilder add to, and it feeds the process-wide MobileAds request configuration when
 * test ads are on.
 */
package ads.googledfp

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.DTBAdUtil
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.ads.AdResult
import app.ads.Ad
import app.ads.BaseAdLoader
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import java.util.Properties

/**
 * Ad Loader implementation for GoogleDfp
 * Check lib-ads-googledfp.properties for application-related parameters required (such as test_devices)
 * @constructor Creates a GoogleDfpLoader
 * @param context This is the application context, required to create the ad view and for requesting the hashedAndroidId
 */
open class GoogleDfpLoader @JvmOverloads constructor(
    context: Context,
    configFile: String = "lib-ads-googledfp.properties",
    testAdsEnabled : Boolean = false
) : BaseAdLoader(context, configFile, true, testAdsEnabled) {

    /**
     * Read on every createRequestBuilder call, so changing it after construction affects later
     * requests only.
     */
    open var isTestAdsEnabled: Boolean = testAdsEnabled

    private val loaderName = "GoogleDfpLoader"
    private val testDevices = mutableSetOf(
        "B3EEABB8EE11C2BE770B684D95219ECB"
    )

    override fun getName(): String = loaderName

    override fun configure(config: Properties) {
        // The property is a comma-separated list whose entries join the built-in ID; since
        // testDevices is a set, repeated IDs are kept once.
        testDevices.addAll(config.getProperty("com.elrito.android.ads.googledfp.test_devices").split(","))
        Log.v("Ads::$loaderName", "Loaded testDevices: $testDevices")
    }

    override fun fetch(
        ad: Ad,
        resultCallback: (AdResult?, Int?) -> Unit
    ) {
        Log.v("Ads::$loaderName", "fetch -> ad: $ad")
        // Throws ClassCastException for any Ad that is not DfpKeys. getSupportedClasses declares
        // only DfpKeys.
        val ad = ad as DfpKeys
        // A non-empty amazonSizes list means an Amazon bid is requested before the Google request
        // is sent.
        if(ad.amazonSizes.isNotEmpty()){
            loadAmazon(ad, resultCallback)
        } else {
            loadGoogle(createRequestBuilder(), ad, resultCallback)
        }
    }

    override fun getSupportedClasses(): Set<Class<*>> {
        return setOf(DfpKeys::class.java)
    }

    private fun buildAdView(ad: DfpKeys): AdManagerAdView {
        Log.v("Ads::$loaderName", "buildAdView -> ad: $ad")
        val adView = AdManagerAdView(context)
        Log.v("Ads::$loaderName", "buildAdView -> trying to clear the parent (${adView.parent}) for adView: $adView")
        (adView.parent as? ViewGroup)?.removeView(adView)
        // Every size in ad.sizes is allowed on the view, so the served creative may be any of
        // them.
        adView.setAdSizes(*ad.sizes.toTypedArray())
        adView.adUnitId = ad.adUnitId
        return adView
    }

    private fun createRequestBuilder(): AdManagerAdRequest.Builder{
        val adRequestBuilder = AdManagerAdRequest.Builder()
        if (isTestAdsEnabled) {
            // The hash of this device's ANDROID_ID is added on each call with test ads enabled;
            // the set keeps it only once.
            testDevices.add(
                DeviceIdHasher.getHashedAndroidId(context)
            )

            Log.v("Ads::$loaderName", "Test ads enabled... automatically adding testDevices: ${testDevices.joinToString(", ")}")

            val requestConfiguration: RequestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(testDevices.toList()).build()
            // setRequestConfiguration is global to MobileAds, so it applies to all later requests
            // in the process, not just this builder.
            MobileAds.setRequestConfiguration(requestConfiguration)
        }
        // With autoPrefetch off, the AdMob adapter extras carry npa=1, asking for non-personalized
        // ads.
        if (!autoPrefetch) {
            val extras = Bundle()
            extras.putString("npa", "1")
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        return adRequestBuilder
    }

    fun loadAmazon(ad: DfpKeys, resultCallback: (AdResult?, Int?) -> Unit) {
        val amazonAdRequest = DTBAdRequest()
        amazonAdRequest.setSizes(*ad.amazonSizes.map {
            DTBAdSize(it.width, it.height, it.slotName)
        }.toTypedArray())

        amazonAdRequest.loadAd(object: DTBAdCallback {
            override fun onSuccess(amazonAd: DTBAdResponse){
                Log.v("Ads::$loaderName", "loadAmazon -> onSuccess -> response: $amazonAd")
                // The builder made from the Amazon response bypasses createRequestBuilder, so this
                // path gets no test-device or npa setup.
                loadGoogle(DTBAdUtil.INSTANCE.createAdManagerAdRequestBuilder(amazonAd), ad, resultCallback)
            }
            override fun onFailure(error: AdError) {
                Log.e("Ads::$loaderName", "loadAmazon -> onFailure -> error: ${error.message}")
                // On an Amazon failure the plain Google request still runs, so the ad is loaded
                // without a bid.
                loadGoogle(createRequestBuilder(), ad, resultCallback)
            }
        })
    }

    fun loadGoogle(adRequestBuilder: AdManagerAdRequest.Builder, ad: DfpKeys, resultCallback: (AdResult?, Int?) -> Unit) {
        // A null targeting map adds nothing; each pair must be added before the builder is built.
        ad.targeting?.forEach { (key, value) ->
            adRequestBuilder.addCustomTargeting(key, value)
        }

        // A new view is created per load, and on success it is handed to the caller inside
        // DfpAdResult.
        val adView = buildAdView(ad)

        adView.setAdListener(object : AdListener() {
            override fun onAdClosed() {
                Log.v("Ads::$loaderName", "loadGoogle -> onAdClosed")
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e("Ads::$loaderName", "loadGoogle -> onAdFailedToLoad -> error: ${error.code}")
                // The callback receives exactly one non-null argument: null result with the error
                // code here, or a result with null code on load.
                resultCallback.invoke(null, error.code)
            }

            override fun onAdLoaded() {
                Log.v("Ads::$loaderName", "loadGoogle -> onAdLoaded")
                resultCallback.invoke(DfpAdResult(ad, adView), null)
            }

            override fun onAdOpened() {
                Log.v("Ads::$loaderName", "loadGoogle -> onAdOpened")
            }
        })

        // The listener is attached before loadAd so no load outcome is missed.
        adView.loadAd(adRequestBuilder.build())
    }

    companion object DeviceIdHasher {

        fun getHashedAndroidId(context: Context): String {
            val androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )

            return hashMD5(androidId)
        }

        @Suppress("NOTHING_TO_INLINE")
        private inline fun hashMD5(plainText: String): String {
            val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")
            val digest: ByteArray = messageDigest.digest(plainText.toByteArray())

            // Signum 1 reads the digest as positive, so there is no minus sign; toString(16) drops
            // leading zeros, so a digest starting with byte 0x0A yields 31 hex digits and the loop
            // below pads it to 32.
            val bigInt = BigInteger(1, digest)
            var hashedText = bigInt.toString(16)

            // Now we need to zero pad it if you actually want the full 32 chars.
            while (hashedText.length < 32) {
                hashedText = "0$hashedText"
            }

            // Locale.ROOT keeps the case mapping independent of the device language, giving the
            // 32-character upper-case form used by the built-in test device entry.
            return hashedText.uppercase(Locale.ROOT)
        }
    }
}
