/*
 * Immutable value holding a bitmap with the stream position it belongs to and a width and height,
 * which are stored as given and not read from or checked against the bitmap.
 */
package com.galsavio.android.uvp.player.dao;

import android.graphics.Bitmap;

/**
 * A seek thumbnail: the image shown for a stream position.
 */
public final class Thumbnail {

    private final long position;
    private final int width;
    private final int height;
    private final Bitmap bitmap;

    public Thumbnail(long position, int width, int height, Bitmap bitmap) {
        this.position = position;
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
    }

    public long getPosition() {
        return position;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
