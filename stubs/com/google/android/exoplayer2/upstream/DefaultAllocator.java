// Stand-in for ExoPlayer 2.11 (DefaultAllocator, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.11 (DefaultAllocator), which is not served: only the members the player library calls.
 * The stand-in engine decodes nothing, so nothing is ever allocated.
 */
public final class DefaultAllocator implements Allocator {
    private final boolean trimOnReset;
    private final int individualAllocationSize;
    private int allocated;

    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
        this.trimOnReset = trimOnReset;
        this.individualAllocationSize = individualAllocationSize;
    }

    public synchronized void reset() {
        if (trimOnReset) {
            trim();
        }
    }

    @Override
    public synchronized void trim() {
        allocated = 0;
    }

    @Override
    public synchronized int getTotalBytesAllocated() {
        return allocated;
    }

    @Override
    public int getIndividualAllocationLength() {
        return individualAllocationSize;
    }
}
