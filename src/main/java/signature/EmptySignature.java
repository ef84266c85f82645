/*
 * A Glide Key singleton that adds nothing to the disk cache digest, leaving cache keys unchanged.
 */
package signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key{

    /**
     * Shared instance; equals is not overridden, so each instance equals only itself.
     */
    public static final EmptySignature EMPTY = new EmptySignature();

    public static EmptySignature getInstance() {
        return EMPTY;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) { }

    @NonNull
    @Override
    public String toString() {
        return "EmptySignature";
    }
}
