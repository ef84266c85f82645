// Stand-in for ExoPlayer 2.11 (DefaultBandwidthMeter, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer 2.11 (DefaultBandwidthMeter), which is not served: only the members the player library calls.
 * Estimates the bitrate from the bytes the data sources report, over each transfer.
 */
public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {

    public static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1_000_000;

    public static final class Builder {
        private final Context context;
        private int slidingWindowMaxWeight = 2000;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSlidingWindowMaxWeight(int slidingWindowMaxWeight) {
            this.slidingWindowMaxWeight = slidingWindowMaxWeight;
            return this;
        }

        public DefaultBandwidthMeter build() {
            return new DefaultBandwidthMeter(slidingWindowMaxWeight);
        }
    }

    private final CopyOnWriteArrayList<Object[]> listeners = new CopyOnWriteArrayList<>();
    private final int slidingWindowMaxWeight;
    private long bitrateEstimate = DEFAULT_INITIAL_BITRATE_ESTIMATE;
    private long transferStartMs;
    private long sampleBytes;

    private DefaultBandwidthMeter(int slidingWindowMaxWeight) {
        this.slidingWindowMaxWeight = slidingWindowMaxWeight;
    }

    @Override
    public synchronized long getBitrateEstimate() {
        return bitrateEstimate;
    }

    @Override
    public TransferListener getTransferListener() {
        return this;
    }

    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {
        listeners.add(new Object[]{eventHandler, eventListener});
    }

    @Override
    public void removeEventListener(EventListener eventListener) {
        for (Object[] entry : listeners) {
            if (entry[1] == eventListener) {
                listeners.remove(entry);
            }
        }
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public synchronized void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (isNetwork) {
            transferStartMs = SystemClock.elapsedRealtime();
            sampleBytes = 0;
        }
    }

    @Override
    public synchronized void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        if (isNetwork) {
            sampleBytes += bytesTransferred;
        }
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (!isNetwork) {
            return;
        }
        final int elapsedMs;
        final long bytes;
        final long estimate;
        synchronized (this) {
            elapsedMs = (int) (SystemClock.elapsedRealtime() - transferStartMs);
            bytes = sampleBytes;
            if (elapsedMs > 0) {
                // Each network transfer replaces the estimate outright with its own bits per
                // second, so 250,000 bytes in 2,000 ms gives 1,000,000. ExoPlayer instead takes a
                // weighted median over a sliding window of samples, and the window weight stored
                // here is never used.
                bitrateEstimate = bytes * 8000 / elapsedMs;
            }
            estimate = bitrateEstimate;
        }
        for (Object[] entry : listeners) {
            final EventListener listener = (EventListener) entry[1];
            ((Handler) entry[0]).post(() -> listener.onBandwidthSample(elapsedMs, bytes, estimate));
        }
    }
}
