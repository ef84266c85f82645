/*
 * Serves as a base ItemTouchHelper callback for swipe-only RecyclerView items whose holders expose
 * a foreground view. The constructor turns the allowed SwipeDirection values into swipe flags,
 * with no drag flags. The draw, select and clear callbacks pass only that foreground view to the
 * library's default UI util. A finished swipe is routed to onSwipedLeft or onSwipedRight with the
 * item's adapter position. Subclasses override those two hooks, and holders that don't implement
 * the nested ViewHolder get no default drawing at all.
 */
package com.elrito.android.ui.widget;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeActionHelper<T extends SwipeActionHelper.ViewHolder> extends ItemTouchHelper.SimpleCallback {
    private boolean shouldSwipeBack;

    /**
     * Implemented by the RecyclerView holders; the returned view is the layer that slides, so
     * whatever lies behind it in the item stays in place during a swipe.
     */
    public interface ViewHolder {
        View getForegroundView();
    }

    public enum SwipeDirection {
        /**
         * These values are the same numbers onSwiped compares against, so each enum entry maps to
         * exactly one hook.
         */
        Left(4),
        Right(8);
        
        private final int value;

        private SwipeDirection(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    public SwipeActionHelper(SwipeDirection... swipeDirections) {
        // Drag flags are 0, so the callback enables only swiping, in the directions given.
        super(0, directionMask(swipeDirections));
    }

    /**
     * ORs the direction values: Left and Right give 4 | 8 = 12, a repeated direction leaves the
     * mask unchanged, and no arguments give 0, which allows no swipe at all.
     */
    private static int directionMask(SwipeDirection[] swipeDirections) {
        int length = swipeDirections.length;
        int index = 0;
        int mask = 0;
        while (index < length) {
            SwipeDirection swipeDirection = swipeDirections[index];
            index++;
            mask |= swipeDirection.getValue();
        }
        return mask;
    }

    public static void getForeground$annotations(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View foreground = getForeground(viewHolder);
        if (foreground != null) {
            ItemTouchHelper.Callback.getDefaultUIUtil().clearView(foreground);
        }
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        if (this.shouldSwipeBack) {
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    /**
     * Returns null both for a null holder (instanceof is false for null) and for a holder not
     * implementing ViewHolder; every caller treats null as nothing to draw, select or clear.
     */
    public final View getForeground(RecyclerView.ViewHolder recyclerViewHolder) {
        ViewHolder viewHolder = null;
        if (recyclerViewHolder instanceof ViewHolder) {
            viewHolder = (ViewHolder) recyclerViewHolder;
        }
        if (viewHolder != null) {
            return viewHolder.getForegroundView();
        }
        return null;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View foreground = getForeground(viewHolder);
        if (foreground != null) {
            // The default util translates the view it is given by dX and dY, so only the
            // foreground moves while the rest of the item stays put.
            ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(canvas, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onChildDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder != null) {
            View foreground = getForeground(viewHolder);
            if (foreground != null) {
                ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(canvas, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive);
            }
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        View foreground;
        if (!(viewHolder == null || (foreground = getForeground(viewHolder)) == null)) {
            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(foreground);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Directions other than 4 and 8 call neither hook, so a swipe that doesn't match either
        // value is silently dropped.
        if (direction == 4) {
            onSwipedLeft(viewHolder.getAdapterPosition());
        } else if (direction == 8) {
            onSwipedRight(viewHolder.getAdapterPosition());
        }
    }

    public void onSwipedLeft(int position) {
    }

    public void onSwipedRight(int position) {
    }
}
