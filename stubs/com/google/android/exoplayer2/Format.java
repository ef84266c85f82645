// Stand-in for ExoPlayer 2.11 (Format, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.11 (Format), which is not served: only the members the player library calls.
 */
public final class Format {
    public static final int NO_VALUE = -1;

    public final String id;
    public final String label;
    public final int selectionFlags;
    public final int roleFlags;
    public final int bitrate;
    public final String codecs;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int stereoMode;
    public final int channelCount;
    public final int sampleRate;
    public final String language;
    public final int accessibilityChannel;

    public Format(String id, String label, int selectionFlags, int roleFlags, int bitrate, String codecs, String containerMimeType,
                  String sampleMimeType, int width, int height, float frameRate, int stereoMode, int channelCount, int sampleRate,
                  String language, int accessibilityChannel) {
        this.id = id;
        this.label = label;
        this.selectionFlags = selectionFlags;
        this.roleFlags = roleFlags;
        this.bitrate = bitrate;
        this.codecs = codecs;
        this.containerMimeType = containerMimeType;
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.stereoMode = stereoMode;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.language = language;
        this.accessibilityChannel = accessibilityChannel;
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, int selectionFlags, String language) {
        return new Format(id, null, selectionFlags, 0, NO_VALUE, null, null, sampleMimeType, NO_VALUE, NO_VALUE, NO_VALUE,
                NO_VALUE, NO_VALUE, NO_VALUE, language, NO_VALUE);
    }

    public static Format createVideoSampleFormat(String id, String sampleMimeType, String codecs, int bitrate, int width,
                                                 int height, float frameRate) {
        return new Format(id, null, 0, 0, bitrate, codecs, null, sampleMimeType, width, height, frameRate, NO_VALUE, NO_VALUE,
                NO_VALUE, null, NO_VALUE);
    }

    public static Format createAudioSampleFormat(String id, String sampleMimeType, String codecs, int bitrate, int channelCount,
                                                 int sampleRate, String language) {
        return new Format(id, null, 0, 0, bitrate, codecs, null, sampleMimeType, NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE,
                channelCount, sampleRate, language, NO_VALUE);
    }

    @Override
    public String toString() {
        // Prints fewer fields than ExoPlayer's Format.toString, which also gives the label,
        // container type, language, frame rate, channel count and sample rate.
        return "Format(" + id + ", " + sampleMimeType + ", " + codecs + ", " + bitrate + ", " + width + "x" + height + ")";
    }
}
