/*
 * Shrinks the angled bottom edge of the content intro as the page scrolls, but only for non-square
 * video that is playing or showing controls. onIntroScrolling passes scroll progress to the float
 * overload of updateAngleView, which turns it into a pixel height. The int overload then applies
 * that height as both the slope height and the layout height. Square video is flattened to zero in
 * the constructor and is not changed afterwards.
 */
package com.elrito.cnet.contentrendering.viewholder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ContentIntroBinding2;

import com.elrito.android.ui.contentrendering.TouchThroughViewHolder;
import com.elrito.android.ui.contentrendering.viewmodel.ContentViewModel;
import com.elrito.android.ui.widget.SwipeGesture;
import com.elrito.android.videoplayer.VideoPlayerView;
import com.elrito.cnet.R;

public final class ContentIntroViewHolder extends TouchThroughViewHolder<ContentViewModel> {

    private static final String TAG = "ContentIntroViewHolder";
    public static final Companion Companion = new Companion();

    private final ContentIntroBinding2 binding;
    private final boolean hasVideo;
    private final boolean hasSquareVideo;
    private final VideoPlayerView videoPlayerView;
    private final int angleViewDefaultHeight;

    public ContentIntroViewHolder(ContentIntroBinding2 binding, View touchTarget, boolean hasVideo, boolean hasSquareVideo,
                                  VideoPlayerView videoPlayerView) {
        super(binding, touchTarget, SwipeGesture.Direction.Any);
        this.binding = binding;
        this.hasVideo = hasVideo;
        this.hasSquareVideo = hasSquareVideo;
        this.videoPlayerView = videoPlayerView;
        if (hasSquareVideo) {
            flattenAngleView();
        }
        // The full height is read from resources after flattenAngleView has run, which does not
        // need it because it passes a fixed zero.
        angleViewDefaultHeight = getBinding().angleView.getContext().getResources().getDimensionPixelSize(R.dimen.angle_view_height);
    }

    @Override
    public ContentIntroBinding2 getBinding() {
        return binding;
    }

    @Override
    public void onIntroScrolling(float progress) {
        super.onIntroScrolling(progress);
        if (hasVideo && !hasSquareVideo) {
            // While the video plays or shows its controls, the angle view follows scroll progress.
            // Otherwise it snaps back to its full height.
            if (videoPlayerView.isPlaying() || videoPlayerView.isMediaControlsVisible())
                updateAngleView(progress);
            else
                resetAngleView();
        }
    }

    @Override
    public void onScrolledToTop() {
        super.onScrolledToTop();
        if (hasVideo && !hasSquareVideo)
            resetAngleView();
    }

    private void flattenAngleView() {
        // The int literal 0 selects the int overload, so the height is set straight to zero rather
        // than computed from progress.
        updateAngleView(0);
    }

    private void resetAngleView() {
        // angleViewDefaultHeight is an int, so this also selects the int overload and applies the
        // full height directly.
        updateAngleView(angleViewDefaultHeight);
    }

    private void updateAngleView(float progress) {
        Log.v(TAG, "updateAngleView -> progress: " + progress);
        // Height falls linearly and reaches zero at half progress. With a default of 100 px,
        // progress 0.25 gives 50, 0.5 gives 0, and 0.7 gives -40, which the check below clamps to
        // 0.
        int height = Math.round(angleViewDefaultHeight * (1f - 2 * progress));
        if (height < 0) {
            height = 0;
        }
        updateAngleView(height);
    }

    private void updateAngleView(int height) {
        Log.v(TAG, "updateAngleView -> height: " + height);
        getBinding().angleView.setBottomSlopeHeight(height);
        ViewGroup.LayoutParams params = getBinding().angleView.getLayoutParams();
        params.height = height;
        getBinding().angleView.setLayoutParams(params);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
