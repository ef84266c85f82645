package app.glide;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import org.jetbrains.annotations.NotNull;

import java.security.MessageDigest;

/**
 * Rotates the bitmap by a fixed number of degrees.
 */
public final class RotateTransformation extends e5.f_2 {

    public final float degrees;

    public RotateTransformation(float degrees) {
        this.degrees = degrees;
    }

    @Override
    public void b(@NotNull MessageDigest messageDigest) {
        // The angle is part of the cache key, so different rotations never share a cached result.
        // For example, 90 gives "RotateTransformation_90.0".
        final String key = "RotateTransformation_" + degrees;
        final byte[] bytes = key.getBytes(v4.f_2.a);

        messageDigest.update(bytes);
    }

    @Override
    public Bitmap c(@NotNull y4.d_2 pool, @NotNull Bitmap toTransform, int outWidth, int outHeight) {
        final Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        // This returns a new bitmap sized to the rotated bounds, so a 100x50 input rotated by 90
        // comes back as 50x100. The true flag turns on filtering.
        final Bitmap bitmap = Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        return bitmap;
    }
}
