package com.elrito.cnet.contentrendering.viewholder;

import databinding.ContentIntroAddonBinding;

import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.cnet.contentrendering.viewmodel.ContentIntroAddonViewModel;

/**
 * Keeps the typed binding so getBinding returns ContentIntroAddonBinding without a cast. The same
 * binding also goes to the superclass.
 */
public final class ContentIntroAddonViewHolder extends ViewHolder<ContentIntroAddonViewModel> {

    private final ContentIntroAddonBinding binding;

    public ContentIntroAddonViewHolder(ContentIntroAddonBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public ContentIntroAddonBinding getBinding() {
        return binding;
    }
}
