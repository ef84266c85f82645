/*
 * Holds one paragraph's text. The constructor throws on null, and the final field keeps the text
 * fixed afterwards.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public class ParagraphViewModel extends ViewModel {

    private final String text;

    public ParagraphViewModel(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
