package com.elrito.android.ui.contentrendering.mobileapi.viewholder

import ads.googledfp.DfpAdResult
import ads.googledfp.DfpKeys
import com.google.android.gms.ads.admanager.AdManagerAdView
import android.view.View
import android.view.ViewGroup
import app.ads.AdManager
import app.ads.AdResult
import com.elrito.android.ui.contentrendering.ViewHolder
import com.elrito.android.ui.contentrendering.mobileapi.AdViewHolder
import com.elrito.android.ui.contentrendering.mobileapi.databinding.GoogleDfpBinding
import com.elrito.android.ui.contentrendering.mobileapi.viewmodel.GoogleDfpViewModel
import java.lang.ref.WeakReference

/**
 * View holder that loads, shows, and hides Ads.
 */
open class GoogleDfpViewHolder(
    override val binding: GoogleDfpBinding
) : ViewHolder<GoogleDfpViewModel>(binding), AdViewHolder {

    /**
     * Applied to the ad container when a request fails. GONE by default, so a failed ad takes no
     * space.
     */
    override var adErrorVisibility = View.GONE

    private lateinit var ad: DfpKeys
    private var adView: WeakReference<AdManagerAdView>? = null
    private var adResultCallback: ((AdResult?, Int?) -> Unit)? = null
    /**
     * Set only after a successful result. It makes loadAd do nothing while an ad is shown and
     * destroyAd remove no ad view otherwise, so a failed load is tried again on the next bind or attach.
     */
    private var isLoaded = false
    override var adManager: AdManager? = null

    override fun bind(viewModel: GoogleDfpViewModel) {
        super.bind(viewModel)
        ad = viewModel.ad as DfpKeys
        loadAd()
    }

    open fun destroyAd() {
        adResultCallback = null
        if (isLoaded) {
            adView?.get()?.let {
                it.pause()
                it.removeAllViews()
                it.destroy()
            }
            adView = null
            binding.dfpContainer.removeAllViews()
            binding.dfpContainer.visibility = View.INVISIBLE
            isLoaded = false
        }
    }

    open fun loadAd() {
        if (!isLoaded) {
            binding.loadingIndicator.startAnimating()

            val callback: (AdResult?, Int?) -> Unit = { result, code ->
                // Either answer ends the loading: the ring goes, with the ad on no fill.
                binding.loadingIndicator.visibility = View.GONE
                if (result is DfpAdResult) {
                    onAdSuccess(ad)
                    // Removes any ad view left from an earlier success before the new one is
                    // stored. It does nothing while isLoaded is false.
                    destroyAd()
                    adView = WeakReference(result.adView())
                    // The ad view may still be attached to a previous container
                    result.adView().parent?.let {
                        (it as? ViewGroup)?.removeView(result.adView())
                    }
                    // A view can have only one parent, so it is detached above before this add.
                    binding.dfpContainer.addView(result.adView())
                    binding.dfpContainer.visibility = View.VISIBLE
                    binding.loadingIndicator.stopAnimating()
                    isLoaded = true
                } else {
                    onAdError(ad, code)
                    binding.dfpContainer.visibility = adErrorVisibility
                }
            }
            adResultCallback = callback

            onAdRequest(ad)
            adManager?.get(ad) { result, code ->
                if (adResultCallback === callback) callback(result, code)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadAd()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroyAd()
    }

    fun reloadAd() {
        // destroyAd must run first, because loadAd does nothing while an ad is loaded.
        destroyAd()
        loadAd()
    }

    override fun onRecycled() {
        super.onRecycled()
        destroyAd()
    }

    open fun onAdError(ad: DfpKeys, errorCode: Int?) {
    }

    open fun onAdSuccess(ad: DfpKeys) {
    }

    open fun onAdRequest(ad: DfpKeys) {
    }
}
