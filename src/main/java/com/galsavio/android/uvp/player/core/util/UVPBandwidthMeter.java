package com.galsavio.android.uvp.player.core.util;

import android.os.Handler;


import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Bandwidth Meter implementation.<br>
 * Wraps a meter shared per player for internal use
 *
 */
public final class UVPBandwidthMeter implements BandwidthMeter, TransferListener {

    /** The log tag */
    public static final String logTag = UVPBandwidthMeter.class.getName();

    /** The wrapped meter */
    public DefaultBandwidthMeter delegate;

    /** The video player instance */
    public final VideoPlayer videoPlayer;

    /** Video data held by player */
    public final VideoPlayer.VideoData videoData;

    /** The bitrate established */
    public long bitrate;
    /** Last time a sample was sent */
    public long lastSampleTime;

    /** The player id */
    public final String playerId;


    /**
     * Constructor
     * @param id The player id
     * @param data The video data attached to player
     * @param player The video player
     */
    public UVPBandwidthMeter(String id, VideoPlayer.VideoData data, VideoPlayer player) {
        playerId = id;
        videoData = data;
        // Offline playback or download gets no delegate and a bitrate of -1. Listener and transfer
        // calls then do nothing, and getBitrateEstimate returns -1 before it reaches the delegate.
        if (data.isOfflinePlayback() || data.isOfflineDownload()) {
            // No player, for disconnects
            videoPlayer = null;

            // Hard code these values to avoid updates
            this.bitrate = -1;
            this.delegate = null;
        }
        else {
            videoPlayer = player;
            initMeter();
        }
        // This overwrites the -1 set by initMeter, so calls within the first second after
        // construction read the stored bitrate instead of sampling.
        lastSampleTime = System.currentTimeMillis();
    }

    /**
     * Initialize with specifics
     */
    public final void initMeter() {
        // A value of -1 makes the next estimate sample the delegate at once, because now - (-1) is
        // at least 1000.
        lastSampleTime = -1;
        // The meter is shared per player id through the store, so a second instance for the same
        // player reuses the existing meter and its samples.
        if (ObjectStore.getInstance().get(Util.concatenate("UVP.bandwidthMeter_", playerId)) != null) {
            delegate = (DefaultBandwidthMeter)ObjectStore.getInstance().get(Util.concatenate("UVP.bandwidthMeter_", playerId));
        }
        else {
            delegate = new DefaultBandwidthMeter.Builder(Util.getContext(playerId)).setSlidingWindowMaxWeight(1000).build();
            ObjectStore.getInstance().put(Util.concatenate("UVP.bandwidthMeter_", playerId), delegate);
        }
    }

    @Override
    public void addEventListener(Handler eventHandler, BandwidthMeter.EventListener eventListener) {
        if (delegate != null) {
            delegate.addEventListener(eventHandler, eventListener);
        }
    }

    @Override
    public void removeEventListener(BandwidthMeter.EventListener eventListener) {
        if (delegate != null) {
            delegate.removeEventListener(eventListener);
        }
    }

