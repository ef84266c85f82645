/*
 * Holds one search result row and fills it from a Content item. It builds a view model for the row
 * and a click handler that opens the content with Search as its data source, passing the query in
 * a bundle under search_query.
 */
package app.search;

import android.os.Bundle;

import app.content2.ContentViewModel2;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;
import com.elrito.cnet.PagedContentActivity;

public final class SearchResultViewHolder extends BindingViewHolder {
    public final SearchListItemBinding binding;
    public final String searchQuery;

    public SearchResultViewHolder(SearchListItemBinding binding, String searchQuery) {
        super(binding);
        this.binding = binding;
        this.searchQuery = searchQuery;
    }

    public final void bindContent(Content content) {
        getBinding().setViewModel(new ContentViewModel2(getBinding().getRoot().getContext(), content, null, null, null, null, null, 124, null));
        getBinding().setContentItem(new PagedContentActivity.ContentClickHandler(PagedContentActivity.DataSource.Search, content.getContentType(), content.getId(), content.getSlug(), content.getApiUUID(), null, createSearchBundle()));
        // Binding at once instead of on the next frame keeps a recycled row from briefly showing
        // the previous item.
        getBinding().executePendingBindings();
    }

    @Override
    public SearchListItemBinding getBinding() {
        return binding;
    }

    public final Bundle createSearchBundle() {
        Bundle searchBundle = new Bundle();
        // A fresh bundle per call means each click handler gets its own copy of the query.
        searchBundle.putString("search_query", searchQuery);
        return searchBundle;
    }
}
