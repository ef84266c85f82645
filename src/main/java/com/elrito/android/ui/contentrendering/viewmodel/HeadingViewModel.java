/*
 * Holds a heading's text. The constructor rejects null through Intrinsics, and the final field
 * keeps the text fixed once built.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public class HeadingViewModel extends ViewModel {

    private final String text;

    public HeadingViewModel(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
