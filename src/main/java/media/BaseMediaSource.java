package media;

import android.os.Handler;
import android.os.Looper;

import ja.c1_2;

import java.util.ArrayList;
import java.util.HashSet;

import media.MediaSourceEventListener.EventDispatcher;

/**
 * Base {@link MediaSource} implementation that keeps a list of {@link
 * MediaSourceListener MediaSourceListeners} and tracks which of them are enabled.
 *
 * <p>Whenever you need to use a {@link MediaSourceEventListener} you must create a {@link
 * EventDispatcher} by calling {@link #createEventDispatcherAt(int, MediaPeriodId, long)} (or one of
 * its overloads).
 *
 * <p>Subclasses must call {@link #refreshSource(c1_2)} to update the timeline whenever the
 * original media source timeline changes.
 */
public abstract class BaseMediaSource implements MediaSource {

    /**
     * Every prepared listener not yet released, in the order prepareSource was called;
     * refreshSource notifies all of them, enabled or not.
     */
    public final ArrayList<MediaSourceListener> mediaSourceListeners = new ArrayList<>(1);
    /**
     * Enabled subset of the prepared listeners; onEnabled and onDisabled fire only when it turns
     * non-empty or empty.
     */
    public final HashSet<MediaSourceListener> enabledListeners = new HashSet<>(1);
    public final EventDispatcher eventDispatcher = new EventDispatcher();

    /**
     * Set by the first preparation and cleared by the last release; while set, every preparation
     * must come from this looper.
     */
    public Looper playbackLooper;
    public c1_2 timeline;

    /**
     * Starts source preparation; called by {@link #prepareSource} for the first listener.
     *
     * @param mediaTransferListener The transfer listener passed to {@link #prepareSource}.
     */
    public abstract void prepareSourceInternal(
            bc.x_2 mediaTransferListener
    );

    /**
     * Updates the timeline and informs all registered listeners. This
     * method should be called by the source whenever it has changed the timeline.
     *
     * @param timeline The new timeline.
     */
    public final void refreshSource(c1_2 timeline) {
        // Stored before notifying so listeners prepared later get this timeline straight away.
        this.timeline = timeline;
        for (MediaSourceListener listener : mediaSourceListeners) {
            listener.onSourceInfoRefreshed(/* source= */ this, timeline);
        }
    }

    /**
     * Called when the source can be released, after the last listener has been released.
     */
    public abstract void releaseSourceInternal();

    /** Called when the source has been enabled. */
    public void onEnabled() {
    }

    /** Called when the source has been disabled. */
    public void onDisabled() {
    }

    /**
     * Returns an {@link EventDispatcher} which dispatches all events to the registered listeners with
     * the specified media period id and a time offset.
     *
     * @param windowSequenceNumber The sequence number of the window this media period is part of.
     * @param mediaPeriodId The {@link MediaPeriodId} that the events belong to.
     * @param mediaTimeOffsetMs A time offset to be added to the media time for all dispatched events,
     * in milliseconds.
     */
    public final EventDispatcher createEventDispatcherAt(
            int windowSequenceNumber,
            MediaPeriodId mediaPeriodId,
            long mediaTimeOffsetMs) {
        return eventDispatcher.createEventDispatcherAt(windowSequenceNumber, mediaPeriodId, mediaTimeOffsetMs);
    }

    /**
     * Returns an {@link EventDispatcher} which dispatches all events to the registered listeners with
     * the specified media period id and no time offset.
     *
     * @param mediaPeriodId The {@link MediaPeriodId} that the events belong to.
     */
    public final EventDispatcher createEventDispatcher(MediaPeriodId mediaPeriodId) {
        return eventDispatcher.createEventDispatcherAt(
                /* windowSequenceNumber= */ 0, mediaPeriodId, /* mediaTimeOffsetMs= */ 0L);
    }

    /**
     * Returns an {@link EventDispatcher} which dispatches all events to the registered listeners with
     * the specified media period id, which must not be null, and the given {@code mediaTimeOffsetMs}.
     */
    public final EventDispatcher createEventDispatcherWithOffset(
            MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
        cc.b_2.a(mediaPeriodId != null);
        return eventDispatcher.createEventDispatcherAt(
                0, mediaPeriodId, mediaTimeOffsetMs);
    }

    /**
     * Returns {@code true} if there are any enabled media source listeners.
     */
    public final boolean hasEnabledListeners() {
        return !enabledListeners.isEmpty();
    }

    @Override
    public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        eventDispatcher.addEventListener(handler, eventListener);
    }

    @Override
    public final void removeEventListener(MediaSourceEventListener eventListener) {
        eventDispatcher.removeEventListener(eventListener);
    }

    @Override
    public final void prepareSource(
            MediaSourceListener listener, bc.x_2 mediaTransferListener) {
        Looper looper = Looper.myLooper();
        Looper playbackLooper = this.playbackLooper;
        // A later preparation must run on the looper recorded by the first one.
        cc.b_2.a(playbackLooper == null || playbackLooper == looper);
        c1_2 timeline = this.timeline;
        mediaSourceListeners.add(listener);
        // The first listener starts preparation and is enabled directly, so onEnabled is not
        // called for it.
        if (this.playbackLooper == null) {
            this.playbackLooper = looper;
            enabledListeners.add(listener);
            prepareSourceInternal(mediaTransferListener);
        } else if (timeline != null) {
            enable(listener);
            listener.onSourceInfoRefreshed(/* source= */ this, timeline);
        }
    }

    @Override
    public final void enable(MediaSourceListener listener) {
        cc.b_2.e(playbackLooper);
        // Enabling a listener that is already enabled adds nothing and fires no callback.
        boolean wasDisabled = enabledListeners.isEmpty();
        enabledListeners.add(listener);
        if (wasDisabled) {
            onEnabled();
        }
    }

    @Override
    public final void disable(MediaSourceListener listener) {
        // Only report onDisabled() when this call removes the last enabled listener.
        boolean lastListenerRemoved = !enabledListeners.isEmpty();
        enabledListeners.remove(listener);
        // A listener that was not enabled, or an already empty set, never triggers onDisabled.
        if (lastListenerRemoved && enabledListeners.isEmpty()) {
            onDisabled();
        }
    }

    @Override
    public final void release(MediaSourceListener listener) {
        mediaSourceListeners.remove(listener);
        // The last release clears the enabled set without calling onDisabled and resets looper and
        // timeline before releaseSourceInternal, so the source can be prepared again.
        if (mediaSourceListeners.isEmpty()) {
            playbackLooper = null;
            timeline = null;
            enabledListeners.clear();
            releaseSourceInternal();
        } else {
            disable(listener);
        }
    }
}
