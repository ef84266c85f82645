/*
 * Classifies a touch gesture as horizontal or vertical. It remembers where the last down event
 * landed and compares each later move against that point. The start point is held between calls,
 * so one instance must see a gesture's events in order.
 */
package com.elrito.android.ui.widget;

import android.view.MotionEvent;

public final class SwipeGesture {
    private float initialX;
    private float initialY;

    public enum Direction {
        Vertical,
        Horizontal,
        Any,
        None
    }

    /**
     * Returns null for a null event, a down event and any action other than a move; Any and None
     * are never returned by this method.
     */
    public final Direction direction(MotionEvent motionEvent) {
        Integer num;
        Direction direction;
        boolean isHorizontal;
        if (motionEvent == null) {
            num = null;
        } else {
            num = Integer.valueOf(motionEvent.getAction());
        }
        // ACTION_DOWN records the start point, ACTION_MOVE compares against it.
        if (num != null && num.intValue() == 0) {
            this.initialX = motionEvent.getX();
            this.initialY = motionEvent.getY();
            return null;
        } else if (num == null || num.intValue() != 2) {
            return null;
        } else {
            // Ties go to Vertical: a move 30 px across and 10 px down is Horizontal, while 10 and
            // 10 is Vertical.
            if (Math.abs(motionEvent.getX() - this.initialX) > Math.abs(motionEvent.getY() - this.initialY)) {
                isHorizontal = true;
            } else {
                isHorizontal = false;
            }
            if (isHorizontal) {
                direction = Direction.Horizontal;
            } else {
                direction = Direction.Vertical;
            }
            return direction;
        }
    }
}
