/*
 * Holder for a whole gallery, combining content-interaction and link-handling support. Each of its
 * two setters stores its value in a field for the matching getter and also sets it on the binding.
 * The layout therefore gets both the interaction handler and the movement method, and the two are
 * independent, so either one can be set alone or in any order.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.ContentInteractionViewHolder;
import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder;
import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.databinding.GalleryBinding;
import com.elrito.android.ui.contentrendering.viewmodel.GalleryViewModel;

public class GalleryViewHolder extends ViewHolder<GalleryViewModel> implements ContentInteractionViewHolder, LinkHandlingViewHolder {
    private final GalleryBinding binding;
    /**
     * Starts as null and is changed only by setContentInteractionHandler. The getter returns the
     * value last set here.
     */
    private ContentInteractionViewHolder.Handler contentInteractionHandler;
    private LinkHandlingExtension.LinkMovementMethod linkMovementMethod;

    public GalleryViewHolder(GalleryBinding galleryBinding) {
        super(galleryBinding);
        this.binding = galleryBinding;
    }

    @Override
    public GalleryBinding getBinding() {
        return this.binding;
    }

    @Override
    public ContentInteractionViewHolder.Handler getContentInteractionHandler() {
        return this.contentInteractionHandler;
    }

    @Override
    public LinkHandlingExtension.LinkMovementMethod getLinkMovementMethod() {
        return this.linkMovementMethod;
    }

    @Override
    public void setContentInteractionHandler(ContentInteractionViewHolder.Handler handler) {
        this.contentInteractionHandler = handler;
        // Gives the layout the same handler that was just stored, so the binding and
        // getContentInteractionHandler agree.
        getBinding().setContentInteractionHandler(handler);
    }

    @Override
    public void setLinkMovementMethod(LinkHandlingExtension.LinkMovementMethod linkMovementMethod) {
        this.linkMovementMethod = linkMovementMethod;
        // Works the same way as the handler setter: first store the value, then pass it to the
        // binding for the layout to use.
        getBinding().setLinkMovementMethod(linkMovementMethod);
    }
}
