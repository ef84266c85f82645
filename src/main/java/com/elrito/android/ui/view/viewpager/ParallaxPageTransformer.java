/*
 * Moves chosen child views of each page sideways in proportion to the page's scroll position,
 * giving a parallax effect. Layer ids in parallaxLayers are paired by index with coefficients in
 * parallaxCoefficients. transformPage looks up each id inside the page and sets that view's
 * translation to page width × coefficient × position.
 */
package com.elrito.android.ui.view.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ParallaxPageTransformer implements ViewPager.PageTransformer {

    /**
     * The lists are matched by index, so parallaxCoefficients needs an entry for every layer index
     * that is found in a page.
     */
    @NotNull
    private final List<Integer> parallaxLayers;
    @NotNull
    private final List<Float> parallaxCoefficients;

    public ParallaxPageTransformer(@NotNull List<Integer> parallaxLayers, @NotNull List<Float> parallaxCoefficients) {
        Intrinsics.checkNotNullParameter(parallaxLayers, "parallaxLayers");
        Intrinsics.checkNotNullParameter(parallaxCoefficients, "parallaxCoefficients");
        this.parallaxLayers = parallaxLayers;
        this.parallaxCoefficients = parallaxCoefficients;
    }

    /**
     * Bit 2 of the mask selects the default coefficients, -0.3 for every layer.
     */
    public ParallaxPageTransformer(List parallaxLayers, List parallaxCoefficients, int mask, DefaultConstructorMarker marker) {
        // nCopies gives exactly one coefficient per layer, so the index pairing always lines up.
        this(parallaxLayers, (mask & 2) != 0 ? Collections.nCopies(parallaxLayers.size(), Float.valueOf(-0.3f)) : parallaxCoefficients);
    }

    @NotNull
    public final List<Float> getParallaxCoefficients() {
        return this.parallaxCoefficients;
    }

    @NotNull
    public final List<Integer> getParallaxLayers() {
        return this.parallaxLayers;
    }

    @Override
    public void transformPage(@NotNull View page, float position) {
        Intrinsics.checkNotNullParameter(page, "page");

        int index = 0;
        for (Iterator iterator = ((Iterable) this.parallaxLayers).iterator(); iterator.hasNext(); index++) {
            Object item = iterator.next();
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            int layoutId = ((Number) item).intValue();
            View parallaxLayer = page.findViewById(layoutId);
            // Layer ids that are not present in a given page are skipped.
            if (parallaxLayer != null) {
                float coefficient = ((Number) this.parallaxCoefficients.get(index)).floatValue();
                // With width 1000, coefficient -0.3 and position 0.5 the layer moves -150 px;
                // position 0 puts it back at 0.
                float translationX = page.getWidth() * coefficient * position;
                parallaxLayer.setTranslationX(translationX);
            }
        }
    }
}
