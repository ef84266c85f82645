package com.galsavio.android.uvp.player.core.util;


import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

/**
 * Load Control implementation to <br>
 * interface w/ wrapper and player.
 *
 */
public class UVPLoadControl implements LoadControl {

    /** The log tag */
    public static final String logTag = UVPLoadControl.class.getName();

    /** The playerId */
    public final String playerId;

    /** Current Minimum buffer allowed on the player */
    public long minimumBuffer;
    /** Current Maximum buffer allowed on the player */
    public long maximumBuffer;

    /** The allocator for the player */
    public final DefaultAllocator allocator;

    /** Paused Flag */
    public boolean paused;

    /**
     * Constructor
     * @param id The player Id
     */
    public UVPLoadControl(String id, boolean useMinMaxSettings) {
        playerId = id;
        allocator = Util.getAllocator(playerId);

        // Defaults are in milliseconds, the unit that shouldContinueLoading compares against.
        long min = 20000;
        long max = 60000;
        // This is set when either limit comes from the store, and that skips the offline halving
        // in calculateBufferSize.
        boolean useDefaults = false;

        Object minBuffer = ObjectStore.getInstance().get(Util.concatenate("UVP.minVideoBuffer_", playerId));
        if (minBuffer != null) {
            min = (Long)minBuffer;
            useDefaults = true;
        }

        Object maxBuffer = ObjectStore.getInstance().get(Util.concatenate("UVP.maxVideoBuffer_", playerId));
        if (maxBuffer != null) {
            max = (Long)maxBuffer;
            useDefaults = true;
        }

        // Check to see if min/max set
        calculateBufferSize(playerId, min, max, useDefaults);

        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(logTag, Util.concatenate("LoadControl Buffer: ", minimumBuffer, " .. ", maximumBuffer));
        }

