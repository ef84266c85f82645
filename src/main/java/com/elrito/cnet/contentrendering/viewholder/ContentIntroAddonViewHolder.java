package com.elrito.cnet.contentrendering.viewholder;

import app.databinding.ContentIntroAddonBinding2;

import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.cnet.contentrendering.viewmodel.ContentIntroAddonViewModel;

/**
 * Keeps the typed binding so getBinding returns ContentIntroAddonBinding2 without a cast. The same
 * binding also goes to the superclass.
 */
public final class ContentIntroAddonViewHolder extends ViewHolder<ContentIntroAddonViewModel> {

    private final ContentIntroAddonBinding2 binding;

    public ContentIntroAddonViewHolder(ContentIntroAddonBinding2 binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public ContentIntroAddonBinding2 getBinding() {
        return binding;
    }
}
