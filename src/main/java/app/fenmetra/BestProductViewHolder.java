/*
 * Binds one product row. For a Content inside a Thread, it builds a view model and a click handler
 * that carries the thread id in a Bundle, hands both to BestProductItemBinding, and runs the
 * pending bindings at once. The thread is dereferenced for its id, so it must be non-null.
 */
package app.fenmetra;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import app.content2.ContentViewModel2;
import app.shared.TextViewsKt;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.Thread;
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;
import com.elrito.cnet.PagedContentActivity;

public final class BestProductViewHolder extends BindingViewHolder {
    public final BestProductItemBinding binding;

    public BestProductViewHolder(BestProductItemBinding binding2) {
        super(binding2);
        this.binding = binding2;
    }

    @Override
    public BestProductItemBinding getBinding() {
        return this.binding;
    }

    public final void bind(Content content, Thread thread) {
        Bundle bundle = new Bundle();
        // The key "thread_id" is the same one BestProductsFragment reads from its arguments to
        // find its thread.
        bundle.putString("thread_id", thread.getId());
        BestProductItemBinding binding2 = getBinding();
        Context context = getBinding().getRoot().getContext();
        // Both setters only mark flags; nothing reaches the views until executePendingBindings
        // below.
        binding2.setItem(new ContentViewModel2(context, content, null, null, null, null, null, 124, null));
        getBinding().setContent(new PagedContentActivity.ContentClickHandler(PagedContentActivity.DataSource.Products, content.getContentType(), content.getId(), content.getSlug(), content.getApiUUID(), null, bundle));
        AppCompatTextView appCompatTextView = getBinding().title;
        AppCompatTextView appCompatTextView2 = getBinding().description;
        TextViewsKt.postDescriptionLayout(appCompatTextView, appCompatTextView2);
        // Applying the flags now means a recycled row shows the new product at once rather than on
        // a later frame.
        getBinding().executePendingBindings();
    }
}
