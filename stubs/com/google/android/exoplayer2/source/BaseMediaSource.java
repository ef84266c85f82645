// Stand-in for ExoPlayer 2.11 (BaseMediaSource, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer 2.11 (BaseMediaSource), which is not served: only the members the player library calls.
 * A source of the stand-in engine: the uri it would load, with the listeners it reports loads to.
 */
public abstract class BaseMediaSource implements MediaSource {

    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;
    private final CopyOnWriteArrayList<Object[]> listeners = new CopyOnWriteArrayList<>();

    protected BaseMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        listeners.add(new Object[]{handler, eventListener});
    }

    @Override
    public void removeEventListener(MediaSourceEventListener eventListener) {
        for (Object[] entry : listeners) {
            if (entry[1] == eventListener) {
                listeners.remove(entry);
            }
        }
    }

    /**
     * Reports a completed load of the source's media (type 1) to its listeners.
     */
    public void dispatchLoadCompleted(int trackType, Format format, long loadDurationMs) {
        final MediaPeriodId id = new MediaPeriodId(uri, 0);
        final MediaSourceEventListener.LoadEventInfo info = new MediaSourceEventListener.LoadEventInfo(
                new com.google.android.exoplayer2.upstream.DataSpec(uri), uri, null, android.os.SystemClock.elapsedRealtime(), loadDurationMs, 0);
        final MediaSourceEventListener.MediaLoadData data = new MediaSourceEventListener.MediaLoadData(1, trackType, format, 0, null, 0, -1);
        for (Object[] entry : listeners) {
            final MediaSourceEventListener listener = (MediaSourceEventListener) entry[1];
            ((Handler) entry[0]).post(() -> {
                listener.onLoadStarted(0, id, info, data);
                listener.onLoadCompleted(0, id, info, data);
                listener.onDownstreamFormatChanged(0, id, data);
            });
        }
    }

    /**
     * Reports a failed load of the source's manifest (or, for a progressive source, its media) to its listeners: no
     * track and no format are known yet.
     */
    public void dispatchLoadError(final IOException error) {
        final MediaPeriodId id = new MediaPeriodId(uri, 0);
        final MediaSourceEventListener.LoadEventInfo info = new MediaSourceEventListener.LoadEventInfo(
                new com.google.android.exoplayer2.upstream.DataSpec(uri), uri, null, android.os.SystemClock.elapsedRealtime(), 0, 0);
        final MediaSourceEventListener.MediaLoadData data = new MediaSourceEventListener.MediaLoadData(
                this instanceof ProgressiveMediaSource ? C.DATA_TYPE_MEDIA : C.DATA_TYPE_MANIFEST, C.TRACK_TYPE_UNKNOWN, null, 0, null,
                C.TIME_UNSET, C.TIME_UNSET);
        for (Object[] entry : listeners) {
            final MediaSourceEventListener listener = (MediaSourceEventListener) entry[1];
            ((Handler) entry[0]).post(() -> {
                listener.onLoadStarted(0, id, info, data);
                listener.onLoadError(0, id, info, data, error, false);
            });
        }
    }
}
