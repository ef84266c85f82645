/*
 * Declares the contract for animators that react to over-scroll updates and to content scroll
 * events, plus the ScaleState values they report. DefaultImpls gives Java implementers static
 * methods that forward each scroll event to the ContentScrollListener.EventSubscriber defaults, so
 * a class can delegate any event it does not handle itself.
 */
package com.elrito.cnet.contentrendering.animator;

import com.elrito.android.ui.widget.ContentScrollListener;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;

public interface ContentIntroAnimator extends IOverScrollUpdateListener, ContentScrollListener.EventSubscriber {

    enum ScaleState {
        None,
        Initial,
        Scaling,
        Final
    }

    @Override
    void onOverScrollUpdate(IOverScrollDecor view, int state, float percent);

    /**
     * Each method passes the animator as the first argument, because the forwarded defaults are
     * static and take the subscriber explicitly.
     */
    final class DefaultImpls {
        public static void onIntroScrolled(ContentIntroAnimator animator) {
            ContentScrollListener.EventSubscriber.DefaultImpls.onIntroScrolled(animator);
        }

        public static void onIntroScrolling(ContentIntroAnimator animator, float pct) {
            ContentScrollListener.EventSubscriber.DefaultImpls.onIntroScrolling(animator, pct);
        }

        public static void onScroll(ContentIntroAnimator animator, int dx, int dy,
                ContentScrollListener.ScrollDirection direction) {
            ContentScrollListener.EventSubscriber.DefaultImpls.onScroll(animator, dx, dy, direction);
        }

        public static void onScrolledToBottom(ContentIntroAnimator animator) {
            ContentScrollListener.EventSubscriber.DefaultImpls.onScrolledToBottom(animator);
        }

        public static void onScrolledToTop(ContentIntroAnimator animator) {
            ContentScrollListener.EventSubscriber.DefaultImpls.onScrolledToTop(animator);
        }
    }
}
