/*
 * Gives typed access to the views of the products_main layout. It declares no variables, so the
 * only binding work is the title styling done by ProductsMainBindingImpl. inflate builds the tree
 * through ViewDataBinding.inflateInternal, which returns that concrete subclass.
 */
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

public abstract class ProductsMainBinding extends ViewDataBinding {
    public final AppBarLayout productAppBarLayout;
    public final RecyclerView productCategoryList;
    public final ConstraintLayout searchBar;
    public final ConstraintLayout searchContainer;
    public final AppCompatTextView title;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Parameter order differs from field order: title comes before searchBar, and swipeRefresh
     * before searchContainer, so views must be passed in exactly this order.
     */
    public ProductsMainBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout productAppBarLayout, RecyclerView productCategoryList, AppCompatTextView title, ConstraintLayout searchBar, SwipeRefreshLayout swipeRefresh, ConstraintLayout searchContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productAppBarLayout = productAppBarLayout;
        this.productCategoryList = productCategoryList;
        this.title = title;
        this.searchBar = searchBar;
        this.swipeRefresh = swipeRefresh;
        this.searchContainer = searchContainer;
    }

    /**
     * Uses the default binding component and defers to the four-argument overload.
     */
    public static ProductsMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductsMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ProductsMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.products_main, root, attachToRoot, component);
    }
}
