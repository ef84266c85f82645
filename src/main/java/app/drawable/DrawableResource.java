/*
 * Base Glide resource around a non-null Drawable. initialize prepares the bitmap of a
 * BitmapDrawable or the first frame of a GifDrawable. get returns a fresh Drawable from the
 * constant state on each call, and falls back to the held instance when there is none.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = (T) Preconditions.checkNotNull(drawable);
    }

    @Override
    public void initialize() {
        final Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof GifDrawable) {
            bitmap = ((GifDrawable) drawable).getFirstFrame();
        } else {
            // Other drawable types have no bitmap to prepare, so initialization does nothing for
            // them.
            return;
        }

        bitmap.prepareToDraw();
    }

    @Override
    public final T get() {
        final Drawable.ConstantState constantState = drawable.getConstantState();

        if (constantState == null) {
            return drawable;
        } else {
            @SuppressWarnings("unchecked") final T result = (T) constantState.newDrawable();
            return result;
        }
    }
}
