/*
 * Generic Glide resource for any Drawable; wrap turns null into a null resource, and recycle does
 * nothing.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableResourceWrapper extends DrawableResource<Drawable> {

    public DrawableResourceWrapper(Drawable drawable) {
        super(drawable);
    }

    public static Resource<Drawable> wrap(final Drawable drawable) {
        return drawable != null ? new DrawableResourceWrapper(drawable) : null;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    @Override
    public int getSize() {
        // Four bytes per intrinsic pixel, with a minimum of 1: a drawable reporting -1 by 10 gives
        // -40, which is clamped to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }
}
