// Stand-in for Google Mobile Ads / Ad Manager (play-services-ads, an ad service not rebuilt here): every ad
// request is answered "no fill" (LoadAdError code 3) on the main looper. Only the members the app calls.
package com.google.ads.mediation.admob;

/** Names the AdMob adapter whose network extras ("npa") a request carries. */
public final class AdMobAdapter {
}
