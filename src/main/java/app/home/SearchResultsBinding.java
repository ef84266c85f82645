/*
 * Data-binding holder for the search screen. It exposes the loading indicator, search panel,
 * results list, search view and toolbar as fields, and the subclass passes these views in from the
 * bound layout.
 */
package app.home;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrito.android.ui.view.LoadingIndicator;

public abstract class SearchResultsBinding extends ViewDataBinding {
    public final LoadingIndicator loadingIndicator;
    public final CardView searchPanel;
    public final RecyclerView searchResults;
    public final androidx.appcompat.widget.SearchView searchView;
    public final Toolbar toolbar;

    /**
     * Views arrive in a different order from the field declarations, so subclasses must match this
     * parameter order.
     */
    public SearchResultsBinding(Object bindingComponent, View root, int localFieldCount, LoadingIndicator loadingIndicator, CardView searchPanel, RecyclerView searchResults, androidx.appcompat.widget.SearchView searchView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.searchPanel = searchPanel;
        this.searchResults = searchResults;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }
}
