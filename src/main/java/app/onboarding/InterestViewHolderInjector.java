/*
 * Static setter that writes a tracking context into a TechInterestViewHolder's trackingContext
 * field.
 */
package app.onboarding;

import tracking.TrackingContext;

public final class InterestViewHolderInjector {

    public static void injectTrackingContext(TechInterestViewHolder _techInterestViewHolder,
            TrackingContext _trackingContext) {
        _techInterestViewHolder.trackingContext = _trackingContext;
    }

}
