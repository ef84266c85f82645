/*
 * Fades and pins pages by their scroll position. A page at or beyond one full width to either side
 * gets alpha 0 and is hidden, while a page in between is translated against the scroll so it stays
 * in place.
 */
package com.elrito.android.ui.view.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class FadeInOutPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (position < -0.999f) {
            view.setAlpha(0f);
            view.setVisibility(View.GONE);
            view.setTranslationX(view.getWidth());
        } else if (position < 0.999f) {
            // Alpha falls as 1 minus position squared, so position 0.5 or -0.5 gives 0.75.
            view.setAlpha(1 - (position * position));
            view.setTranslationX(view.getWidth() * -position);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setAlpha(0f);
            view.setVisibility(View.GONE);
            view.setTranslationX(-view.getWidth());
        }
    }
}
