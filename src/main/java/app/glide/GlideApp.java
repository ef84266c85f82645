package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point that hands out {@link GlideRequestManager}s.
 */
public final class GlideApp {

    /**
     * The cast fails unless the request manager Glide returns for this context is a
     * GlideRequestManager.
     */
    public static GlideRequestManager with(@NonNull Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

}
