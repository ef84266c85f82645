package app.content.module;

import android.content.Context;

import app.analytics.ErrorEvent2;
import app.analytics.OmnitureTracker;
import app.prefs.AppVersionKt;
import multiplatform.uds.cnet.UDS;
import multiplatform.uds.configuration.AppInfo;
import multiplatform.uds.model.Interest;
import tracking.ContextData;
import tracking.TrackingContext;
import uds.UdsFactory;

public final class UdsModule {

    /**
     * The AppInfo carries the version name and code read from the given context when the UDS is
     * created.
     */
    public UDS createUds(Context context,
                         UDS.Delegate delegate) {
        ip.r_2.g(context, "context");
        ip.r_2.g(delegate, "delegate");

        return UdsFactory.createUds(
                new AppInfo(
                        AppVersionKt.getVersionName(context),
                        AppVersionKt.getVersionCode(context)
                ),
                delegate
        );
    }

    public UDS.Delegate createDelegate(final TrackingContext trackingContext) {
        ip.r_2.g(trackingContext, "trackingContext");
        return new UDS.Delegate() {
            // Interest changes reported by UDS are tracked as background custom-link events tagged
            // TechInterestAdd with the interest's name, dispatched under ErrorEvent2.
            public void handleInterestTracking(Interest interest) {
                ip.r_2.g(interest, "interest");
                trackingContext.dispatch(ErrorEvent2.class, new ContextData(wo.m0_2.k(vo.w_2.a(OmnitureTracker.DataKey.CustomLink.toString(), OmnitureTracker.InteractionAction.Background.toString()), vo.w_2.a(OmnitureTracker.DataKey.Interaction.toString(), OmnitureTracker.ActionTag.TechInterestAdd.withParams(interest.getName())))));
            }
        };
    }

}
