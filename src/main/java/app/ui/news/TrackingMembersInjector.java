/*
 * Static setter that stores a UserContext in a ContentViewHolder's userContext field.
 */
package app.ui.news;

import app.session.UserContext;

public final class TrackingMembersInjector {
    public static void injectTracker(ContentViewHolder contentViewHolder, UserContext userContext) {
        contentViewHolder.userContext = userContext;
    }
}
