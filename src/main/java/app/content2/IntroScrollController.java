/*
 * Switches a content screen between an intro phase and a content phase and fades groups of views
 * as the user scrolls. The constructor registers the controller with the ContentScrollListener,
 * whose callbacks drive it. Scrolling past a pixel threshold fades views by direction, and the
 * scroll-to-top, scroll-to-bottom and intro events change the phase. A phase request is recorded
 * in pendingState and, only while enabled, copied to appliedState and applied by notifying every
 * ScrollPhaseListener and fading the intro views.
 */
package app.content2;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.elrito.android.ui.widget.ContentScrollListener;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class IntroScrollController implements ContentScrollListener.EventSubscriber {
    public interface ScrollPhaseListener {
        void showIntro();
        void showContent();
    }

    public enum ScrollPhase {
        Intro,
        Content
    }

    public final Collection<View> introFadeViews;
    public final Collection<View> contentFadeViews;
    public final Collection<ScrollPhaseListener> contentColorAwareViews;
    public final float fadeSeconds;
    public final float scrollThreshold;
    /**
     * pendingState always holds the last requested phase; appliedState follows it only while
     * enabled, and setEnabled(true) replays the pending one.
     */
    public ScrollPhase pendingState;
    public ScrollPhase appliedState;
    public float scrollOffset;
    public boolean scrollingDown;
    public boolean enabled;

    public ScrollPhase getAppliedState() {
        return appliedState;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Applies the phase even when it is unchanged, so while enabled the listeners are notified
     * again on each call.
     */
    public void setState(ScrollPhase value) {
        pendingState = value;

        if (isEnabled()) {
            appliedState = value;
            applyState();
        }
    }

    /**
     * Disabling neither reverts nor clears anything; phases requested in the meantime are applied
     * on the next enable.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

        if (enabled) {
            setState(pendingState);
        }
    }

    public IntroScrollController(@NonNull DisplayMetrics displayMetrics,
                                 @NonNull ContentScrollListener contentScrollListener,
                                 int scrollThresholdDp,
                                 float fadeSeconds,
                                 @NonNull Collection<? extends View> introFadeViews,
                                 @NonNull Collection<? extends View> contentFadeViews,
                                 @NonNull Collection<? extends ScrollPhaseListener> contentColorAwareViews) {
        this.fadeSeconds = fadeSeconds;
        this.introFadeViews = (Collection<View>) introFadeViews;
        this.contentFadeViews = (Collection<View>) contentFadeViews;
        this.contentColorAwareViews = (Collection<ScrollPhaseListener>) contentColorAwareViews;
        // Converted from dp to pixels: 100 dp at density 2.0 gives a 200 px threshold.
        this.scrollThreshold = scrollThresholdDp * displayMetrics.density;
        this.scrollingDown = true;
        this.enabled = true;

        // Initial state is set directly, without updating the views
        appliedState = pendingState = ScrollPhase.Intro;

        // Registration happens last, after every field is set.
        contentScrollListener.addEventSubscriber(this);
    }

    // Bits of defaultsMask mark the arguments that take their default values
    public IntroScrollController(DisplayMetrics displayMetrics,
                                 ContentScrollListener contentScrollListener,
                                 int scrollThresholdDp,
                                 float fadeSeconds,
                                 Collection introFadeViews,
                                 Collection contentFadeViews,
                                 Collection contentColorAwareViews,
                                 int defaultsMask,
                                 DefaultConstructorMarker marker) {
        // The defaults are a 100 dp threshold, a 0.2 second fade and empty view lists. For
        // example, mask 0x0C takes both numeric defaults and keeps the given collections.
        this(displayMetrics, contentScrollListener,
                (defaultsMask & 4) != 0 ? 100 : scrollThresholdDp,
                (defaultsMask & 8) != 0 ? 0.2F : fadeSeconds,
                (defaultsMask & 0x10) != 0 ? CollectionsKt.emptyList() : introFadeViews,
                (defaultsMask & 0x20) != 0 ? CollectionsKt.emptyList() : contentFadeViews,
                (defaultsMask & 0x40) != 0 ? CollectionsKt.emptyList() : contentColorAwareViews);
    }

    /**
     * Only GONE views are animated and shown, and VISIBLE or INVISIBLE views are left alone, so
     * repeated calls do not restart the animation. A fadeSeconds of 0.2 gives a 200 ms animation.
     */
    public final void fadeIn(@NonNull Collection<? extends View> views) {
        List<View> list = new ArrayList<View>();
        for (View obj : views) {
            View it = (View) obj;
            if (it.getVisibility() == View.GONE) {
                list.add(obj);
            }
        }

        for (View view : list) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in);
            animation.setDuration((long) (fadeSeconds * 1000));
            view.startAnimation(animation);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only VISIBLE views fade and become GONE, so INVISIBLE views are untouched.
     */
    public final void fadeOut(@NonNull Collection<? extends View> views) {

        List<View> list = new ArrayList<View>();
        for (Object obj : views) {
            if (((View) obj).getVisibility() == View.VISIBLE) {
                list.add((View) obj);
            }
        }

        for (View view : list) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_out);
            animation.setDuration((long) (fadeSeconds * 1000));
            view.startAnimation(animation);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Up hides both groups. Down shows both groups in the intro phase but only the content views
     * in the content phase, so the intro views stay hidden there.
     */
    public final void handleScrollDirection(@NonNull ContentScrollListener.ScrollDirection direction) {
        switch (direction) {
            case Up:
                scrollingDown = false;
                fadeOut(allFadeViews());
                break;

            case Down: {
                scrollingDown = true;
                Collection views;

                ScrollPhase currentState = getAppliedState();
                if (currentState == ScrollPhase.Intro) {
                    views = allFadeViews();
                } else if (currentState == ScrollPhase.Content) {
                    views = contentFadeViews;
                } else {
                    throw new NoWhenBranchMatchedException();
                }


                fadeIn(views);
                break;
            }
        }
    }

    /**
     * Entering the intro phase fades the intro views in only if the last threshold crossing was
     * downward, while entering the content phase always fades them out. The content views are not
     * touched here.
     */
    public final void applyState() {
        Collection views;

        ScrollPhase currentState = getAppliedState();
        if (currentState == ScrollPhase.Intro) {
            for (ScrollPhaseListener listener : contentColorAwareViews) {
                listener.showIntro();
            }

            if (scrollingDown) {
                fadeIn(introFadeViews);
            }
        } else if (currentState == ScrollPhase.Content) {
            for (ScrollPhaseListener listener : contentColorAwareViews) {
                listener.showContent();
            }
            views = introFadeViews;
            fadeOut(views);
        }
    }

    @NonNull
    public final Collection<View> allFadeViews() {
        // Builds a new list on each call, holding the intro views followed by the content views.
        return CollectionsKt.plus(introFadeViews, contentFadeViews);
    }

    @Override
    public void onScroll(int dx, int dy, @NonNull ContentScrollListener.ScrollDirection direction) {
        // dy accumulates with its sign, so opposite scrolls cancel out, and the direction of the
        // event that crosses the threshold decides the fade. Example with a 200 px threshold: dy
        // 120 then 90 reaches 210, fades by that event's direction and resets to 0, while 150 then
        // -100 leaves 50 and does nothing.
        scrollOffset += dy;

        if (Math.abs(scrollOffset) >= scrollThreshold) {
            scrollOffset = 0;
            handleScrollDirection(direction);
        }
    }

    @Override
    public void onScrolledToTop() {
        // Everything is faded in before the phase change, so applyState's own intro fade finds no
        // GONE views left.
        fadeIn(allFadeViews());
        setState(ScrollPhase.Intro);
    }

    @Override
    public void onScrolledToBottom() {
        // Both groups are hidden before the content phase is requested, so its intro fade-out
        // finds nothing still visible.
        fadeOut(allFadeViews());
        setState(ScrollPhase.Content);
    }

    @Override
    public void onIntroScrolled() {
        setState(ScrollPhase.Content);
    }

    @Override
    public void onIntroScrolling(float percent) {
        // The percent is not used; every progress event re-requests the intro phase and, while
        // enabled, notifies the listeners again.
        setState(ScrollPhase.Intro);
    }
}