    @Override
    public long getBitrateEstimate() {
        // For Offline playback, return -1
        if (videoData != null && (videoData.isOfflinePlayback() || videoData.isOfflineDownload())) {
            return -1;
        }

        bitrate = -1;

        long now = System.currentTimeMillis();

        // Sample the wrapped meter at most once every second
        // Otherwise, grab the current bitrate from the store
        if ((now - lastSampleTime) >= 1000) {
            bitrate = delegate.getBitrateEstimate();

            // Save value
            if (bitrate < 0) {
                // See if the object store has a bitrate
                Object bitrateChk = ObjectStore.getInstance().get(Util.concatenate("UVP.currentBitrate_", playerId));
                // A negative sample falls back to the last value stored for this player. The
                // stored value must be a Long.
                if (bitrateChk != null) {
                    // Send the bitrate back down
                    bitrate = (Long)bitrateChk;
                }
            }
        }
        else {
            // See if the object store has a bitrate
            Object bitrateChk = ObjectStore.getInstance().get(Util.concatenate("UVP.currentBitrate_", playerId));
            if (bitrateChk != null) {
                // Send the bitrate back down
                bitrate = (Long)bitrateChk;
            }
        }

        // Account for the 'forced' max/min values provided

        Object maxBitrate = ObjectStore.getInstance().get(Util.concatenate("UVP.maxBitrate_", playerId));
        // Store values override the video data before clamping, and each must be a Long.
        if (videoData != null  && maxBitrate != null) {
            videoData.setMaxBitrate((Long)maxBitrate);
        }

        Object minBitrate = ObjectStore.getInstance().get(Util.concatenate("UVP.minBitrate_", playerId));
        if (videoData != null  && minBitrate != null) {
            videoData.setMinBitrate((Long)minBitrate);
        }

        Object startBitrate = ObjectStore.getInstance().get(Util.concatenate("UVP.startBitrate_", playerId));
        if (videoData != null  && startBitrate != null) {
            videoData.setStartBitrate((Long)startBitrate);
        }

        // Set to max, if set
        long max = -1;
        // Max and min are remembered only when they actually clamped, so the second pass after the
        // start raise applies only in that case. For example, with max 3000, start 5000 and an
        // estimate of 4000, the max pass gives 3000, the start raise gives 5000, and the max pass
        // again gives 3000.
        if (videoData != null && videoData.getMaxBitrate() > 0 && bitrate > (videoData).getMaxBitrate()) {
            // Set to max bitrate
            bitrate = (videoData).getMaxBitrate();
            max = bitrate;
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(logTag, Util.concatenate("Limiting Max Bitrate to ", bitrate, " for Player: ", playerId));
            }
        }
        // Set to min, if set
        long min = -1;
        if (videoData != null && videoData.getMinBitrate() > 0 && bitrate < ((videoData).getMinBitrate())) {
            // Set to min bitrate
            bitrate = (videoData).getMinBitrate();
            min = bitrate;
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(logTag, Util.concatenate("Limiting Min Bitrate to ", bitrate, " for Player: ", playerId));
            }
        }

        // Raise to the starting bitrate, if set
        if (videoData != null && videoData.getStartBitrate() > 0) {
            if (bitrate < 0 || bitrate < ((videoData).getStartBitrate())) {
                bitrate = (videoData).getStartBitrate();
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(logTag, Util.concatenate("Starting Bitrate at ", bitrate, " for Player: ", playerId));
                }
            }
        }

        // Set to max, again, if set
        if (max > 0 && bitrate > max) {
            // Set to max bitrate
            bitrate = max;
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(logTag, Util.concatenate("Limiting Max Bitrate to ", bitrate, " for Player: ", playerId));
            }
        }
        // Set to min, again, if set
        if (min > 0 && bitrate < min) {
            // Set to min bitrate
            bitrate = min;
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(logTag, Util.concatenate("Limiting Min Bitrate to ", bitrate, " for Player: ", playerId));
            }
        }

        // Save current bitrate
        ObjectStore.getInstance().put("UVP.lastBitrate", bitrate);
        ObjectStore.getInstance().put("UVP.lastBitrateTime", now);

        //---------------------------------------------------------------
        // Handle 'adjustments' due to conditions
        //---------------------------------------------------------------
        Object scaleBack = ObjectStore.getInstance().get(Util.concatenate("UVP.postSeekBitrateAdjustment_", playerId));
        if (scaleBack != null) {
            // Adjust by the returned value
            bitrate = bitrate / (Integer)scaleBack;
        }

        // Adjust bitrate to account for multiple active players!!!
        int activePlayers = Util.getActivePlayerCount();
        // Zero active players is treated as one to avoid dividing by zero.
        if (activePlayers == 0) {
            // Use 1 as divisor
            activePlayers = 1;
        }

        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(logTag, Util.concatenate("Computed Bitrate at ", bitrate, " for Player: ", playerId, ", Active: ", activePlayers));
        }

        // Save
        ObjectStore.getInstance().put(Util.concatenate("UVP.currentBitrate_", playerId), bitrate);

        // Return adjusted
        bitrate = (long)(bitrate / activePlayers);

        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(logTag, Util.concatenate("Calculated Bitrate: ", bitrate));
        }

        return bitrate;
    }

    /**
     * Reset Bandwidth Meter
     */
    public void reset() {
        // Reset the estimate and the wrapped meter
        bitrate = -1;
        initMeter();
    }

    @Override
    public TransferListener getTransferListener() {
        // Returns null for offline data, where no delegate exists.
        if (delegate != null) {
            return delegate.getTransferListener();
        }
        return null;
    }

    @Override
    public void onBytesTransferred(DataSource proxy, DataSpec dataSpec, boolean isProxy, int bytesTransferred) {
        if (delegate != null) {
            delegate.onBytesTransferred(proxy, dataSpec, isProxy, bytesTransferred);
        }
    }

    @Override
    public void onTransferEnd(DataSource proxy, DataSpec dataSpec, boolean isProxy) {
        if (delegate != null) {
            delegate.onTransferEnd(proxy, dataSpec, isProxy);
        }
    }

    @Override
    public void onTransferInitializing(DataSource proxy, DataSpec dataSpec, boolean isProxy) {
        if (delegate != null) {
            delegate.onTransferInitializing(proxy, dataSpec, isProxy);
        }
    }

    @Override
    public void onTransferStart(DataSource proxy, DataSpec dataSpec, boolean isProxy) {
        if (delegate != null) {
            delegate.onTransferStart(proxy, dataSpec, isProxy);
        }
    }

}
