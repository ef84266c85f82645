/*
 * Wraps a LeadButtonBinding for a LeadButtonViewModel and remembers the link movement method given
 * to it. setLinkMovementMethod stores the value first and then passes it to the binding.
 * getLinkMovementMethod returns the stored value, which is null before the first call.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder;
import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.databinding.LeadButtonBinding;
import com.elrito.android.ui.contentrendering.viewmodel.LeadButtonViewModel;

/**
 * View holder for a lead-out button. The link movement method is kept here as well as on the binding.
 */
public class LeadButtonViewHolder extends ViewHolder<LeadButtonViewModel> implements LinkHandlingViewHolder {
    private final LeadButtonBinding binding;
    private LinkHandlingExtension.LinkMovementMethod linkMovementMethod;

    public LeadButtonViewHolder(LeadButtonBinding binding) {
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
    public LeadButtonBinding getBinding() {
        return this.binding;
    }
}
