/*
 * Wraps the vertical space binding for the content list and adds nothing beyond returning that
 * binding from getBinding with its concrete VerticalSpaceBinding type.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.databinding.VerticalSpaceBinding;
import com.elrito.android.ui.contentrendering.viewmodel.VerticalSpaceViewModel;

public class VerticalSpaceViewHolder extends ViewHolder<VerticalSpaceViewModel> {
    private final VerticalSpaceBinding binding;

    public VerticalSpaceViewHolder(VerticalSpaceBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public VerticalSpaceBinding getBinding() {
        return binding;
    }
}
