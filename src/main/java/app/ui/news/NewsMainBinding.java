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

/**
 * Binding for the news_main layout. It exposes the featured container, the news list and the
 * swipe-refresh view, which is the root.
 */
public abstract class NewsMainBinding extends ViewDataBinding {
    public final ConstraintLayout featuredContainer;
    public final RecyclerView newsList;
    public final SwipeRefreshLayout swipeRefresh;

    public NewsMainBinding(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, localFieldCount);
        this.featuredContainer = constraintLayout;
        this.newsList = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
    }

    /**
     * Uses the default binding component. attachToParent has the same meaning
     * as in LayoutInflater.
     */
    public static NewsMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (NewsMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.news_main, viewGroup, attachToParent, obj);
    }
}
