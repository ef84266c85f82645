// Stand-in for Google Mobile Ads / Ad Manager (play-services-ads, an ad service not rebuilt here): every ad
// request is answered "no fill" (LoadAdError code 3) on the main looper. Only the members the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
