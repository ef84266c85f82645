/*
 * View holder for a block quote whose text needs link handling. It stores the LinkMovementMethod
 * passed in through LinkHandlingViewHolder and also pushes it into the binding, so the layout and
 * the getter always see the same value.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder;
import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.databinding.BlockQuoteBinding;
import com.elrito.android.ui.contentrendering.viewmodel.BlockQuoteViewModel;

public class BlockQuoteViewHolder extends ViewHolder<BlockQuoteViewModel> implements LinkHandlingViewHolder {
    private final BlockQuoteBinding binding;
    /**
     * Stays null until setLinkMovementMethod runs, so getLinkMovementMethod returns null before
     * that call.
     */
    private LinkHandlingExtension.LinkMovementMethod linkMovementMethod;

    public BlockQuoteViewHolder(BlockQuoteBinding blockQuoteBinding) {
        super(blockQuoteBinding);
        this.binding = blockQuoteBinding;
    }

    @Override
    public LinkHandlingExtension.LinkMovementMethod getLinkMovementMethod() {
        return this.linkMovementMethod;
    }

    @Override
    public void setLinkMovementMethod(LinkHandlingExtension.LinkMovementMethod linkMovementMethod) {
        this.linkMovementMethod = linkMovementMethod;
        // Forwarding to the binding is what makes the layout use the method. Only storing it in
        // the field would change what the getter returns but not how the view handles links.
        getBinding().setLinkMovementMethod(linkMovementMethod);
    }

    @Override
    public BlockQuoteBinding getBinding() {
        return this.binding;
    }
}
