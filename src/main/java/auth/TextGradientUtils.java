/*
 * Paints a TextView's text once the view has been laid out. With two or more colors it uses a
 * left-to-right gradient across the view's width; with one color it sets a plain text color.
 */
package auth;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import kotlin.collections.ArraysKt;

/**
 * Applies a horizontal color gradient, or a single color, to the text of a TextView
 */
public final class TextGradientUtils {

    public static final TextGradientUtils INSTANCE = new TextGradientUtils();

    public static final void applyGradientColors(final TextView $this$applyGradientColors, final int[] colors) {
        // Null colors leave the view untouched and register no listener.
        if (colors != null) {
            final TextView anchor = $this$applyGradientColors;
            // The gradient needs the laid-out width, so it is applied just before the first draw
            $this$applyGradientColors.getViewTreeObserver().addOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so the color work happens only on the
                    // first pre-draw pass.
                    anchor.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)this);
                    final TextView $this$with = (TextView)anchor;
                    final int[] $this$applyGradientColors$iv = colors;
                    // Two or more colors are spread evenly from x 0 to the view width, and the
                    // edge colors are clamped, so {red, blue} on a 300 px wide view fades red to
                    // blue over those 300 px. A single color becomes the text color, and an empty
                    // array makes first throw NoSuchElementException.
                    if ($this$applyGradientColors$iv.length > 1) {
                        Shader linear = (Shader)new LinearGradient(0.0f, 0.0f, (float)$this$with.getWidth(), 0.0f, colors, (float[])null, Shader.TileMode.CLAMP);
                        $this$with.getPaint().setShader(linear);
                    }
                    else {
                        $this$with.setTextColor(ArraysKt.first(colors));
                    }
                    return true;
                }
            });
        }
    }

}
