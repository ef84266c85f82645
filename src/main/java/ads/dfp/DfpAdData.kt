package ads.dfp

import app.settings2.SettingsStore
import com.elrito.android.mobileapi.model.ads.GoogleDfpAdData
import kotlin.text.replace

/**
 * Applies settings overrides to the ad unit, params and sizes of [GoogleDfpAdData]
 */
fun GoogleDfpAdData.withSettings(settingsContext: SettingsStore) = copy(
    adUnitID = settingsContext.adUnitId
        ?: when (settingsContext.isDebugAdConfigEnabled) {
            // Every occurrence is replaced, not only a leading one.
            true -> adUnitID.replace("22309610186", "7336")
            false -> adUnitID
        },
    params = when (settingsContext.isAdCustomCampaignEnabled) {
        true -> {
            val campaign = settingsContext.adCustomCampaign
            if (campaign != null) {
                // Null params stay null, so the campaign is added only when params already exist.
                params?.plus("campaign" to campaign)
            } else {
                // With custom campaigns enabled but no campaign set, existing params are kept.
                params
            }
        }
        false -> params
    }
)
