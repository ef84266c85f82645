package app.fenmetra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrito.cnet.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of products_main. This layout binds no variables.
 */
public abstract class ProductsMainBinding extends ViewDataBinding {
    public final AppBarLayout productAppBarLayout;
    public final RecyclerView productCategoryList;
    public final ConstraintLayout searchBar;
    public final ConstraintLayout searchContainer;
    public final AppCompatTextView title;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Parameter order is app bar, recycler view, title, search bar, swipe refresh, search
     * container. This differs from the field order.
     */
    public ProductsMainBinding(Object obj, View view, int i, AppBarLayout appBarLayout, RecyclerView recyclerView2, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout constraintLayout2) {
        super(obj, view, i);
        this.productAppBarLayout = appBarLayout;
        this.productCategoryList = recyclerView2;
        this.title = appCompatTextView;
        this.searchBar = constraintLayout;
        this.swipeRefresh = swipeRefreshLayout;
        this.searchContainer = constraintLayout2;
    }

    public static ProductsMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductsMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ProductsMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.products_main, viewGroup, z, obj);
    }
}
