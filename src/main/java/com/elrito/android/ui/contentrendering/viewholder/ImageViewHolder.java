/*
 * Wraps an ImageBinding for an ImageViewModel and remembers the link movement method given to it.
 * setLinkMovementMethod stores the value and then forwards it to the binding.
 * getLinkMovementMethod answers from the stored field, which is null until the first call.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder;
import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.databinding.ImageBinding;
import com.elrito.android.ui.contentrendering.viewmodel.ImageViewModel;

/**
 * View holder for an image with its caption. The link movement method is kept here as well as on the binding.
 */
public class ImageViewHolder extends ViewHolder<ImageViewModel> implements LinkHandlingViewHolder {
    private final ImageBinding binding;
    private LinkHandlingExtension.LinkMovementMethod linkMovementMethod;

    public ImageViewHolder(ImageBinding binding) {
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
    public ImageBinding getBinding() {
        return this.binding;
    }
}
