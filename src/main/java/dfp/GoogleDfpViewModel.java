/*
 * Holds an ad and an enabled flag as an AdHolder. equals, hashCode and toString consider only the
 * ad, so holders with equal ads but different enabled values are equal.
 */
package dfp;

import ad.prefetch.AdHolder;

import app.ads.Ad;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleDfpViewModel implements AdHolder {

    public Ad ad;

    public boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public Ad getAd() {
        return ad;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleDfpViewModel)) {
            return false;
        }
        GoogleDfpViewModel googleDfpViewModel = (GoogleDfpViewModel) obj;
        return Intrinsics.areEqual(getAd(), googleDfpViewModel.getAd());
    }

    @Override
    public int hashCode() {
        // Calls hashCode on the ad itself, so ad must be set before hashing, whereas equals
        // accepts null ads.
        return getAd().hashCode();
    }

    @Override
    public String toString() {
        return "GoogleDfpViewModel(ad=" + getAd() + ')';
    }
}
