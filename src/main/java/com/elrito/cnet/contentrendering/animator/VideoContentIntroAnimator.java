/*
 * Drives the intro animation for a video player view and also moves the player's media controls as
 * the intro scrolls. The constructor derives a scaling threshold from device type, Android version
 * and orientation. It also works out a default bottom margin for the controls and applies it at
 * once. During intro scrolling the margin shrinks toward zero, and reaching the top restores the
 * default; both steps read the view back through the base class and skip it when none is returned.
 */
package com.elrito.cnet.contentrendering.animator;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import com.elrito.android.ui.widget.ContentScrollListener;
import com.elrito.android.videoplayer.VideoPlayerView;
import com.elrito.cnet.Application;
import com.elrito.cnet.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import me.everything.android.ui.overscroll.IOverScrollDecor;

public final class VideoContentIntroAnimator extends BaseContentIntroAnimator<VideoPlayerView> {
    /**
     * The pixel size of angle_view_height, or 0 when controls are hidden or the view, context or
     * resources are missing.
     */
    private final int mediaControlsDefaultBottomMargin;

    public VideoContentIntroAnimator(ContentScrollListener contentScrollListener, VideoPlayerView scalingView,
            List<? extends View> alphaFadeViews, List<? extends View> translationViews, Float useContentAspectRatio,
            IOverScrollDecor animatorListener,
            Function1<? super ContentIntroAnimator.ScaleState, Unit> scaleStateListener, boolean hideMediaControls) {
        // The ratio from scalingRatio is passed where the image animators take a scaling
        // threshold.
        super(contentScrollListener, scalingView, alphaFadeViews, translationViews, useContentAspectRatio,
                scalingRatio(scalingView), animatorListener, scaleStateListener);
        int margin = 0;
        if (!hideMediaControls && scalingView != null) {
            Context context = scalingView.getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    margin = resources.getDimensionPixelSize(R.dimen.angle_view_height);
                }
            }
        }
        mediaControlsDefaultBottomMargin = margin;
        if (scalingView != null) {
            // Only the bottom margin is set.
            // It is applied now so the layout matches zero scroll progress.
            scalingView.setMediaControlsMargins(null, null, null, mediaControlsDefaultBottomMargin);
        }
    }

    // Applies default values for every argument whose bit is set in mask
    public VideoContentIntroAnimator(ContentScrollListener contentScrollListener, VideoPlayerView scalingView,
            List<? extends View> alphaFadeViews, List<? extends View> translationViews, Float useContentAspectRatio,
            IOverScrollDecor animatorListener,
            Function1<? super ContentIntroAnimator.ScaleState, Unit> scaleStateListener, boolean hideMediaControls,
            int mask, DefaultConstructorMarker marker) {
        // This signature has no threshold parameter, so the bits shift relative to the image
        // animators: 0x20 clears the over-scroll decor, 0x40 clears the state listener, and 0x80
        // sets hideMediaControls to false.
        this(contentScrollListener, (mask & 2) != 0 ? null : scalingView, (mask & 4) != 0 ? null : alphaFadeViews,
                (mask & 8) != 0 ? null : translationViews, (mask & 0x10) != 0 ? null : useContentAspectRatio,
                (mask & 0x20) != 0 ? null : animatorListener, (mask & 0x40) != 0 ? null : scaleStateListener,
                (mask & 0x80) != 0 ? false : hideMediaControls);
    }

    // Tablets above Marshmallow use a ratio depending on orientation, everything else uses 16:9
    private static float scalingRatio(VideoPlayerView scalingView) {
        // SDK_INT greater than M excludes Marshmallow itself. A tablet whose view or configuration
        // is unavailable counts as not portrait and gets 0.2363; the 0.5625 fallback equals 9/16.
        if (Application.Companion.isTablet() && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Resources resources;
            Configuration configuration;
            boolean portrait = scalingView != null && (resources = scalingView.getResources()) != null
                    && (configuration = resources.getConfiguration()) != null
                    && configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
            return portrait ? 0.3181F : 0.2363F;
        }
        return 0.5625F;
    }

    @Override
    public void onIntroScrolling(float pct) {
        super.onIntroScrolling(pct);
        // The margin falls twice as fast as scroll progress. With a 40 px default, pct 0.25 gives
        // round(40 × 0.5) = 20 and pct 0.5 gives 0, while pct 0.75 gives −20, which the next check
        // clamps to 0.
        int bottomMargin = Math.round(mediaControlsDefaultBottomMargin * (1.0F - pct * 2));
        if (bottomMargin < 0) {
            bottomMargin = 0;
        }
        VideoPlayerView view = (VideoPlayerView) getInternalScaledView().get();
        if (view != null) {
            view.setMediaControlsMargins(null, null, null, bottomMargin);
        }
    }

    @Override
    public void onScrolledToTop() {
        // Restores the full default margin, undoing any shrink left over from intro scrolling.
        super.onScrolledToTop();
        VideoPlayerView view = (VideoPlayerView) getInternalScaledView().get();
        if (view != null) {
            view.setMediaControlsMargins(null, null, null, mediaControlsDefaultBottomMargin);
        }
    }
}
