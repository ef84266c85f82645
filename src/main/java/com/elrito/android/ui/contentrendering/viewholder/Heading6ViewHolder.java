/*
 * Wraps a Heading6Binding for a HeadingViewModel and remembers the link movement method given to
 * it. setLinkMovementMethod stores the value and then forwards it to the binding.
 * getLinkMovementMethod returns the stored field, which stays null until the first call.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder;
import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.databinding.Heading6Binding;
import com.elrito.android.ui.contentrendering.viewmodel.HeadingViewModel;

/**
 * View holder for a level 6 heading. The link movement method is kept here as well as on the binding.
 */
public class Heading6ViewHolder extends ViewHolder<HeadingViewModel> implements LinkHandlingViewHolder {
    private final Heading6Binding binding;
    private LinkHandlingExtension.LinkMovementMethod linkMovementMethod;

    public Heading6ViewHolder(Heading6Binding binding) {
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
    public Heading6Binding getBinding() {
        return this.binding;
    }
}
