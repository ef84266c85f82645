/*
 * Holds the data binding for a pull-quote item and keeps the link movement method handed to it,
 * storing it in a field and pushing it into the binding so the bound layout uses it for links. The
 * getter returns the last stored value, which is null until the setter has been called.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder;
import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.databinding.PullQuoteBinding;
import com.elrito.android.ui.contentrendering.viewmodel.PullQuoteViewModel;

public class PullQuoteViewHolder extends ViewHolder<PullQuoteViewModel> implements LinkHandlingViewHolder {
    private LinkHandlingExtension.LinkMovementMethod linkMovementMethod;
    private final PullQuoteBinding binding;

    public PullQuoteViewHolder(PullQuoteBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public PullQuoteBinding getBinding() {
        return binding;
    }

    @Override
    public LinkHandlingExtension.LinkMovementMethod getLinkMovementMethod() {
        return linkMovementMethod;
    }

    @Override
    public void setLinkMovementMethod(LinkHandlingExtension.LinkMovementMethod method) {
        // Storing before forwarding means getLinkMovementMethod reports the same object the
        // binding received.
        this.linkMovementMethod = method;
        getBinding().setLinkMovementMethod(method);
    }
}
