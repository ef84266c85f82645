/*
 * Named event of AdNode type that BranchTracker reports as a VIDEO_AD_START action.
 */
package app.analytics;

import androidx.annotation.NonNull;

import tracking.Event;

public final class VideoAdStartEvent extends Event implements AdNode {
    
    public VideoAdStartEvent(@NonNull String name) {
        super(name);
    }
}
