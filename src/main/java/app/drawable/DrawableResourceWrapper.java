package app.drawable;

import android.graphics.drawable.Drawable;

import x4.v_2;

public final class DrawableResourceWrapper extends DrawableResource<Drawable> {

    public DrawableResourceWrapper(Drawable drawable) {
        super(drawable);
    }

    /**
     * A null drawable yields a null resource, not a wrapper.
     */
    public static v_2<Drawable> wrap(final Drawable drawable) {
        return drawable != null ? new DrawableResourceWrapper(drawable) : null;
    }

    @Override
    public void b() {
        // Do nothing.
    }

    @Override
    public int c() {
        // Size is estimated at 4 bytes per pixel with a floor of 1. A width of 0 gives 1, and two
        // -1 sizes give 4.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public Class<Drawable> d() {
        // Reports the drawable's runtime class, not Drawable.class.
        return (Class<Drawable>) drawable.getClass();
    }
}
