// Stand-in for the Amazon IVS player SDK (Quality, not served): only the members the player library calls; every load reports the player not available.
package com.amazonaws.ivs.player;

/**
 * Stand-in for the Amazon IVS player SDK (Quality), which is not served: only the members the player library calls.
 */
public final class Quality {
    private final String name;
    private final String codecs;
    private final int bitrate;
    private final int width;
    private final int height;

    public Quality(String name, String codecs, int bitrate, int width, int height) {
        this.name = name;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public String getCodecs() {
        return codecs;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
