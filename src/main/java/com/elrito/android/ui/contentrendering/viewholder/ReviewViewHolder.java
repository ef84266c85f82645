/*
 * Holds the binding for a review item and keeps the link movement method given to it, saving it in
 * a field and passing it to the binding so the bound layout uses it for links. The getter gives
 * null until the setter has run.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder;
import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.databinding.ReviewBinding;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel;

public class ReviewViewHolder extends ViewHolder<ReviewViewModel> implements LinkHandlingViewHolder {
    private LinkHandlingExtension.LinkMovementMethod linkMovementMethod;
    private final ReviewBinding binding;

    public ReviewViewHolder(ReviewBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public ReviewBinding getBinding() {
        return binding;
    }

    @Override
    public LinkHandlingExtension.LinkMovementMethod getLinkMovementMethod() {
        return linkMovementMethod;
    }

    @Override
    public void setLinkMovementMethod(LinkHandlingExtension.LinkMovementMethod method) {
        // The field and the binding are set in the same call, so the getter returns the object the
        // binding received.
        this.linkMovementMethod = method;
        getBinding().setLinkMovementMethod(method);
    }
}
