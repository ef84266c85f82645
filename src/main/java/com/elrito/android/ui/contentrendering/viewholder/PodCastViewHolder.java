/*
 * Keeps the podcast row's binding: the constructor passes it to ViewHolder and stores the same
 * object, so getBinding returns it as PodcastBinding, the narrower type callers can use directly.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.databinding.PodcastBinding;
import com.elrito.android.ui.contentrendering.viewmodel.PodCastViewModel;

/**
 * View holder for a podcast player.
 */
public class PodCastViewHolder extends ViewHolder<PodCastViewModel> {
    private final PodcastBinding binding;

    public PodCastViewHolder(PodcastBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public PodcastBinding getBinding() {
        // Hands back the stored binding, the same one given to the constructor.
        return this.binding;
    }
}
