/*
 * Links two scroll sources to a ScalingImageView. Intro scrolling shrinks it by the scroll
 * fraction, a positive over-scroll offset enlarges it in proportion to the screen height, and a
 * zero offset or reaching the top restores it. The constructor subscribes this object to the
 * ContentScrollListener and, when one is given, to the over-scroll decor. After that, every change
 * comes through those callbacks.
 */
package com.elrito.android.ui.widget;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;

public final class ScalingImageViewAnimator implements IOverScrollUpdateListener, ContentScrollListener.EventSubscriber {
    /**
     * Target of every callback; the animator keeps no scale state of its own and only calls
     * scaleDown, scaleUp and reset on this view.
     */
    private final ScalingImageView scalingImageView;

    public ScalingImageViewAnimator(ScalingImageView scalingImageView, ContentScrollListener contentScrollListener, IOverScrollDecor scrollDecor) {
        this.scalingImageView = scalingImageView;
        contentScrollListener.addEventSubscriber(this);
        // With a null decor only content-scroll events drive the view, and onOverScrollUpdate is
        // never registered anywhere.
        if (scrollDecor != null) {
            scrollDecor.setOverScrollUpdateListener(this);
        }
    }

    // Default-argument constructor: bit 4 of the mask leaves scrollDecor unset.
    public ScalingImageViewAnimator(ScalingImageView scalingImageView, ContentScrollListener contentScrollListener, IOverScrollDecor scrollDecor, int mask, DefaultConstructorMarker marker) {
        this(scalingImageView, contentScrollListener, (mask & 4) != 0 ? null : scrollDecor);
    }

    @Override
    public void onIntroScrolled() {
        ContentScrollListener.EventSubscriber.DefaultImpls.onIntroScrolled(this);
    }

    @Override
    public void onIntroScrolling(float fraction) {
        ContentScrollListener.EventSubscriber.DefaultImpls.onIntroScrolling(this, fraction);
        // The interface default runs first, then the intro fraction is passed unchanged to
        // scaleDown.
        this.scalingImageView.scaleDown(fraction);
    }

    @Override
    public void onOverScrollUpdate(IOverScrollDecor scrollDecor, int state, float offset) {
        Log.v("onOverScrollUpdate", "offset: " + offset);
        if (offset > 0.0f) {
            // Offset relative to the screen height in density-independent units.
            float progress = offset / (((float) this.scalingImageView.getResources().getDisplayMetrics().heightPixels) / this.scalingImageView.getResources().getDisplayMetrics().density);
            Log.v("onOverScrollUpdate", "progress: " + progress);
            this.scalingImageView.scaleUp(progress);
            return;
        }
        // Only an offset of exactly zero resets the view; a negative offset falls through both
        // branches and leaves the current scale as it is.
        if (!(offset < 0.0f)) {
            this.scalingImageView.reset();
        }
    }

    @Override
    public void onScroll(int dx, int dy, ContentScrollListener.ScrollDirection scrollDirection) {
        ContentScrollListener.EventSubscriber.DefaultImpls.onScroll(this, dx, dy, scrollDirection);
    }

    @Override
    public void onScrolledToBottom() {
        ContentScrollListener.EventSubscriber.DefaultImpls.onScrolledToBottom(this);
    }

    @Override
    public void onScrolledToTop() {
        ContentScrollListener.EventSubscriber.DefaultImpls.onScrolledToTop(this);
        // Reaching the top restores the original scale after any earlier intro scale-down or
        // over-scroll scale-up.
        this.scalingImageView.reset();
    }
}
