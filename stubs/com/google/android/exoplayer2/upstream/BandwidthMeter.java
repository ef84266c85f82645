// Stand-in for ExoPlayer 2.11 (BandwidthMeter, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.upstream;

import android.os.Handler;

/**
 * Stand-in for ExoPlayer 2.11 (BandwidthMeter), which is not served: only the members the player library calls.
 */
public interface BandwidthMeter {

    interface EventListener {
        void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);
    }

    long getBitrateEstimate();

    TransferListener getTransferListener();

    void addEventListener(Handler eventHandler, EventListener eventListener);

    void removeEventListener(EventListener eventListener);
}
