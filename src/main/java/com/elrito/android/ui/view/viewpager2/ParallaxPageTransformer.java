/*
 * Gives pages a parallax effect by shifting chosen child views horizontally as the page scrolls.
 * Layers are view ids, paired by index with coefficients, and each found child moves by
 * coefficient × page width × position. Because it is applied on top of the page's own movement, a
 * layer with a negative coefficient lags behind the page.
 */
package com.elrito.android.ui.view.viewpager2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ParallaxPageTransformer implements ViewPager2.PageTransformer {

    private final List<Float> parallaxCoefficients;

    private final List<Integer> parallaxLayers;

    /**
     * Neither list is checked; a coefficient list shorter than the layer list makes List.get throw
     * inside transformPage.
     */
    public ParallaxPageTransformer(List<Integer> parallaxLayers, List<Float> parallaxCoefficients) {
        this.parallaxLayers = parallaxLayers;
        this.parallaxCoefficients = parallaxCoefficients;
    }

    // Bit 2 of the mask selects the default coefficient list.
    public ParallaxPageTransformer(List parallaxLayers, List parallaxCoefficients, int defaultsMask, DefaultConstructorMarker marker) {
        // The default list holds -0.3 for every layer.
        this((List<Integer>) parallaxLayers, (defaultsMask & 2) != 0 ? Collections.nCopies(parallaxLayers.size(), Float.valueOf(-0.3f)) : parallaxCoefficients);
    }

    public final List<Float> getParallaxCoefficients() {
        return this.parallaxCoefficients;
    }

    public final List<Integer> getParallaxLayers() {
        return this.parallaxLayers;
    }

    @Override
    public void transformPage(View page, float position) {
        Iterable<Integer> layers = this.parallaxLayers;
        int nextIndex = 0;
        for (Object item : layers) {
            int index = nextIndex;
            // The index is advanced before the lookup, so a layer that is missing still consumes
            // its coefficient, keeping the pairing by position.
            nextIndex++;
            int layer = ((Number) item).intValue();
            View layerView = page.findViewById(layer);
            if (layerView != null) {
                // For example, a coefficient of -0.3, a width of 1000 px and a position of 0.5
                // give -150 px.
                layerView.setTranslationX(((Number) this.parallaxCoefficients.get(index)).floatValue() * page.getWidth() * position);
            }
        }
    }
}
