/*
 * Holds a block quote's text. Unlike the other blocks here, the text can be changed: setText
 * replaces it. Both the setter and the constructor throw on null.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public class BlockQuoteViewModel extends ViewModel {

    private String text;

    public BlockQuoteViewModel(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }
}
