/*
 * View holder for a review shortcode that exposes its ReviewShortcodeBinding2 to the base
 * ViewHolder and takes part in content interaction. The class is not final, unlike the other
 * holders here, so it can be subclassed.
 */
package com.elrito.cnet.contentrendering.viewholder;

import app.databinding.ReviewShortcodeBinding2;

import com.elrito.android.ui.contentrendering.ContentInteractionViewHolder;
import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewShortcodeViewModel;

public class ReviewShortcodeViewHolder extends ViewHolder<ReviewShortcodeViewModel> implements ContentInteractionViewHolder {
    private final ReviewShortcodeBinding2 binding;
    private ContentInteractionViewHolder.Handler contentInteractionHandler;

    public ReviewShortcodeViewHolder(ReviewShortcodeBinding2 binding) {
        super(binding);
        this.binding = binding;
    }

    @Override // com.elrito.android.ui.contentrendering.ViewHolder
    public ReviewShortcodeBinding2 getBinding() {
        return this.binding;
    }

    @Override // com.elrito.android.ui.contentrendering.ContentInteractionViewHolder
    public ContentInteractionViewHolder.Handler getContentInteractionHandler() {
        return this.contentInteractionHandler;
    }

    @Override // com.elrito.android.ui.contentrendering.ContentInteractionViewHolder
    public void setContentInteractionHandler(ContentInteractionViewHolder.Handler value) {
        // Passes the handler straight to the binding, so the layout's binding expressions can
        // reach it; this holder's own field is not assigned here.
        getBinding().setContentInteractionHandler(value);
    }
}
