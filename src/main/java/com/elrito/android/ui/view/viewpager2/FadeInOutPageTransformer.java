/*
 * Fades pages in and out on the spot instead of sliding them, by cancelling the pager's scroll
 * offset and deriving alpha from the page position.
 */
package com.elrito.android.ui.view.viewpager2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class FadeInOutPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        // A page a full width or more away is hidden.
        if (position < -0.999f) {
            view.setAlpha(0.0f);
            view.setVisibility(View.GONE);
            view.setTranslationX(view.getWidth());
        } else if (position < 0.999f) {
            // For example, at position 0.5 alpha is 1 - 0.25 = 0.75, and a translation of -0.5 ×
            // width holds the page in place.
            view.setAlpha(1 - (position * position));
            view.setTranslationX(view.getWidth() * (-position));
            view.setVisibility(0);
        } else {
            view.setAlpha(0.0f);
            view.setVisibility(View.GONE);
            view.setTranslationX(-view.getWidth());
        }
    }
}
