/*
 * Pause and resume callbacks for a view holder; DefaultImpls gives empty bodies that
 * implementations can delegate to.
 */
package com.elrito.android.ui.contentrendering;

public interface ActivityStateViewHolder {

    final class DefaultImpls {
        public static void onActivityPaused(ActivityStateViewHolder activityStateViewHolder) {
        }

        public static void onActivityResumed(ActivityStateViewHolder activityStateViewHolder) {
        }
    }

    void onActivityPaused();

    void onActivityResumed();
}
