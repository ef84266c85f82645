/*
 * Turns ViewPager2 scroll callbacks into Direction events. Each scroll step reports Right or Left
 * by comparing position plus offset with the value from the previous step, and the idle state
 * reports None. That last value starts at 0 and is the only state kept.
 */
package com.elrito.android.ui.view.viewpager2;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Detect direction of swiping in view pager 2
public final class SwipeDirectionDetector extends ViewPager2.OnPageChangeCallback {
    private final Function1<Direction, Unit> onSwipeCallback;
    private float lastPosition;

    public enum Direction {
        Left,
        Right,
        None,
    }

    public SwipeDirectionDetector(Function1<? super Direction, Unit> onSwipeCallback) {
        this.lastPosition = 0;
        this.onSwipeCallback = (Function1<Direction, Unit>) onSwipeCallback;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            onSwipeCallback.invoke(Direction.None);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float curPos = position + positionOffset;
        Direction dir;
        // Example: moving from 2.0 to 2.25 reports Right, while an unchanged value, such as a
        // repeated 2.0, falls through to Left.
        if (curPos > lastPosition)
            dir = Direction.Right;
        else
            dir = Direction.Left;

        lastPosition = curPos;
        onSwipeCallback.invoke(dir);
    }

    @Override
    public void onPageSelected(int position) {}
}
