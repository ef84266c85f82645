package app.home;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrito.android.ui.view.LoadingIndicator;

/**
 * Views of the search screen: panel, toolbar, search field, loading indicator and result list.
 */
public abstract class SearchResultsBinding extends ViewDataBinding {
    public final LoadingIndicator loadingIndicator;
    public final CardView searchPanel;
    public final RecyclerView searchResults;
    public final androidx.appcompat.widget.SearchView searchView;
    public final Toolbar toolbar;

    /**
     * Parameter order differs from the slot order in the bindings array, so match by type when
     * changing it.
     */
    public SearchResultsBinding(Object obj, View view, int i, LoadingIndicator loadingIndicator2, CardView cardView, RecyclerView recyclerView, androidx.appcompat.widget.SearchView searchView2, Toolbar toolbar2) {
        super(obj, view, i);
        this.loadingIndicator = loadingIndicator2;
        this.searchPanel = cardView;
        this.searchResults = recyclerView;
        this.searchView = searchView2;
        this.toolbar = toolbar2;
    }
}
