/*
 * Abstract binding that holds three views of a featured deals screen, a RecyclerView, an
 * InsetCoordinatorLayout and a SwipeRefreshLayout, as public final fields set once by the
 * constructor. It declares no variables and no binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FeaturedDealsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.elrito.cnet.sections.deals.featured.InsetCoordinatorLayout coordinatorLayout;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged; the three views are stored as
     * received.
     */
    public FeaturedDealsBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.elrito.cnet.sections.deals.featured.InsetCoordinatorLayout coordinatorLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.swipeRefresh = swipeRefresh;
    }

}
