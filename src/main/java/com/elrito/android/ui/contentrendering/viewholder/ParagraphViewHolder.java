/*
 * Wraps a ParagraphBinding for a ParagraphViewModel and remembers the link movement method given
 * to it. setLinkMovementMethod stores the value and then forwards it to the binding.
 * getLinkMovementMethod returns that stored field, so it is null until the first call.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder;
import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.databinding.ParagraphBinding;
import com.elrito.android.ui.contentrendering.viewmodel.ParagraphViewModel;

/**
 * View holder for a paragraph. The link movement method is kept here as well as on the binding.
 */
public class ParagraphViewHolder extends ViewHolder<ParagraphViewModel> implements LinkHandlingViewHolder {
    private final ParagraphBinding binding;
    private LinkHandlingExtension.LinkMovementMethod linkMovementMethod;

    public ParagraphViewHolder(ParagraphBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public LinkHandlingExtension.LinkMovementMethod getLinkMovementMethod() {
        return this.linkMovementMethod;
    }

    @Override
    public void setLinkMovementMethod(LinkHandlingExtension.LinkMovementMethod linkMovementMethod) {
        this.linkMovementMethod = linkMovementMethod;
        getBinding().setLinkMovementMethod(linkMovementMethod);
    }

    @Override
    public ParagraphBinding getBinding() {
        return this.binding;
    }
}
