/*
 * Holds the binding for a review shortcode item and keeps the content interaction handler given to
 * it, saving it in a field and forwarding it to the binding so the layout can route interactions
 * to it. The getter returns null until the setter has run.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.ContentInteractionViewHolder;
import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.databinding.ReviewShortcodeBinding;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewShortcodeViewModel;

public class ReviewShortcodeViewHolder extends ViewHolder<ReviewShortcodeViewModel>
        implements ContentInteractionViewHolder {
    private ContentInteractionViewHolder.Handler contentInteractionHandler;
    private final ReviewShortcodeBinding binding;

    public ReviewShortcodeViewHolder(ReviewShortcodeBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public ReviewShortcodeBinding getBinding() {
        return binding;
    }

    @Override
    public ContentInteractionViewHolder.Handler getContentInteractionHandler() {
        return contentInteractionHandler;
    }

    @Override
    public void setContentInteractionHandler(ContentInteractionViewHolder.Handler handler) {
        // Saving before forwarding keeps getContentInteractionHandler in step with what the
        // binding holds.
        this.contentInteractionHandler = handler;
        getBinding().setContentInteractionHandler(handler);
    }
}
