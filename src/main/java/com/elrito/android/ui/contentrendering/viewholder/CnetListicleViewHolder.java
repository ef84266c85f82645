/*
 * Holds the layout for a listicle item and takes part in link handling. setLinkMovementMethod
 * records the LinkMovementMethod and hands it to the binding, so the stored field and the bound
 * layout stay in step; getBinding exposes the typed binding.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder;
import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.databinding.CnetListicleBinding;
import com.elrito.android.ui.contentrendering.viewmodel.CnetListicleViewModel;

public class CnetListicleViewHolder extends ViewHolder<CnetListicleViewModel> implements LinkHandlingViewHolder {
    private final CnetListicleBinding binding;
    /**
     * Null until a caller sets it. This field is only what the getter returns, because the view
     * itself reads the value from the binding.
     */
    private LinkHandlingExtension.LinkMovementMethod linkMovementMethod;

    public CnetListicleViewHolder(CnetListicleBinding cnetListicleBinding) {
        super(cnetListicleBinding);
        this.binding = cnetListicleBinding;
    }

    @Override
    public LinkHandlingExtension.LinkMovementMethod getLinkMovementMethod() {
        return this.linkMovementMethod;
    }

    @Override
    public void setLinkMovementMethod(LinkHandlingExtension.LinkMovementMethod linkMovementMethod) {
        this.linkMovementMethod = linkMovementMethod;
        // Sets the binding from the method's argument. The field written just before holds the
        // same reference, so the two can't drift apart through this setter.
        getBinding().setLinkMovementMethod(linkMovementMethod);
    }

    @Override
    public CnetListicleBinding getBinding() {
        return this.binding;
    }
}
