/*
 * Wraps the inflated binding of the loading row shown after the comments while more load, and
 * exposes it through getBinding for the shared binding view holder base.
 */
package com.elrito.android.comments;

import com.elrito.android.comments.databinding.CommentLoadingListItemBinding;
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CommentLoadingViewHolder extends BindingViewHolder {

    public final CommentLoadingListItemBinding binding;

    public CommentLoadingViewHolder(CommentLoadingListItemBinding commentLoadingListItemBinding) {
        super(commentLoadingListItemBinding);

        // A null binding is rejected with an exception naming the parameter.
        if (commentLoadingListItemBinding == null) {
            Intrinsics.checkNotNullParameter(null, "binding");
            throw null;
        }

        this.binding = commentLoadingListItemBinding;
    }

    @Override
    public CommentLoadingListItemBinding getBinding() {
        return binding;
    }
}
