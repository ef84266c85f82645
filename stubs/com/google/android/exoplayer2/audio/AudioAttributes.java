// Stand-in for ExoPlayer 2.11 (AudioAttributes, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.audio;

/**
 * Stand-in for ExoPlayer 2.11 (AudioAttributes), which is not served: only the members the player library calls.
 */
public final class AudioAttributes {

    public static final class Builder {
        private int contentType;
        private int usage = 1;

        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setUsage(int usage) {
            this.usage = usage;
            return this;
        }

        public AudioAttributes build() {
            return new AudioAttributes(contentType, usage);
        }
    }

    public final int contentType;
    public final int usage;

    private AudioAttributes(int contentType, int usage) {
        this.contentType = contentType;
        this.usage = usage;
    }
}
