/*
 * Abstract binding for the news_main layout, holding the featured container, the news
 * RecyclerView, and the SwipeRefreshLayout. Two inflate overloads exist; the three-argument one
 * delegates with the default binding component.
 */
package app.ui.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrito.cnet.R;

public abstract class NewsMainBinding extends ViewDataBinding {
    public final ConstraintLayout featuredContainer;
    public final RecyclerView newsList;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The view arguments come in this order: featuredContainer, newsList, swipeRefresh.
     */
    public NewsMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout featuredContainer, RecyclerView newsList, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featuredContainer = featuredContainer;
        this.newsList = newsList;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Uses the default binding component. attachToRoot has the same meaning
     * as in LayoutInflater.
     */
    public static NewsMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.news_main and returns its binding. The component is
        // passed along unchanged, and the result is cast here.
        return (NewsMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_main, root, attachToRoot, component);
    }
}
