/*
 * Extends the shared DFP ad holder for the news list. On construction it injects itself from the
 * application component, sets the parent's ad manager, adds vertical padding and paints an
 * optional background color. Each ad callback runs the parent's handling first and then logs a
 * Firebase Analytics event tagged with the outcome.
 */
package ads

import ads.googledfp.DfpKeys
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.ads.AdManager
import app.shared.AnalyticsEventsKt
import com.elrito.android.ui.contentrendering.mobileapi.databinding.GoogleDfpBinding
import com.elrito.android.ui.contentrendering.mobileapi.viewholder.GoogleDfpViewHolder
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

/**
 * A News List specific DFP Ad View Holder. Logs Firebase Analytics.
 */
internal class DfpAdViewHolder(
    override val binding: GoogleDfpBinding,
    @ColorRes backgroundColor: Int?,
) : GoogleDfpViewHolder(binding) {

    @Inject
    lateinit var adManagerProvider: javax.inject.Provider<AdManager>

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    init {
        val application =
            binding.root.context.applicationContext as com.elrito.cnet.Application

        // Injection has to run before adManagerProvider is read below, because the lateinit fields
        // throw until they are set.
        application.applicationComponent.inject(this)

        // get() is called once per holder, so the holder keeps whatever instance the provider
        // returned at construction.
        adManager = adManagerProvider.get()

        // getDimension returns pixels as a float, and toInt truncates it, so 12.75 becomes 12. The
        // padding is applied to the top and bottom only.
        val paddingVpx = binding.root.context
            .resources
            .getDimension(com.elrito.cnet.R.dimen.news_list_dfp_ad_vertical_padding)
            .toInt()
        binding.root.setPadding(
            0,
            paddingVpx,
            0,
            paddingVpx,
        )

        // When this is null, both views keep the backgrounds set in the layout.
        if (backgroundColor != null) {
            binding.apply {
                // The container and the root are both painted so the padding around the ad shows
                // the same color.
                dfpContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        backgroundColor,
                    ),
                )
                root.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        backgroundColor,
                    ),
                )
            }
        }
    }

    override fun onAdError(ad: DfpKeys, errorCode: Int?) {
        super.onAdError(ad, errorCode)
        // errorCode may be null and is passed through unchanged.
        AnalyticsEventsKt.logAdRequest(firebaseAnalytics, ad, "AD_ERROR", errorCode)
    }

    override fun onAdRequest(ad: DfpKeys) {
        super.onAdRequest(ad)
        AnalyticsEventsKt.logAdRequest(firebaseAnalytics, ad, "AD_REQUEST", null)
    }

    override fun onAdSuccess(ad: DfpKeys) {
        super.onAdSuccess(ad)
        AnalyticsEventsKt.logAdRequest(firebaseAnalytics, ad, "AD_SUCCESS", null)
    }
}
