package signature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

/**
 * A key that is uniquely derived from the provided signature and ui mode of an
 * {@link Context}.
 */
public final class UiModeSignature implements Key {
    public final int uiMode;
    public final Key signature;

    /**
     * Returns a {@link UiModeSignature} derived from the {@link
     * Context}, containing the ui mode and unique signature of the
     * apk installed.
     *
     * @param context Any context.
     */
    public static Key createForContext(@NonNull Context context) {

        Key appVersionSignature = AppVersionSignature.getCachedSignature(context);
        // Only the night bits are kept, so switching between light and dark gives a different key,
        // while other ui mode changes do not.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeSignature(uiMode, appVersionSignature);
    }

    public UiModeSignature(int uiMode, @NonNull Key signature) {
        this.uiMode = uiMode;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        signature.updateDiskCacheKey(messageDigest);
        // The mode goes in after the wrapped signature as four big-endian bytes, so night mode
        // 0x20 becomes 00 00 00 20.
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = o instanceof UiModeSignature;
        if (isEqual) {
            UiModeSignature other = (UiModeSignature) o;
            isEqual = uiMode == other.uiMode && signature.equals(other.signature);
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields that equals compares.
        return Util.hashCode(signature, uiMode);
    }
}
