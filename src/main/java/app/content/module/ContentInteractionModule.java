/*
 * Creates the two content-interaction objects: a click handler for rendered galleries and a
 * TrackingLinkMovementMethod. Both receive the caller's TagQueryRegistry, and each call constructs
 * a new object.
 */
package app.content.module;

import android.content.Context;

import app.analytics.TagQueryRegistry;
import app.sync.RealmApiClient;
import com.elrito.android.ui.contentrendering.ContentInteractionViewHolder;
import remoteconfig.RemoteConfigContext;
import tracking.TrackingContext;
import tracking2.TrackingLinkMovementMethod;

public final class ContentInteractionModule {
    public final ContentInteractionViewHolder.Handler createContentInteractionHandler(Context context, TagQueryRegistry tagQueryProvider) {
        // Arguments are reordered here to match ContentClickHandler's constructor, which takes the
        // registry first and the context second.
        return new ContentClickHandler(tagQueryProvider, context);
    }

    public final TrackingLinkMovementMethod createContentController(
            Context context,
            RealmApiClient mobileAPIClient,
            TrackingContext trackingContext,
            TagQueryRegistry tagQueryProvider,
            RemoteConfigContext remoteConfigContext) {
        return new TrackingLinkMovementMethod(
                context, mobileAPIClient, trackingContext, tagQueryProvider, remoteConfigContext);
    }
}
