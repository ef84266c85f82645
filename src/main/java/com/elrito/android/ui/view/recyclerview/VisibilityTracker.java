/*
 * Decides which RecyclerView item is active and which items are visible, and tells each
 * VisibilityTrackerViewHolder through activate, deactivate, became-visible and became-invisible
 * calls. As a scroll listener it feeds every onScrolled to a ScrollDirectionDetector, whose
 * callback sets the scan direction. It runs a full pass while dragging and when scrolling stops,
 * but during a fling it only drops items that have left. A full pass scans the attached children
 * in scroll order, diffs the visible ones against oldVisibleItemData by holder, and makes the most
 * visible item above its holder's activation percentage the active one. Items are held through
 * weak references, and holders read from them are null-checked before being called.
 */
package com.elrito.android.ui.view.recyclerview;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrito.android.ui.extensions.RecyclerViewKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class VisibilityTracker extends RecyclerView.OnScrollListener implements ScrollDirectionDetector.Listener {
    public static final Companion Companion = new Companion();
    private static final int DEFAULT_ACTIVATION_PERCENTAGE = 50;
    private static final int DEFAULT_UNAVAILABLE_PERCENTAGE = 0;
    private static final String TAG = "VisibilityTracker";
    /**
     * The item whose holder was last activated, or null when none is active or it fell below its
     * activation percentage.
     */
    private TrackedItemData activeItemData;
    /**
     * Starts as UP, so until the detector reports a direction the scan runs from bottom to top.
     */
    private ScrollDirectionDetector.ScrollDirection currentScrollDirection = ScrollDirectionDetector.ScrollDirection.UP;
    /**
     * The last state given to onScrollStateChanged; onScrolled uses it to choose between a full
     * pass and the fling cleanup.
     */
    private int currentScrollState;
    /**
     * Items whose holders were last told they became visible; notifyVisibilityChanges and
     * clearOldInvisibleItemData keep it in step with those calls.
     */
    private List<TrackedItemData> oldVisibleItemData = new ArrayList();
    /**
     * Built with this tracker as its listener, so each onDetectedScroll call can update
     * currentScrollDirection before the visibility pass that follows it.
     */
    private final ScrollDirectionDetector scrollDirectionDetector = new ScrollDirectionDetector(this);

    /**
     * Walks the attached children from the last back to the first, lowering the adapter position
     * in step with the child index, so it assumes children sit in adapter order with no gaps. Each
     * VisibilityTrackerViewHolder with any visible part is appended to the list. The result is the
     * most visible item that also beats its own holder's activation percentage, or null if none
     * does. Because the comparison is strict, a tie goes to the item nearest the bottom: with two
     * items at 80%, the lower one is returned.
     */
    private final TrackedItemData bottomToTopVisibility(RecyclerView recyclerView, List<TrackedItemData> list) {
        int lastVisiblePosition = RecyclerViewKt.getLastVisiblePosition(recyclerView);
        int indexOfChild = RecyclerViewKt.getIndexOfChild(recyclerView,
                RecyclerViewKt.getChildAtIndex(recyclerView, recyclerView.getChildCount() - 1));
        TrackedItemData mostVisibleItemData = null;
        int maxVisibilityPercentage = 0;
        for (; indexOfChild >= 0; indexOfChild--) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(lastVisiblePosition);
            if (viewHolder instanceof VisibilityTrackerViewHolder) {
                VisibilityTrackerViewHolder holder = (VisibilityTrackerViewHolder) viewHolder;
                View viewForVisibilityTracking = holder.getViewForVisibilityTracking();
                // A holder may name a sub-view to measure; without one, the whole child at the
                // current index is measured.
                if (viewForVisibilityTracking == null) {
                    viewForVisibilityTracking = RecyclerViewKt.getChildAtIndex(recyclerView, indexOfChild);
                }
                int visibilityPercentage = viewForVisibilityTracking != null
                        ? ViewKt.getVisibilityPercentage(viewForVisibilityTracking) : 0;
                if (visibilityPercentage > 0) {
                    list.add(new TrackedItemData(lastVisiblePosition, new WeakReference<>(viewForVisibilityTracking),
                            new WeakReference<>(holder)));
                }
                // Both checks are strict, so an item at exactly its activation percentage never
                // becomes the candidate.
                if (visibilityPercentage > maxVisibilityPercentage
                        && visibilityPercentage > holder.getViewActivationPercentage()) {
                    mostVisibleItemData = new TrackedItemData(lastVisiblePosition,
                            new WeakReference<>(viewForVisibilityTracking), new WeakReference<>(holder));
                    maxVisibilityPercentage = visibilityPercentage;
                }
            }
            lastVisiblePosition--;
        }
        Log.v(TAG, "bottomToTopVisibility -> currentMostVisibleItemData " + mostVisibleItemData);
        return mostVisibleItemData;
    }

    /**
     * Runs one full pass: it drops a stale active item, scans in the current direction, reports
     * visibility changes, and then switches the active item if the winner's holder differs from
     * the active one. Visibility notifications go out even when the active item stays the same.
     */
    private final void calculateMostVisibleItem(RecyclerView recyclerView) {
        TrackedItemData trackedItemData;
        // Clearing first means an active item that scrolled below its threshold is deactivated
        // even when no new winner is found.
        clearInvisibleActiveItemData();
        ArrayList arrayList = new ArrayList();
        switch (this.currentScrollDirection) {
            case UP:
                trackedItemData = bottomToTopVisibility(recyclerView, arrayList);
                break;
            case DOWN:
                trackedItemData = topToBottomVisibility(recyclerView, arrayList);
                break;
            default:
                throw new IllegalStateException();
        }
        notifyVisibilityChanges(arrayList);
        // A null winner, or one failing isValid, leaves the active item as it is.
        if (!(trackedItemData != null ? trackedItemData.isValid() : false)) {
            Log.v(TAG, "calculateMostVisibleItem -> item not changed");
            return;
        }
        TrackedItemData activeItemData = this.activeItemData;
        VisibilityTrackerViewHolder activeHolder = activeItemData != null && activeItemData.getHolder() != null
                ? (VisibilityTrackerViewHolder) activeItemData.getHolder().get() : null;
        // Sameness is decided by holder, not by adapter index, so the same holder found at a new
        // index is not reactivated.
        if (!Objects.equals(trackedItemData.getHolder().get(), activeHolder)) {
            setCurrentActiveItem(trackedItemData);
        } else {
            Log.v(TAG, "calculateMostVisibleItem -> item not changed");
        }
    }

    /**
     * Deactivates and forgets the active item when its measured visibility is under its holder's
     * activation percentage. A cleared view reference measures as 0, and a cleared holder falls
     * back to a 50% threshold. With no active item, the method only sets the field to null again.
     */
    private final void clearInvisibleActiveItemData() {
        TrackedItemData activeItemData = this.activeItemData;
        View activeView = activeItemData != null && activeItemData.getView() != null
                ? (View) activeItemData.getView().get() : null;
        int visibilityPercentage = activeView != null ? ViewKt.getVisibilityPercentage(activeView) : 0;
        VisibilityTrackerViewHolder visibilityTrackerViewHolder = activeItemData != null && activeItemData.getHolder() != null
                ? (VisibilityTrackerViewHolder) activeItemData.getHolder().get() : null;
        if (visibilityPercentage < (visibilityTrackerViewHolder != null ? visibilityTrackerViewHolder.getViewActivationPercentage() : 50)) {
            TrackedItemData activeItemData2 = this.activeItemData;
            VisibilityTrackerViewHolder visibilityTrackerViewHolder2 = activeItemData2 != null && activeItemData2.getHolder() != null
                    ? (VisibilityTrackerViewHolder) activeItemData2.getHolder().get() : null;
            if (visibilityTrackerViewHolder2 != null) {
                visibilityTrackerViewHolder2.deactivateHolder();
            }
            this.activeItemData = null;
        }
    }

    /**
     * Runs during a fling, when no full scan happens: each valid tracked holder whose view is now
     * 0% visible is told it became invisible and is removed from oldVisibleItemData. Entries that
     * fail isValid, or whose view reference is cleared, stay in the list.
     */
    private final void clearOldInvisibleItemData() {
        Iterator<TrackedItemData> it = this.oldVisibleItemData.iterator();
        while (it.hasNext()) {
            TrackedItemData next = it.next();
            if (!next.isValid()) {
                continue;
            } else {
                View view = (View) next.getView().get();
                if (view != null && ViewKt.getVisibilityPercentage(view) == 0) {
                    VisibilityTrackerViewHolder visibilityTrackerViewHolder = (VisibilityTrackerViewHolder) next.getHolder().get();
                    if (visibilityTrackerViewHolder != null) {
                        visibilityTrackerViewHolder.becameInvisible();
                    }
                    // Removing through the iterator lets the loop change the list while walking
                    // it, without a ConcurrentModificationException.
                    it.remove();
                }
            }
        }
    }

    /**
     * Diffs the current scan against oldVisibleItemData by holder and sends one notification per
     * change. For example, with old holders A and B and current holders B and C, C gets
     * becameVisible and is appended, A gets becameInvisible and is removed, and the list ends as
     * B, C. B keeps its old entry, so its stored index is not refreshed.
     */
    private final void notifyVisibilityChanges(List<TrackedItemData> list) {
        // The index lists built here and below only feed the verbose log.
        List<Integer> oldIndices = new ArrayList<>(this.oldVisibleItemData.size());
        for (TrackedItemData trackedItemData : this.oldVisibleItemData) {
            oldIndices.add(trackedItemData.getIndex());
        }
        Log.v(TAG, "notifyVisibilityChanges -> oldVisibleItemData: " + TextUtils.join(":", oldIndices));
        List<Integer> currentIndices = new ArrayList<>(list.size());
        for (TrackedItemData trackedItemData : list) {
            currentIndices.add(trackedItemData.getIndex());
        }
        Log.v(TAG, "notifyVisibilityChanges -> currentVisibleSet:   " + TextUtils.join(":", currentIndices));

        // Items visible now whose holder was not visible before
        List<TrackedItemData> list2 = new ArrayList<>();
        for (TrackedItemData trackedItemData : list) {
            boolean z = false;
            for (TrackedItemData oldItemData : this.oldVisibleItemData) {
                if (Objects.equals(oldItemData.getHolder().get(), trackedItemData.getHolder().get())) {
                    z = true;
                    break;
                }
            }
            if (!z) {
                list2.add(trackedItemData);
            }
        }
        List<Integer> newVisibleIndices = new ArrayList<>(list2.size());
        for (TrackedItemData trackedItemData : list2) {
            newVisibleIndices.add(trackedItemData.getIndex());
        }
        Log.v(TAG, "notifyVisibilityChanges -> newVisibleList: " + TextUtils.join(":", newVisibleIndices));

        // Items visible before whose holder is not visible any more
        List<TrackedItemData> list3 = new ArrayList<>();
        for (TrackedItemData trackedItemData2 : this.oldVisibleItemData) {
            boolean z2 = false;
            for (TrackedItemData currentItemData : list) {
                if (Objects.equals(currentItemData.getHolder().get(), trackedItemData2.getHolder().get())) {
                    z2 = true;
                    break;
                }
            }
            if (!z2) {
                list3.add(trackedItemData2);
            }
        }
        List<Integer> newInvisibleIndices = new ArrayList<>(list3.size());
        for (TrackedItemData trackedItemData : list3) {
            newInvisibleIndices.add(trackedItemData.getIndex());
        }
        Log.v(TAG, "notifyVisibilityChanges -> newInvisibleList: " + TextUtils.join(":", newInvisibleIndices));

        // Both change lists are complete before oldVisibleItemData is modified, so these updates
        // cannot affect the diff; visible notifications go out before invisible ones.
        Iterator it5 = list2.iterator();
        while (it5.hasNext()) {
            TrackedItemData trackedItemData3 = (TrackedItemData) it5.next();
            VisibilityTrackerViewHolder visibilityTrackerViewHolder = (VisibilityTrackerViewHolder) trackedItemData3.getHolder().get();
            if (visibilityTrackerViewHolder != null) {
                visibilityTrackerViewHolder.becameVisible();
            }
            this.oldVisibleItemData.add(trackedItemData3);
        }
        Iterator it6 = list3.iterator();
        while (it6.hasNext()) {
            TrackedItemData trackedItemData4 = (TrackedItemData) it6.next();
            VisibilityTrackerViewHolder visibilityTrackerViewHolder2 = (VisibilityTrackerViewHolder) trackedItemData4.getHolder().get();
            if (visibilityTrackerViewHolder2 != null) {
                visibilityTrackerViewHolder2.becameInvisible();
            }
            this.oldVisibleItemData.remove(trackedItemData4);
        }
    }

    /**
     * Can deactivate or drop items but never activates one, so a new active item waits for
     * dragging or idle.
     */
    private final void onStateFling() {
        clearInvisibleActiveItemData();
        clearOldInvisibleItemData();
    }

    /**
     * Deactivates the previous holder before activating the new one, so through this tracker the
     * old and new holders are never active at the same time.
     */
    private final void setCurrentActiveItem(TrackedItemData trackedItemData) {
        StringBuilder sb = new StringBuilder();
        sb.append("setCurrentActiveItem -> newActiveViewHolder.index ");
        sb.append(trackedItemData.getIndex());
        sb.append(" | activeItemData.index ");
        sb.append(this.activeItemData != null ? Integer.valueOf(this.activeItemData.getIndex()) : null);
        Log.v(TAG, sb.toString());
        TrackedItemData activeItemData = this.activeItemData;
        if (activeItemData != null && activeItemData.getHolder() != null) {
            VisibilityTrackerViewHolder visibilityTrackerViewHolder = (VisibilityTrackerViewHolder) activeItemData.getHolder().get();
            if (visibilityTrackerViewHolder != null) {
                visibilityTrackerViewHolder.deactivateHolder();
            }
        }
        // A fresh object is stored, but it shares the argument's weak references.
        this.activeItemData = new TrackedItemData(trackedItemData.getIndex(), trackedItemData.getView(), trackedItemData.getHolder());
        VisibilityTrackerViewHolder visibilityTrackerViewHolder2 = (VisibilityTrackerViewHolder) trackedItemData.getHolder().get();
        if (visibilityTrackerViewHolder2 != null) {
            visibilityTrackerViewHolder2.activateHolder();
        }
    }

    /**
     * Mirrors bottomToTopVisibility: it starts at the first visible adapter position and the index
     * of child 0, then walks forward to the last attached child, moving position and index
     * together. A tie goes to the item nearest the top, because a later item must be strictly more
     * visible to replace it.
     */
    private final TrackedItemData topToBottomVisibility(RecyclerView recyclerView, List<TrackedItemData> list) {
        int firstVisiblePosition = RecyclerViewKt.getFirstVisiblePosition(recyclerView);
        int indexOfChild = RecyclerViewKt.getIndexOfChild(recyclerView, RecyclerViewKt.getChildAtIndex(recyclerView, 0));
        TrackedItemData mostVisibleItemData = null;
        int maxVisibilityPercentage = 0;
        for (; indexOfChild < recyclerView.getChildCount(); indexOfChild++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition);
            if (viewHolder instanceof VisibilityTrackerViewHolder) {
                VisibilityTrackerViewHolder holder = (VisibilityTrackerViewHolder) viewHolder;
                View viewForVisibilityTracking = holder.getViewForVisibilityTracking();
                if (viewForVisibilityTracking == null) {
                    viewForVisibilityTracking = RecyclerViewKt.getChildAtIndex(recyclerView, indexOfChild);
                }
                int visibilityPercentage = viewForVisibilityTracking != null
                        ? ViewKt.getVisibilityPercentage(viewForVisibilityTracking) : 0;
                if (visibilityPercentage > 0) {
                    list.add(new TrackedItemData(firstVisiblePosition, new WeakReference<>(viewForVisibilityTracking),
                            new WeakReference<>(holder)));
                }
                if (visibilityPercentage > maxVisibilityPercentage
                        && visibilityPercentage > holder.getViewActivationPercentage()) {
                    mostVisibleItemData = new TrackedItemData(firstVisiblePosition,
                            new WeakReference<>(viewForVisibilityTracking), new WeakReference<>(holder));
                    maxVisibilityPercentage = visibilityPercentage;
                }
            }
            firstVisiblePosition++;
        }
        Log.v(TAG, "topToBottomVisibility -> currentMostVisibleItemData " + mostVisibleItemData);
        return mostVisibleItemData;
    }

    @Override // com.elrito.android.ui.view.recyclerview.ScrollDirectionDetector.Listener
    public void onScrollDirectionChanged(ScrollDirectionDetector.ScrollDirection scrollDirection) {
        // Called by the detector during onScrolled; the new direction only affects the next full
        // pass.
        this.currentScrollDirection = scrollDirection;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int currentScrollState) {
        this.currentScrollState = currentScrollState;
        if (currentScrollState == 0) {
            calculateMostVisibleItem(recyclerView);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.scrollDirectionDetector.onDetectedScroll(recyclerView);
        int currentScrollState = this.currentScrollState;
        // While dragging, every scroll event runs a full pass; while settling after a fling, only
        // the lighter cleanup runs.
        if (currentScrollState == 1) {
            calculateMostVisibleItem(recyclerView);
        } else if (currentScrollState == 2) {
            onStateFling();
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
