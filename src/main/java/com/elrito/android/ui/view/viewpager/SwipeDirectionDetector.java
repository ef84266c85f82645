/*
 * Reports a swipe direction to a callback on each scroll event. It compares the pager's position
 * plus offset with the previous value, and reports None when scrolling becomes idle.
 */
package com.elrito.android.ui.view.viewpager;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SwipeDirectionDetector implements ViewPager.OnPageChangeListener{

    private final Function1<Direction, Unit> onSwipeCallback;
    /**
     * Last position plus offset seen; it starts at 0 and is not reset when scrolling goes idle.
     */
    private float sum;

    public SwipeDirectionDetector(@NotNull Function1<? super Direction, Unit> onSwipeCallback) {
        Intrinsics.checkNotNullParameter(onSwipeCallback, "onSwipeCallback");
        this.onSwipeCallback = (Function1<Direction, Unit>) onSwipeCallback;
    }

    @Override
    public void onPageSelected(int position) {
       // Empty function
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager.SCROLL_STATE_IDLE.
        if (state == 0) {
            this.onSwipeCallback.invoke(Direction.None);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float offsetPosition = position + positionOffset;
        // Equal values count as Left; for example, 1.4 after 1.2 is Right, and 1.1 after 1.2 is
        // Left.
        Direction direction = offsetPosition > this.sum ? Direction.Right : Direction.Left;
        this.sum = offsetPosition;
        this.onSwipeCallback.invoke(direction);
    }

    public enum Direction {
        Left,Right,None;
    }
}
