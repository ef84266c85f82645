/*
 * Immutable holder for the rendered video's height, width, rotation and pixel aspect ratio, with a
 * readable toString.
 */
package com.galsavio.android.uvp.player.dao;

import java.io.Serializable;

/**
 * Size of the decoded video as the renderer reports it.
 */
public final class VideoDimension implements Serializable {

    private final int height;
    private final int width;
    private final int rotationDegrees;
    private final float pixelWidthHeightRatio;

    /**
     * Height comes before width here, while toString prints width first: (720, 1280, 90, 1.0f)
     * reads "VideoDimension 1280x720, rotation: 90, ratio: 1.0".
     */
    public VideoDimension(int height, int width, int rotationDegrees, float pixelWidthHeightRatio) {
        this.height = height;
        this.width = width;
        this.rotationDegrees = rotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public float getPixelWidthHeightRatio() {
        return pixelWidthHeightRatio;
    }

    @Override
    public String toString() {
        return "VideoDimension " + width + "x" + height + ", rotation: " + rotationDegrees + ", ratio: " + pixelWidthHeightRatio;
    }
}
