package app.drawable;

import android.graphics.drawable.Drawable;

import app.options.h_2;
import app.options.j_2;

import x4.v_2;

public class DrawableDecoder implements j_2<Drawable, Drawable> {

    /**
     * Returns the source wrapped as is and ignores size and options. A null source yields null.
     */
    @Override
    public v_2<Drawable> b(Drawable source, int width, int height, h_2 options) {
        return DrawableResourceWrapper.wrap(source);
    }

    /**
     * Every drawable is accepted.
     */
    @Override
    public boolean a(Drawable source, h_2 options) {
        return true;
    }
}
