// Stand-in for ExoPlayer 2.11 (MappingTrackSelector, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Stand-in for ExoPlayer 2.11 (MappingTrackSelector), which is not served: only the members the player library calls.
 */
public abstract class MappingTrackSelector {

    public static final class MappedTrackInfo {
        private final int[] rendererTrackTypes;
        private final TrackGroupArray[] rendererTrackGroups;

        public MappedTrackInfo(int[] rendererTrackTypes, TrackGroupArray[] rendererTrackGroups) {
            this.rendererTrackTypes = rendererTrackTypes;
            this.rendererTrackGroups = rendererTrackGroups;
        }

        public int getRendererCount() {
            return rendererTrackGroups.length;
        }

        public int getRendererType(int rendererIndex) {
            return rendererTrackTypes[rendererIndex];
        }

        /**
         * 0: no tracks of the type, 3: playable tracks of the type.
         */
        public int getTypeSupport(int trackType) {
            for (int i = 0; i < rendererTrackTypes.length; i++) {
                if (rendererTrackTypes[i] == trackType && rendererTrackGroups[i].length > 0) {
                    return 3;
                }
            }
            return 0;
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return rendererTrackGroups[rendererIndex];
        }
    }

    private MappedTrackInfo currentMappedTrackInfo;

    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return currentMappedTrackInfo;
    }

    /**
     * Called by the stand-in engine once a source is prepared.
     */
    public final void setCurrentMappedTrackInfo(MappedTrackInfo mappedTrackInfo) {
        this.currentMappedTrackInfo = mappedTrackInfo;
    }
}
