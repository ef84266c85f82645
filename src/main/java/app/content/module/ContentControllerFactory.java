/*
 * Static helper that builds the link movement method through
 * ContentInteractionModule.createContentController and rejects a null result with
 * NullPointerException. It passes context, API client, tracking context, tag registry and remote
 * config in the module's parameter order, and each call produces a new instance.
 */
package app.content.module;

import android.content.Context;

import app.analytics.TagQueryRegistry;
import app.sync.RealmApiClient;
import dagger.internal.Preconditions;
import remoteconfig.RemoteConfigContext;
import tracking.TrackingContext;
import tracking2.TrackingLinkMovementMethod;

public final class ContentControllerFactory {
    public static TrackingLinkMovementMethod create(
            ContentInteractionModule module,
            Context context,
            RealmApiClient mobileAPIClient,
            TrackingContext trackingContext,
            TagQueryRegistry tagQueryProvider,
            RemoteConfigContext remoteConfigContext) {
        return Preconditions.checkNotNull(module.createContentController(
                context, mobileAPIClient, trackingContext, tagQueryProvider, remoteConfigContext));
    }
}
