/*
 * Turns successive scroll callbacks on a RecyclerView into an UP or DOWN direction and tells the
 * Listener only when it differs from the last direction reported. onDetectedScroll compares the
 * first visible adapter position and the top offset of child 0 with the values saved by the
 * previous call, then hands off to scrollUp or scrollDown, which keep the last direction. Calls
 * must arrive in scroll order for the same list, since each call overwrites the saved position and
 * offset.
 */
package com.elrito.android.ui.view.recyclerview;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrito.android.ui.extensions.RecyclerViewKt;

public final class ScrollDirectionDetector {
    public static final Companion Companion = new Companion();
    private static final String TAG = "ScrollDirectionDetector";
    private final Listener listener;
    /**
     * Starts at -1, so on the first call any real position counts as a downward scroll.
     */
    private int oldFirstVisibleItem;
    /**
     * Null until the first detection, so the first direction found is always reported.
     */
    private ScrollDirection oldScrollDirection;
    private int oldTop;

    public interface Listener {
        void onScrollDirectionChanged(ScrollDirection scrollDirection);
    }

    public enum ScrollDirection {
        UP,
        DOWN
    }

    public ScrollDirectionDetector(Listener listener) {
        this.listener = listener;
        this.oldFirstVisibleItem = -1;
    }

    private final void scrollUp() {
        ScrollDirection scrollDirection = this.oldScrollDirection;
        ScrollDirection scrollDirection2 = ScrollDirection.UP;
        if (scrollDirection != scrollDirection2) {
            this.oldScrollDirection = scrollDirection2;
            this.listener.onScrollDirectionChanged(this.oldScrollDirection);
            return;
        }
        Log.v(TAG, "onDetectedScroll, scroll state not changed " + this.oldScrollDirection);
    }

    private final void scrollDown() {
        ScrollDirection scrollDirection = this.oldScrollDirection;
        ScrollDirection scrollDirection2 = ScrollDirection.DOWN;
        if (scrollDirection != scrollDirection2) {
            this.oldScrollDirection = scrollDirection2;
            this.listener.onScrollDirectionChanged(this.oldScrollDirection);
            return;
        }
        Log.v(TAG, "onDetectedScroll, scroll state not changed " + this.oldScrollDirection);
    }

    public final void onDetectedScroll(RecyclerView recyclerView) {
        int firstVisiblePosition = RecyclerViewKt.getFirstVisiblePosition(recyclerView);
        View childAtIndex = RecyclerViewKt.getChildAtIndex(recyclerView, 0);
        int top = childAtIndex != null ? childAtIndex.getTop() : 0;
        int oldFirstVisibleItem = this.oldFirstVisibleItem;
        // When the same item stays first, only its top edge moved: a larger top (e.g. -40 to -10)
        // means the content moved down and is reported as UP, and an equal top reports nothing.
        if (firstVisiblePosition == oldFirstVisibleItem) {
            // Same first item: compare the offset of its top edge
            int oldTop = this.oldTop;
            if (top > oldTop) {
                scrollUp();
            } else if (top < oldTop) {
                scrollDown();
            }
        } else if (firstVisiblePosition >= oldFirstVisibleItem) {
            scrollDown();
        } else {
            scrollUp();
        }
        // Saved on every call, even when no direction was reported, so the next call compares
        // against this frame.
        this.oldTop = top;
        this.oldFirstVisibleItem = firstVisiblePosition;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
