/*
 * Builds the UDS client from the app's version name and code plus a delegate, and supplies that
 * delegate, which turns each interest callback into a tracking dispatch. The delegate must exist
 * before createUds runs, because it is a required argument.
 */
package app.content.module;

import android.content.Context;

import app.analytics.ErrorEvent2;
import app.analytics.AnalyticsEvents;
import app.prefs.AppVersionKt;
import multiplatform.uds.cnet.UDS;
import multiplatform.uds.configuration.AppInfo;
import multiplatform.uds.model.Interest;
import tracking.ContextData;
import tracking.TrackingContext;
import uds.UdsFactory;

public final class UdsModule {

    public UDS createUds(Context context,
                         UDS.Delegate delegate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "delegate");

        // Version name and code are read from the context on every call, so the AppInfo reflects
        // the installed build.
        return UdsFactory.createUds(
                new AppInfo(
                        AppVersionKt.getVersionName(context),
                        AppVersionKt.getVersionCode(context)
                ),
                delegate
        );
    }

    public UDS.Delegate createDelegate(final TrackingContext trackingContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingContext, "trackingContext");
        return new UDS.Delegate() {
            public void handleInterestTracking(Interest interest) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interest, "interest");
                // Dispatches under the ErrorEvent2 type a two-entry map: the custom-link key holds
                // the background action type, and the interaction key holds the tech-interest-add
                // tag with the interest's name as its parameter.
                trackingContext.dispatch(ErrorEvent2.class, new ContextData(kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to(AnalyticsEvents.DataKey.CustomLink.toString(), AnalyticsEvents.ActionType.Background.toString()), kotlin.TuplesKt.to(AnalyticsEvents.DataKey.Interaction.toString(), AnalyticsEvents.ActionTag.TechInterestAdd.withParams(interest.getName())))));
            }
        };
    }

}
