/*
 * Transition options that equal only another DrawableCacheKey with equal superclass state;
 * hashCode delegates, so equal keys hash alike.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

public final class DrawableCacheKey extends TransitionOptions<DrawableCacheKey, Drawable> {

    @Override
    public boolean equals(final Object o) {
        return (o instanceof DrawableCacheKey) && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
