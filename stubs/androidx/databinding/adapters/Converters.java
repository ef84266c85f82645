// Stand-in for androidx.databinding.adapters.Converters (databinding-adapters, not served): the colour to
// drawable conversion generated bindings call for a colour given where a Drawable is set.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
