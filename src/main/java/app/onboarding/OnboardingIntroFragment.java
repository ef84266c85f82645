/*
 * Runs the onboarding intro: a pager of repeating text pages that slides on its own until the user
 * touches it or taps skip. onViewCreated builds the adapter, starts at the middle item, attaches
 * the page change and touch listeners, then starts the animator. The animator and the page change
 * listener are created lazily from the current binding and are replaced in onDestroyView. A touch
 * cancels the animator and turns on swipe tracking, after which each change to a different page is
 * dispatched with its direction. onAttach takes the skip listener and the page context data from
 * the host context.
 */
package app.onboarding;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.analytics.AnalyticsEvents;
import app.analytics.ErrorEvent2;

import com.elrito.android.ui.animation.ViewPagerSlideAnimator;
import com.elrito.android.ui.view.viewpager.ViewPager;

import app.databinding.OnboardingBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import tracking.ContextData;
import tracking.ContextDataProvider;
import tracking.TrackingContext;

import base.BaseBindingFragment;

public final class OnboardingIntroFragment extends BaseBindingFragment<OnboardingBinding> {

    /**
     * This must be set before any dispatch, because getTrackingContext throws while it is null.
     */
    public TrackingContext trackingContext;
    /**
     * Built on the first getAnimator call, reading the pager from the binding as it is at that
     * moment.
     */
    public Lazy<ViewPagerSlideAnimator> animator = LazyKt.lazy(() -> {
        ViewPager viewPager = getBinding().viewPager;
        return new ViewPagerSlideAnimator(viewPager, true, ViewPagerSlideAnimator.Direction.Left, 500L, 5000L, new DecelerateInterpolator());
    });
    /**
     * Set in onAttach only when the host context provides context data; otherwise it stays null
     * and the trackers merge null.
     */
    public ContextDataProvider pageContext;
    /**
     * Built on first use, and its currentPosition is read from the pager at that moment, so it
     * must first be requested after setCurrentItem.
     */
    public Lazy<PageChangeListener> pageChangeListener = LazyKt.lazy(PageChangeListener::new);

    /**
     * The host's skip callback; it is null when the host does not implement OnboardingListener.
     */
    public OnboardingListener listener;

