/*
 * Specialises the base intro animator for a DynamicImageView and adds no behaviour of its own;
 * scaling, fading and translation all come from BaseContentIntroAnimator. The second constructor
 * fills in defaults from a bit mask and then delegates to the first.
 */
package com.elrito.cnet.contentrendering.animator;

import android.view.View;

import com.elrito.android.ui.widget.ContentScrollListener;
import com.elrito.cnet.extensions.DynamicImageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import me.everything.android.ui.overscroll.IOverScrollDecor;

public final class DynamicImageContentIntroAnimator extends BaseContentIntroAnimator<DynamicImageView> {
    public DynamicImageContentIntroAnimator(ContentScrollListener contentScrollListener, DynamicImageView scalingView,
            List<? extends View> alphaFadeViews, List<? extends View> translationViews, Float useContentAspectRatio,
            float scalingThreshold, IOverScrollDecor animatorListener,
            Function1<? super ContentIntroAnimator.ScaleState, Unit> scaleStateListener) {
        super(contentScrollListener, scalingView, alphaFadeViews, translationViews, useContentAspectRatio,
                scalingThreshold, animatorListener, scaleStateListener);
    }

    // Applies default values for every argument whose bit is set in mask
    public DynamicImageContentIntroAnimator(ContentScrollListener contentScrollListener, DynamicImageView scalingView,
            List<? extends View> alphaFadeViews, List<? extends View> translationViews, Float useContentAspectRatio,
            float scalingThreshold, IOverScrollDecor animatorListener,
            Function1<? super ContentIntroAnimator.ScaleState, Unit> scaleStateListener, int mask,
            DefaultConstructorMarker marker) {
        // Bit 1, the scroll listener, has no default and is always passed through. For example,
        // mask 0x60 replaces the threshold with 0.01 and the over-scroll decor with null, keeping
        // the views, aspect ratio and state listener. The marker argument is unused and only keeps
        // this signature distinct.
        this(contentScrollListener, (mask & 2) != 0 ? null : scalingView, (mask & 4) != 0 ? null : alphaFadeViews,
                (mask & 8) != 0 ? null : translationViews, (mask & 0x10) != 0 ? null : useContentAspectRatio,
                (mask & 0x20) != 0 ? 0.01F : scalingThreshold, (mask & 0x40) != 0 ? null : animatorListener,
                (mask & 0x80) != 0 ? null : scaleStateListener);
    }
}
