/*
 * Keeps two ViewPagers in step: page selections, programmatic page changes, touch events and
 * intercept checks on this pager are replayed on the linked one, and a data change in either
 * adapter calls notifyDataSetChanged on the other. The link is held through a WeakReference, so
 * every forward is skipped once the linked pager is collected. Each forward sets the receiving
 * pager's isSyncing flag first and clears it afterwards. setLinkedViewPager only sets this pager's
 * link, so page and touch forwarding runs both ways only if each pager is linked to the other.
 */
package com.elrito.cnet.sections.news.videoseries;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link ViewPager} that forwards page changes, touch events and data changes to a linked pager.
 */
public final class LinkedViewPager extends ViewPager {

    // Set on the linked pager while this pager forwards to it, so it does not forward back.
    public boolean isSyncing;
    /**
     * Starts null and is set by setLinkedViewPager; all forwarding code reads the link through
     * this reference.
     */
    public WeakReference<LinkedViewPager> linkedPagerRef;
    public LinkedViewPager linkedViewPager;
    // Set while a data change is being passed to the other adapter, so it is not passed back.
    private boolean isNotifyingLinked;

    /**
     * Returns null both before any link is set and after the linked pager has been garbage
     * collected.
     */
    public final LinkedViewPager getLinkedViewPager() {
        WeakReference<LinkedViewPager> ref = this.linkedPagerRef;
        return ref != null ? ref.get() : null;
    }

    /**
     * A null value is ignored, leaving any earlier link in place. Each call registers fresh
     * observers and removes none, and a side whose adapter is not yet set gets no observer, so
     * adapters must be set before linking for data changes to propagate.
     */
    public final void setLinkedViewPager(LinkedViewPager value) {
        if(value != null){
            this.linkedPagerRef = new WeakReference<>(value);

            if(this.getAdapter() != null) {
                // Passes this adapter's changes to the linked pager's adapter, resolving the weak
                // reference when the change happens so a collected pager is skipped.
                this.getAdapter().registerDataSetObserver((new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        WeakReference<LinkedViewPager> ref = linkedPagerRef;
                        ViewPager linkedViewPager;
                        if (ref != null) {
                            linkedViewPager = ref.get();
                            if( linkedViewPager !=null ) {
                                PagerAdapter adapter = linkedViewPager.getAdapter();
                                // Notifying the other adapter fires the reverse observer below,
                                // which sees this flag set and returns instead of notifying this
                                // adapter again.
                                if (adapter != null && !isNotifyingLinked) {
                                    isNotifyingLinked = true;
                                    try {
                                        adapter.notifyDataSetChanged();
                                    } finally {
                                        isNotifyingLinked = false;
                                    }
                                }
                            }
                        }
                    }
                }));
            }

