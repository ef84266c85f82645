package com.elrito.android.ui.view.recyclerview;

import android.view.View;

/**
 * Implemented by ViewHolders that take part in visibility tracking. Holders that don't implement
 * it are skipped by the tracker.
 */
public interface VisibilityTrackerViewHolder {
    void activateHolder();

    void becameInvisible();

    void becameVisible();

    void deactivateHolder();

    int getViewActivationPercentage();

    View getViewForVisibilityTracking();

    public static final class DefaultImpls {
        public static void activateHolder(VisibilityTrackerViewHolder visibilityTrackerViewHolder) {
        }

        public static void becameInvisible(VisibilityTrackerViewHolder visibilityTrackerViewHolder) {
        }

        public static void becameVisible(VisibilityTrackerViewHolder visibilityTrackerViewHolder) {
        }

        public static void deactivateHolder(VisibilityTrackerViewHolder visibilityTrackerViewHolder) {
        }

        /**
         * Activation needs visibility strictly above this value. Deactivation happens strictly
         * below it.
         */
        public static int getViewActivationPercentage(VisibilityTrackerViewHolder visibilityTrackerViewHolder) {
            return 50;
        }

        public static View getViewForVisibilityTracking(VisibilityTrackerViewHolder visibilityTrackerViewHolder) {
            // Null makes the tracker measure the holder's whole child view instead.
            return null;
        }
    }
}
