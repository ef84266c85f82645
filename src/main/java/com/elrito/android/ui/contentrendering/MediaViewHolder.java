package com.elrito.android.ui.contentrendering;

import android.view.View;

import com.elrito.android.ui.view.recyclerview.VisibilityTrackerViewHolder;

public interface MediaViewHolder extends VisibilityTrackerViewHolder {

    final class DefaultImpls {
        /**
         * Base activation runs first. Playback starts only when getAutoPlay() is true, and the
         * default returns false, so a holder must override it to auto-play.
         */
        public static void activateHolder(MediaViewHolder holder) {
            VisibilityTrackerViewHolder.DefaultImpls.activateHolder(holder);
            if (holder.getAutoPlay()) {
                holder.play();
            }
        }

        public static void becameInvisible(MediaViewHolder holder) {
            VisibilityTrackerViewHolder.DefaultImpls.becameInvisible(holder);
        }

        public static void becameVisible(MediaViewHolder holder) {
            VisibilityTrackerViewHolder.DefaultImpls.becameVisible(holder);
        }

        /**
         * Mirrors activateHolder: base deactivation runs first, then pause() only if
         * getAutoPause() is true. That method is false by default.
         */
        public static void deactivateHolder(MediaViewHolder holder) {
            VisibilityTrackerViewHolder.DefaultImpls.deactivateHolder(holder);
            if (holder.getAutoPause()) {
                holder.pause();
            }
        }

        public static void destroy(MediaViewHolder holder) {
        }

        public static boolean getAutoPause(MediaViewHolder holder) {
            return false;
        }

        public static boolean getAutoPlay(MediaViewHolder holder) {
            return false;
        }

        public static int getViewActivationPercentage(MediaViewHolder holder) {
            return VisibilityTrackerViewHolder.DefaultImpls.getViewActivationPercentage(holder);
        }

        public static View getViewForVisibilityTracking(MediaViewHolder holder) {
            return VisibilityTrackerViewHolder.DefaultImpls.getViewForVisibilityTracking(holder);
        }

        /**
         * Defaults to false. The default destroy, pause and play do nothing unless overridden.
         */
        public static boolean isBackgroundPlayable(MediaViewHolder holder) {
            return false;
        }

        public static void pause(MediaViewHolder holder) {
        }

        public static void play(MediaViewHolder holder) {
        }
    }

    @Override // com.elrito.android.ui.view.recyclerview.VisibilityTrackerViewHolder
    void activateHolder();

    @Override // com.elrito.android.ui.view.recyclerview.VisibilityTrackerViewHolder
    void deactivateHolder();

    void destroy();

    boolean getAutoPause();

    boolean getAutoPlay();

    boolean isBackgroundPlayable();

    void pause();

    void play();
}
