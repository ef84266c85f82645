/*
 * Rotates each bitmap by the angle fixed at construction. That angle is also written into the disk
 * cache key, so results for different angles are cached apart.
 */
package app.glide;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import org.jetbrains.annotations.NotNull;

import java.security.MessageDigest;

/**
 * Rotates the bitmap by a fixed number of degrees.
 */
public final class RotateTransformation extends BitmapTransformation {

    public final float degrees;

    public RotateTransformation(float degrees) {
        this.degrees = degrees;
    }

    @Override
    public void updateDiskCacheKey(@NotNull MessageDigest messageDigest) {
        // For 90f the key text is RotateTransformation_90.0.
        final String key = "RotateTransformation_" + degrees;
        final byte[] bytes = key.getBytes(Key.CHARSET);

        messageDigest.update(bytes);
    }

    @Override
    protected Bitmap transform(@NotNull BitmapPool pool, @NotNull Bitmap toTransform, int outWidth, int outHeight) {
        final Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        // The output size follows the rotation, not outWidth or outHeight: a 100x50 bitmap turned
        // 90 degrees comes out 50x100. The final true asks for filtered pixels.
        final Bitmap bitmap = Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        return bitmap;
    }
}
