/*
 * Abstract binding for the news filters screen, exposing its angle view, apply button, divider,
 * filter list and title. Both inflate methods end in ViewDataBinding.inflateInternal with
 * R.layout.news_filters_fragment, returning the subclass that layout maps to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrito.android.ui.view.AngleView;
import com.elrito.cnet.R;

public abstract class NewsFiltersBinding extends ViewDataBinding {
    @NonNull
    public final AngleView angleView;
    @NonNull
    public final AppCompatButton applyButton;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView filtersList;
    @NonNull
    public final AppCompatTextView titleView;

    public NewsFiltersBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AngleView angleView,
        AppCompatButton applyButton, View divider,
        RecyclerView filtersList,
        AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.angleView = angleView;
        this.applyButton = applyButton;
        this.divider = divider;
        this.filtersList = filtersList;
        this.titleView = titleView;
    }

    @NonNull
    public static NewsFiltersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component set through DataBindingUtil, so callers need not pass
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewsFiltersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout resolves to a different binding class.
        // attachToRoot has its usual LayoutInflater meaning.
        return (NewsFiltersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_filters_fragment, root, attachToRoot, bindingComponent);
    }
}
