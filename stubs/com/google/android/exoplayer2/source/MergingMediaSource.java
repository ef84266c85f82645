// Stand-in for ExoPlayer 2.11 (MergingMediaSource, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source;

import android.os.Handler;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer 2.11 (MergingMediaSource), which is not served: only the members the player library calls.
 */
public final class MergingMediaSource implements MediaSource {

    public static final class IllegalMergeException extends IOException {
        public IllegalMergeException(String message) {
            super(message);
        }
    }

    public final MediaSource[] mediaSources;

    public MergingMediaSource(MediaSource... mediaSources) {
        this.mediaSources = mediaSources;
    }

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        for (MediaSource source : mediaSources) {
            source.addEventListener(handler, eventListener);
        }
    }

    @Override
    public void removeEventListener(MediaSourceEventListener eventListener) {
        for (MediaSource source : mediaSources) {
            source.removeEventListener(eventListener);
        }
    }
}
