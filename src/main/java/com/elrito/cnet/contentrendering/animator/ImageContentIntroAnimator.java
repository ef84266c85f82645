/*
 * Binds the base intro animator to a plain ImageView without adding behaviour; scaling, fading and
 * translation of the listed views are handled by BaseContentIntroAnimator. The mask constructor
 * resolves defaults and then calls the main constructor.
 */
package com.elrito.cnet.contentrendering.animator;

import android.view.View;
import android.widget.ImageView;

import com.elrito.android.ui.widget.ContentScrollListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import me.everything.android.ui.overscroll.IOverScrollDecor;

public final class ImageContentIntroAnimator extends BaseContentIntroAnimator<ImageView> {
    public ImageContentIntroAnimator(ContentScrollListener contentScrollListener, ImageView scalingView,
            List<? extends View> alphaFadeViews, List<? extends View> translationViews, Float useContentAspectRatio,
            float scalingThreshold, IOverScrollDecor animatorListener,
            Function1<? super ContentIntroAnimator.ScaleState, Unit> scaleStateListener) {
        super(contentScrollListener, scalingView, alphaFadeViews, translationViews, useContentAspectRatio,
                scalingThreshold, animatorListener, scaleStateListener);
    }

    // Applies default values for every argument whose bit is set in mask
    public ImageContentIntroAnimator(ContentScrollListener contentScrollListener, ImageView scalingView,
            List<? extends View> alphaFadeViews, List<? extends View> translationViews, Float useContentAspectRatio,
            float scalingThreshold, IOverScrollDecor animatorListener,
            Function1<? super ContentIntroAnimator.ScaleState, Unit> scaleStateListener, int mask,
            DefaultConstructorMarker marker) {
        // Each omitted reference argument becomes null, and an omitted threshold becomes 0.01;
        // mask 0x06, for instance, clears both the scaling view and the alpha fade list. The
        // scroll listener is never defaulted, and the marker is ignored.
        this(contentScrollListener, (mask & 2) != 0 ? null : scalingView, (mask & 4) != 0 ? null : alphaFadeViews,
                (mask & 8) != 0 ? null : translationViews, (mask & 0x10) != 0 ? null : useContentAspectRatio,
                (mask & 0x20) != 0 ? 0.01F : scalingThreshold, (mask & 0x40) != 0 ? null : animatorListener,
                (mask & 0x80) != 0 ? null : scaleStateListener);
    }
}
