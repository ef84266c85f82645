/*
 * Holder for an EmptyViewModel. It passes its binding to the base ViewHolder and returns it
 * unchanged from getBinding, with no other state.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.databinding.EmptyBinding;
import com.elrito.android.ui.contentrendering.viewmodel.EmptyViewModel;

public class EmptyViewHolder extends ViewHolder<EmptyViewModel> {
    private final EmptyBinding binding;

    public EmptyViewHolder(EmptyBinding emptyBinding) {
        super(emptyBinding);
        this.binding = emptyBinding;
    }

    @Override
    public EmptyBinding getBinding() {
        return this.binding;
    }
}
