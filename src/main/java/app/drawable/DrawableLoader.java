/*
 * Loads a drawable resource through AppCompatResources and falls back to ResourcesCompat with an
 * explicit theme. The volatile flag is cleared the first time the AppCompat classes are missing,
 * after which every call goes straight to the fallback.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {

    // Cleared once the AppCompat loading path turns out to be unavailable.
    public static volatile boolean useNewResources = true;

    public static Drawable loadDrawable(final Context context, final int drawableRes, final Resources.Theme theme) {
        return loadDrawableChecked(context, context, drawableRes, theme);
    }

    public static Drawable loadDrawableWithContext(final Context context,
                                                   final Context resourceContext, final int drawableRes) {
        // With a null theme, the fallback path uses the resource context's own theme.
        return loadDrawableChecked(context, resourceContext, drawableRes, null /* theme */);
    }

    public static Drawable loadDrawableChecked(final Context referenceContext,
                                               final Context context, final int drawableRes, final Resources.Theme theme) {

        try {
            if (useNewResources) {
                return loadFromAppCompat(context, drawableRes, theme);
            }
        } catch (final NoClassDefFoundError e) {
            useNewResources = false;
        } catch (final IllegalStateException e) {
            // An IllegalStateException raised while loading from another package's context is
            // answered with ContextCompat.getDrawable; for the same package it propagates.
            if (!referenceContext.getPackageName().equals(context.getPackageName())) {
                return ContextCompat.getDrawable(context, drawableRes);
            } else {
                throw e;
            }
        } catch (final Resources.NotFoundException e) {}

        // Reached when the flag is off, when the AppCompat classes were missing, or when AppCompat
        // reported the resource as not found; a null theme is replaced by the context's theme.
        return loadFromResources(context, drawableRes, theme != null ? theme : context.getTheme());
    }

    public static Drawable loadFromResources(final Context context,
                                             final int drawableRes, final Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), drawableRes, theme);
    }

    public static Drawable loadFromAppCompat(final Context context,
                                             final int drawableRes, final Resources.Theme theme) {
        // A theme is applied by wrapping the context in a ContextThemeWrapper; without one, the
        // context is used as is.
        return AppCompatResources.getDrawable(theme == null ? context : new ContextThemeWrapper(context, theme), drawableRes);
    }
}
