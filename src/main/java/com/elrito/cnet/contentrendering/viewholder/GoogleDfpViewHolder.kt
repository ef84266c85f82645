/*
 * Extends the library's ad view holder so that each ad callback it overrides (request, success,
 * error) is also logged to Firebase Analytics, using an instance injected from the application
 * component while the holder is built.
 */
package com.elrito.cnet.contentrendering.viewholder

import ads.googledfp.DfpKeys
import app.shared.AnalyticsEventsKt
import com.elrito.android.ui.contentrendering.mobileapi.databinding.GoogleDfpBinding
import com.elrito.cnet.Application
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class GoogleDfpViewHolder(
    override val binding: GoogleDfpBinding
) : com.elrito.android.ui.contentrendering.mobileapi.viewholder.GoogleDfpViewHolder(binding) {
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    init {
        (binding.root.context.applicationContext as Application).applicationComponent.inject(this)
    }

    override fun onAdError(ad: DfpKeys, errorCode: Int?) {
        super.onAdError(ad, errorCode)
        // Only the error event passes errorCode through; request and success always log null.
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