    public OnboardingIntroFragment() {
        super(com.elrito.cnet.R.layout.onboarding_intro_page);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final OnboardingIntroFragment fragment = this;
        getBinding().skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnboardingIntroFragment.onSkipClicked(fragment, v);
            }
        });
        FragmentActivity activity = getActivity();
        // Without an activity, no pager setup or animation happens.
        FragmentManager fm = activity == null ? null : getChildFragmentManager();
        if (fm != null) {
            OnboardingPagerAdapter2 adapter = new OnboardingPagerAdapter2(fm);
            getBinding().viewPager.setAdapter(adapter);
            // getCount is 200 for two pages, so the pager starts at item 100, which leaves 100
            // items to swipe through in either direction.
            getBinding().viewPager.setCurrentItem(adapter.getCount() / 2);
            // This is called after setCurrentItem, so the listener's currentPosition starts at 100
            // rather than 0.
            getBinding().viewPager.addOnPageChangeListener(getPageChangeListener());

            getBinding().viewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The listener returns false, so the event still reaches the pager and manual
                    // swiping keeps working.
                    return OnboardingIntroFragment.onPagerTouched(fragment, v, event);
                }
            });

            final ViewPagerSlideAnimator animator = getAnimator();
            if (animator != null) {
                animator.start();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        final ViewPagerSlideAnimator animator = getAnimator();
        if (animator != null) {
            animator.cancel();
        }
        // A recreated view gets a fresh animator and listener bound to its own pager.
        this.animator = LazyKt.lazy(() -> new ViewPagerSlideAnimator(getBinding().viewPager, true, ViewPagerSlideAnimator.Direction.Left, 500L, 5000L, new DecelerateInterpolator()));
        this.pageChangeListener = LazyKt.lazy(PageChangeListener::new);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming keep the auto-slide running only while the fragment is resumed.
        final Animator animator = getAnimator();
        if (animator != null) {
            animator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final Animator animator = getAnimator();
        if (animator != null) {
            animator.resume();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set to null when the new context does not implement the interface, so an earlier host is
        // not kept.
        listener = context instanceof OnboardingListener ? ((OnboardingListener) context) : null;
        pageContext = context instanceof ContextDataProvider ? (ContextDataProvider) context : null;
    }

    //region implementation

    public final ViewPagerSlideAnimator getAnimator() {
        return OnboardingIntroFragment.this.animator.getValue();
    }

    public final PageChangeListener getPageChangeListener() {
        return OnboardingIntroFragment.this.pageChangeListener.getValue();
    }

    public final ContextDataProvider getPageContext() {
        return pageContext;
    }

    public final TrackingContext getTrackingContext() {
        final TrackingContext trackingContext = OnboardingIntroFragment.this.trackingContext;
        if (trackingContext != null) {
            return trackingContext;
        }
        // This throws when the field is unset, so the following return is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("trackingContext");
        return null;
    }

    public static void onSkipClicked(OnboardingIntroFragment _this, View _v) {
        // v is the standard parameter to an OnClickListener, but we don't need it
        final ViewPagerSlideAnimator animator = _this.getAnimator();
        if (animator != null) {
            // Auto-sliding stops before the skip is tracked and control is handed to the host.
            animator.cancel();
        }
        _this.trackSkip();
        final OnboardingListener listener = _this.listener;
        if (listener != null) {
            listener.onSkip();
        }
    }

    public static boolean onPagerTouched(OnboardingIntroFragment _this, View _v, MotionEvent event) {
        // v is the standard parameter to an OnTouchListener, but we don't need it
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final ViewPagerSlideAnimator animator = _this.getAnimator();
            if (animator != null) {
                animator.cancel();
            }
            // From here on, onPageSelected reports page changes; pages reached earlier by the
            // animator were never tracked.
            _this.getPageChangeListener().setSwiping(true);
        }
        return false;
    }

    public final void trackSkip() {
        // The event data is built as custom link Tap and interaction OnboardingSkip, then the page
        // context data is merged in when present.
        final ContextData contexts = new ContextData(null, 1, null);
        contexts.put(AnalyticsEvents.DataKey.CustomLink.toString(), AnalyticsEvents.ActionType.Tap.toString());
        contexts.put(AnalyticsEvents.DataKey.Interaction.toString(), AnalyticsEvents.ActionTag.OnboardingSkip.toString());
        final ContextDataProvider pageContext = this.pageContext;
        contexts.merge(pageContext != null ? pageContext.getContextData() : null);
        // Dispatched under the ErrorEvent2 event class.
        getTrackingContext().dispatch(ErrorEvent2.class, contexts);
    }

    public interface OnboardingListener {
        void onSkip();
    }

    //endregion

    public final class OnboardingPagerAdapter2 extends FragmentStatePagerAdapter {
        /**
         * The number of distinct pages; getItem folds every position onto 0 to pageCount - 1.
         */
        public final int pageCount;

        public OnboardingPagerAdapter2(FragmentManager fm) {
            // Behavior 1 is the androidx constant that resumes only the current fragment.
            super(fm, 1);
            pageCount = 2;
        }

        // The pages repeat so the pager can be swiped either way from the middle item.
        @Override
        public int getCount() {
            return pageCount * 100;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new TextBlurbFragment();
            Bundle bundle = new Bundle();
            // The position modulo pageCount picks the page: for example, 100 gives page 0 and 101
            // gives page 1.
            bundle.putInt("PAGE_INDEX", position % pageCount);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public final class PageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
        // Page changes are tracked only once the user has touched the pager.
        public boolean swiping;
        public int currentPosition = OnboardingIntroFragment.this.getBinding().viewPager.getCurrentItem();

        public final void setSwiping(boolean swiping) {
            this.swiping = swiping;
        }

        public final void trackSwipe(int from, int to) {
            final ContextData contexts = new ContextData(null, 1, null);
            // A lower new position is tracked as Previous and any higher one as Next, so 100 to 99
            // is Previous and 100 to 101 is Next.
            final AnalyticsEvents.ActionTag interaction = to < from
                    ? AnalyticsEvents.ActionTag.OnboardingPrevious
                    : AnalyticsEvents.ActionTag.OnboardingNext;
            contexts.put(AnalyticsEvents.DataKey.CustomLink.toString(), AnalyticsEvents.ActionType.Swipe.toString());
            contexts.put(AnalyticsEvents.DataKey.Interaction.toString(), interaction.toString());
            final ContextDataProvider pageContext = OnboardingIntroFragment.this.getPageContext();
            contexts.merge(pageContext != null ? pageContext.getContextData() : null);
            OnboardingIntroFragment.this.getTrackingContext().dispatch(ErrorEvent2.class, contexts);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Only changes made after a touch, and only to a different position, are tracked.
            if (swiping) {
                int previous = currentPosition;
                if (position != previous) {
                    trackSwipe(previous, position);
                }
            }
            // Updated on every selection, tracked or not, so the first swipe after animated slides
            // compares against the page actually shown.
            currentPosition = position;
        }
    }

}
