/*
 * Displays a code snippet as a WebViewViewModel item. The constructor gives the base holder the
 * binding and its contentRenderingWebView, and getBinding returns the binding as a
 * CodesnippetBinding.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.WebViewBindingViewHolder;
import com.elrito.android.ui.contentrendering.databinding.CodesnippetBinding;
import com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel;

public class CodesnippetViewHolder extends WebViewBindingViewHolder<WebViewViewModel> {
    private final CodesnippetBinding binding;

    public CodesnippetViewHolder(CodesnippetBinding codesnippetBinding) {
        super(codesnippetBinding, codesnippetBinding.contentRenderingWebView);
        this.binding = codesnippetBinding;
    }

    @Override
    public CodesnippetBinding getBinding() {
        return this.binding;
    }
}
