/*
 * Makes a button that keeps its own checked flag and exposes it through drawable state, so
 * state-dependent backgrounds or colors can follow it. setChecked and toggle change the flag and
 * call refreshDrawableState. That makes the framework run onCreateDrawableState again, which
 * merges CheckedStateSet into the result while checked.
 */
package com.elrito.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ToggleButton extends AppCompatButton implements Checkable {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final int[] CheckedStateSet = {16842912};
    private boolean checked;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ToggleButton(Context context) {
        // Mask 6 sets bits 2 and 4, so attributeSet falls back to null and defStyleAttr to 0.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public ToggleButton(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributeSet and defaults only defStyleAttr to 0.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for the single entry of CheckedStateSet, because
        // mergeDrawableStates writes into the existing array and needs that room.
        int[] onCreateDrawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            View.mergeDrawableStates(onCreateDrawableState, CheckedStateSet);
        }
        return onCreateDrawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Without this refresh the drawable would keep showing the old state until something else
        // triggered a refresh.
        refreshDrawableState();
    }

    @Override
    public void toggle() {
        this.checked = !this.checked;
        refreshDrawableState();
    }

    public ToggleButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Default-argument constructor: bits 2 and 4 of the mask leave attributeSet and defStyleAttr unset.
    public ToggleButton(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
