/*
 * Binds a bookmark view model to a row and exposes a foreground view for swipe actions. When the
 * binding is a PagedContentBinding, bind sets a click handler that opens the item from the
 * Bookmarks data source, makes the error container the swipeable foreground and applies title
 * truncation to the footer; other bindings get only the base bind.
 */
package app.bookmarks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.bookmarks.viewmodel.BaseViewHolder;
import app.bookmarks.viewmodel.BookmarkViewModel;
import app.databinding.PagedContentBinding;
import app.shared.TextViewsKt;

import com.elrito.android.ui.widget.SwipeActionHelper;
import com.elrito.cnet.PagedContentActivity;

public final class BookmarkViewHolder<T extends ViewDataBinding> extends BaseViewHolder<T> implements SwipeActionHelper.ViewHolder {
    public View foregroundView;

    public BookmarkViewHolder(int layout, Context context, ViewGroup parent) {
        super(layout, context, parent);
    }

    @Override
    public void bind(BookmarkViewModel viewModel) {
        super.bind(viewModel);

        PagedContentBinding postBinding = null;
        T binding = getBinding();
        if (binding instanceof PagedContentBinding) {
            postBinding = (PagedContentBinding) binding;
        }

        if (postBinding != null) {
            postBinding.setPageListener(new PagedContentActivity.ContentClickHandler(
                    PagedContentActivity.DataSource.Bookmarks,
                    viewModel.getContentType(),
                    viewModel.getId(),
                    viewModel.getSlug(),
                    viewModel.getUuid(),
                    null, null)
            );

            setForegroundView(postBinding.errorContainer);
            TextViewsKt.postTitleTruncation(postBinding.footerView);
        }
        // Applies the changed binding values now instead of on the next frame, so the row is drawn
        // with this view model.
        getBinding().executePendingBindings();
    }

    public void setForegroundView(View view) {
        foregroundView = view;
    }

    @Override
    public View getForegroundView() {
        return foregroundView;
    }

}
