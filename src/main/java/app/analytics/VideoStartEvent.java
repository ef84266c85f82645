package app.analytics;

import androidx.annotation.NonNull;

import tracking.Event;

/**
 * Analytics event intended for tracking video starts
 */
public final class VideoStartEvent extends Event implements AdNode {
    
    /**
     * Analytics event intended for tracking video starts
     */
    public VideoStartEvent(@NonNull String name) {
        // As an AdNode it consumes a held VideoPlaylist tag, and BranchTracker reports it.
        super(name);
    }
}