            if (value.getAdapter() !=null) {
                // Reverse direction: a change in the linked pager's adapter refreshes this pager's
                // adapter, guarded by the same flag.
                value.getAdapter().registerDataSetObserver((new DataSetObserver() {

                    @Override
                    public void onChanged() {
                        PagerAdapter adapter = getAdapter();
                        if (adapter != null && !isNotifyingLinked) {
                            isNotifyingLinked = true;
                            try {
                                adapter.notifyDataSetChanged();
                            } finally {
                                isNotifyingLinked = false;
                            }
                        }
                    }
                }));
            }
         }

    }

    public LinkedViewPager(Context context, AttributeSet attrs) {
        super(context,attrs);
        // Replays page selections on the linked pager, jumping there without animation.
        this.addOnPageChangeListener((ViewPager.OnPageChangeListener)(new OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                WeakReference<LinkedViewPager> ref = linkedPagerRef;
                ViewPager linkedViewPager;
                int count;
                if (ref != null) {
                    linkedViewPager = ref.get();
                    PagerAdapter adapter = linkedViewPager != null ? linkedViewPager.getAdapter() : null;
                    // -1 stands for no link, a collected pager or no adapter, and it fails the
                    // check below for every position.
                    count = adapter != null ? adapter.getCount() : -1;
                }
                else{
                    count = -1;
                }

                // Only positions the linked adapter can show are forwarded: with a linked count of
                // 5, position 4 is synced and position 5 is not.
                if (count > position ) {

                    ref = linkedPagerRef;
                        if ( ref != null ) {
                            linkedViewPager =ref.get();
                            if ( linkedViewPager != null ) {
                                // If the linked pager links back to this one, its override
                                // forwards here with this pager's isSyncing set, so the call stops
                                // after one bounce.
                                linkedViewPager.setCurrentItem(position, false);
                            }
                        }
                    }
                }

            public void onPageScrollStateChanged(int state) {
            }
        }));
    }

    public LinkedViewPager(Context context) {
        this(context, null);
    }

    /**
     * The linked pager receives the same event before this pager handles it, and its result is
     * ignored; only this pager's own handling decides the return value.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // A set flag means the other pager is forwarding this event, so it is only handled
        // locally.
        if (!this.isSyncing) {


            WeakReference<LinkedViewPager> ref = this.linkedPagerRef;
            if ( ref != null) {
                LinkedViewPager linkedViewPager = ref.get();
                if (linkedViewPager != null) {
                    // Set before forwarding so the linked pager's own override does not send the
                    // event back here.
                    linkedViewPager.isSyncing = true;
                }
            }


            ref = this.linkedPagerRef;

            if (ref != null) {
                LinkedViewPager linkedViewPager = ref.get();

                if (linkedViewPager != null) {
                    linkedViewPager.onTouchEvent(motionEvent);
                }
            }

            ref = this.linkedPagerRef;
            if (ref != null) {
                 LinkedViewPager linkedViewPager = ref.get();
                 if (linkedViewPager != null) {
                     // Cleared after the forward so the linked pager resumes forwarding its own
                     // events.
                     linkedViewPager.isSyncing = false;
                }
            }
        }

        return super.onTouchEvent(motionEvent);
    }

    /**
     * Forwarding here is narrower than in onTouchEvent: the linked pager must be visible and must
     * report the same page count as this one.
     */
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {

        if (!this.isSyncing) {

            WeakReference<LinkedViewPager> ref = this.linkedPagerRef;
            LinkedViewPager linkedViewPager;

            if (ref != null) {
                linkedViewPager = ref.get();
                if( linkedViewPager != null) {
                    linkedViewPager.isSyncing = true;
                }
            }

            ref = linkedPagerRef;

            if (ref != null) {
                linkedViewPager= ref.get();
                if (linkedViewPager != null) {
                    if(linkedViewPager.getVisibility() == View.VISIBLE) {
                        ref = this.linkedPagerRef;
                        if (ref != null) {
                            linkedViewPager = ref.get();
                        }
                        else {
                            linkedViewPager = null;
                        }

                        PagerAdapter linkedAdapter = (linkedViewPager != null) ? linkedViewPager.getAdapter() : null;
                        Integer count = (linkedAdapter != null) ? Integer.valueOf(linkedAdapter.getCount()) : null;
                        PagerAdapter adapter = getAdapter();
                        // Intrinsics.areEqual compares the boxed counts null-safely: counts 3 and
                        // 3 forward, 3 and 4 do not, and two pagers without adapters both give
                        // null and still forward.
                        if (Intrinsics.areEqual(count, adapter != null ? Integer.valueOf(adapter.getCount()) : null)) {

                        ref= linkedPagerRef;
                        if (ref != null) {
                            linkedViewPager = ref.get();
                                if (linkedViewPager != null) {
                                    linkedViewPager.onInterceptTouchEvent(motionEvent);
                                }
                            }
                        }
                    }
                }
            }

            ref = linkedPagerRef;
            if (ref != null) {
                linkedViewPager = ref.get();
                if (linkedViewPager != null) {
                    // Cleared whether or not the event was forwarded, since the flag was set
                    // before the visibility and count checks.
                    linkedViewPager.isSyncing = false;
                }
            }
        }
        // The linked pager's intercept result is discarded; only this pager decides whether to
        // take the gesture.
        return super.onInterceptTouchEvent(motionEvent);
    }

    /**
     * Programmatic jumps use the same set, forward, clear sequence; the linked pager moves with
     * its own default scrolling.
     */
    public void setCurrentItem(int item) {
        if (!this.isSyncing) {

            WeakReference<LinkedViewPager> ref = this.linkedPagerRef;
            LinkedViewPager linkedViewPager;
            if (ref != null) {
                linkedViewPager = ref.get();
                if( linkedViewPager != null) {
                    linkedViewPager.isSyncing = true;
                }
            }

            ref = this.linkedPagerRef;
            if ( ref != null ){
                linkedViewPager = ref.get();
                if ( linkedViewPager != null ){
                    linkedViewPager.setCurrentItem(item);
                }
            }

            ref = this.linkedPagerRef;
            if ( ref != null ){
                linkedViewPager = ref.get();
                if ( linkedViewPager != null ){
                    linkedViewPager.isSyncing = false;
                }

            }
        }

       super.setCurrentItem(item);
    }

    /**
     * Passes smoothScroll through unchanged so both pagers animate or jump alike; onPageSelected
     * reaches the linked pager through this path with false.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (!this.isSyncing) {

            WeakReference<LinkedViewPager> ref = this.linkedPagerRef;

            if (ref != null) {
                LinkedViewPager linkedViewPager = ref.get();
                if( linkedViewPager != null) {
                    linkedViewPager.isSyncing = true;
                }
            }

            ref = this.linkedPagerRef;
            if( ref != null){
                LinkedViewPager linkedViewPager = ref.get();
                if ( linkedViewPager != null ) {
                    linkedViewPager.setCurrentItem(item, smoothScroll);
                }
            }

            ref = this.linkedPagerRef;
            if ( ref != null ) {
                LinkedViewPager linkedViewPager = ref.get();
                if ( linkedViewPager != null){
                    linkedViewPager.isSyncing = false;
                }
            }
        }

        // This pager always moves, including when isSyncing suppressed forwarding.
        super.setCurrentItem(item, smoothScroll);
    }
}
