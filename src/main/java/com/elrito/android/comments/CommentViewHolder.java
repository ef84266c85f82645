/*
 * Holds one comment row: bind hands a CommentViewModel to the row's data binding and flushes it at
 * once, while getForegroundView gives SwipeActionHelper the row's foreground layer.
 */
package com.elrito.android.comments;

import android.view.View;

import com.elrito.android.comments.databinding.CommentListItemBinding;
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;
import com.elrito.android.ui.widget.SwipeActionHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CommentViewHolder extends BindingViewHolder implements SwipeActionHelper.ViewHolder {

    public final CommentListItemBinding binding;

    public CommentViewHolder(CommentListItemBinding commentListItemBinding) {
        super(commentListItemBinding);

        if (commentListItemBinding == null) {
            Intrinsics.checkNotNullParameter(null, "binding");
            throw null;
        }

        this.binding = commentListItemBinding;
    }

    public final void bind(CommentViewModel commentViewModel) {
        if (commentViewModel != null) {
            getBinding().setViewModel(commentViewModel);
            // Executing pending bindings right away makes the row show the new model before the
            // recycler measures or draws it, rather than on the next frame.
            getBinding().executePendingBindings();
        } else {
            Intrinsics.checkNotNullParameter(null, "viewModel");
            throw null;
        }
    }

    @Override
    public CommentListItemBinding getBinding() {
        return binding;
    }

    @Override
    public View getForegroundView() {
        return getBinding().itemForeground;
    }
}
