package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import i5.c_2;

import q5.k_2;

import x4.r_2;
import x4.v_2;

/**
 * Resource holding one non-null drawable, checked through k_2.d.
 */
public abstract class DrawableResource<T extends Drawable> implements v_2<T>, r_2 {
    public final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = (T) k_2.d(drawable);
    }

    /**
     * Only BitmapDrawable and c_2 drawables have a bitmap prepared for drawing. Any other drawable
     * is a no-op.
     */
    @Override
    public void a() {
        final Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof c_2) {
            bitmap = ((c_2) drawable).e();
        } else {
            return;
        }

        bitmap.prepareToDraw();
    }

    /**
     * When a constant state exists, each call gets a new drawable built from it. Without one,
     * every caller gets the same instance.
     */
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