        paused = false;
    }

    /**
     * Configure minimum and maximum buffer size
     * @param id The player Id
     * @param min Default Min value
     * @param max Default Max value
     * @param useDefaults If custom values should be used
     */
    public void calculateBufferSize(String id, long min, long max, boolean useDefaults) {
        // Configure Buffer Min/Max
        int divisor = 1;
        VideoPlayer.VideoData videoData = null;
        // Only offline playback with no stored limits is halved: 20000 and 60000 become 10000 and
        // 30000.
        if (!useDefaults && (videoData = Util.getVideoData(id)) != null && videoData.isOfflinePlayback()) {
            // For offline playback (only), cut the buffer down
            divisor = 2;
        }

        minimumBuffer = ((1 * min) / divisor);
        maximumBuffer = ((1 * max) / divisor);
    }

    @Override
    public void onPrepared() {
        // No-op
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups,
        TrackSelectionArray trackSelections) {
        // No-op
    }

    @Override
    public void onStopped() {
        // No-op
    }

    @Override
    public void onReleased() {
        // No-op
    }

    @Override
    public Allocator getAllocator() {
        // The allocator is looked up again on each call instead of using the allocator field.
        return Util.getAllocator(playerId);
    }

    @Override
    public long getBackBufferDurationUs() {
        // Live streams keep no back buffer, while anything else keeps 20000.
        VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
        if (videoData != null && videoData.getLiveFlag()) {
            return 0;
        }

        return 20000;
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        // We use back buffering via keyframe, for VOD
        boolean keyframeSeek = false;
        VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
        if (videoData == null || !videoData.getLiveFlag()) {
            keyframeSeek = true;
        }
        return keyframeSeek;
    }

    @Override
    public boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed) {
        final boolean value;

        // See if paused, if so, return false
        if (!paused) {
            // Buffered duration in ms, unless the video data reports its own buffered time
            long bufferDurationMs = bufferedDurationUs / 1000;

            VideoPlayer.VideoData videoData = Util.getVideoData(playerId);

            // A Long in milliseconds stored under metadata key 1000 replaces the duration derived
            // from bufferedDurationUs.
            if (videoData != null && videoData.getMetadata(Integer.valueOf(1000)) != null) {
                // Retrieved buffered time in MS
                bufferDurationMs = (Long)videoData.getMetadata(Integer.valueOf(1000));
            }

            // Perform base 'should continue' based on buffer duration and minimum required
            boolean shouldContinue = (bufferDurationMs < minimumBuffer) || (bufferDurationMs < maximumBuffer);

            // Manage handling of an expect bitrate selection where we just don't continue to load anything
            if (bufferDurationMs > 0) {
                // When the flag is true and anything is buffered, loading stops and the method
                // returns early, without updating the stored buffer state.
                Object bitrateAdjusted = ObjectStore.getInstance().get(Util.concatenate("UVP.bitrateAdjusted_", playerId));
                if (bitrateAdjusted != null && ((Boolean)bitrateAdjusted == true)) {
                    // Wait until the current chunk finishes before loading more
                    return false;
                }
            }
            else {
                // Nothing buffered, so reset the adjustment flag
                ObjectStore.getInstance().put(Util.concatenate("UVP.bitrateAdjusted_", playerId), false);
            }

            // If 'end' check if there was a position discontinuity
            // If so, use its value and remove it from the store
            // Otherwise, just report the shouldContinue
            if (!shouldContinue) {
                // A discontinuity value is used once and then removed. The track-selected value is
                // not removed and is applied after it, so when both exist the track-selected value
                // wins.
                Object positionDiscontinuity = ObjectStore.getInstance().get(Util.concatenate("UVP.positionDiscontinuity_", playerId));
                if (positionDiscontinuity != null) {
                    shouldContinue = (Boolean)positionDiscontinuity;
                    ObjectStore.getInstance().remove(Util.concatenate("UVP.positionDiscontinuity_", playerId));
                }

                // Onto track selected override
                Object trackSelected = ObjectStore.getInstance().get(Util.concatenate("trackSelected_", playerId));
                if (trackSelected != null) {
                    shouldContinue = (Boolean)trackSelected;
                }
            }

            // The latest decision is published per player, and the paused branch publishes false.
            ObjectStore.getInstance().put(Util.concatenate("UVP.bufferState_", playerId), shouldContinue);

            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(logTag, Util.concatenate("Should Continue Loading: ", shouldContinue, ", Buffer: ", (bufferDurationMs/1000), "s", " [", (bufferedDurationUs/1000000), "]"));
            }

            // Return answer
            value = shouldContinue;
        }
        else {
            ObjectStore.getInstance().put(Util.concatenate("UVP.bufferState_", playerId), false);
            value = false;
        }

        return value;
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering) {
        // Get buffer time required
        long required = -1;
        if (rebuffering) {
            // A stored threshold replaces the built-in minimum. It is compared in the same unit as
            // bufferedDurationUs and must be strictly exceeded.
            Object minBuffer = ObjectStore.getInstance().get(Util.concatenate("UVP.startPlaybackAfterBufferVideoBuffer_", playerId));
            if (minBuffer != null) {
                required = (Long)minBuffer;
                return bufferedDurationUs > required;
            }
        }
        else {
            // Get buffer time required
            Object minBuffer = ObjectStore.getInstance().get(Util.concatenate("UVP.startPlaybackVideoBuffer_", playerId));
            if (minBuffer != null) {
                required = (Long)minBuffer;
                return bufferedDurationUs > required;
            }
        }

        if (rebuffering) {
            // Do not allow start until there is something to play with
            if (bufferedDurationUs <= 1000) {
                return false;
            }
        }
        else {
            // Do not allow start until there is something to play with
            if (bufferedDurationUs <= 500) {
                return false;
            }
        }

        return true;

    }

    /**
     * Pause Load Control
     */
    public void pause() {
        // While paused, shouldContinueLoading returns false until start is called.
        paused = true;
    }

    /**
     * Start Load Control
     */
    public void start() {
        paused = false;
    }


    /**
     * @return the minimumBuffer
     */
    public long getMinimumBuffer() {
        return minimumBuffer;
    }

    /**
     * @return the maximumBuffer
     */
    public long getMaximumBuffer() {
        return maximumBuffer;
    }

    /**
     * @return the paused
     */
    public boolean isPaused() {
        return paused;
    }

}
