/*
 * Holds one gallery item and supports link handling. The LinkMovementMethod given to
 * setLinkMovementMethod is kept for the getter and also set on the binding, which is where the
 * item's layout reads it from.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder;
import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.databinding.GalleryItemBinding;
import com.elrito.android.ui.contentrendering.viewmodel.GalleryItemViewModel;

public class GalleryItemViewHolder extends ViewHolder<GalleryItemViewModel> implements LinkHandlingViewHolder {
    private final GalleryItemBinding binding;
    /**
     * Null until setLinkMovementMethod is called. It mirrors the value last given to the binding.
     */
    private LinkHandlingExtension.LinkMovementMethod linkMovementMethod;

    public GalleryItemViewHolder(GalleryItemBinding galleryItemBinding) {
        super(galleryItemBinding);
        this.binding = galleryItemBinding;
    }

    @Override
    public LinkHandlingExtension.LinkMovementMethod getLinkMovementMethod() {
        return this.linkMovementMethod;
    }

    @Override
    public void setLinkMovementMethod(LinkHandlingExtension.LinkMovementMethod linkMovementMethod) {
        this.linkMovementMethod = linkMovementMethod;
        // Without this call the item's layout would never receive the movement method, even though
        // getLinkMovementMethod would still return it.
        getBinding().setLinkMovementMethod(linkMovementMethod);
    }

    @Override
    public GalleryItemBinding getBinding() {
        return this.binding;
    }
}
