/*
 * Plain holder for a ContentViewModel with an intro-addon layout. It adds no behaviour beyond the
 * base ViewHolder and keeps only the binding, which getBinding returns with its specific type.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.databinding.ContentIntroAddonBinding;
import com.elrito.android.ui.contentrendering.viewmodel.ContentViewModel;

public class ContentIntroAddonViewHolder extends ViewHolder<ContentViewModel> {
    private final ContentIntroAddonBinding binding;

    public ContentIntroAddonViewHolder(ContentIntroAddonBinding contentIntroAddonBinding) {
        super(contentIntroAddonBinding);
        this.binding = contentIntroAddonBinding;
    }

    @Override
    public ContentIntroAddonBinding getBinding() {
        return this.binding;
    }
}
