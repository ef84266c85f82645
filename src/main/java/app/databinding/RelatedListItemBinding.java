/*
 * Abstract binding for a related-content list row, exposing its date, title, container and loading
 * indicator views. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.related_list_item. The concrete subclass implements setClickHandler, and the two
 * getters return whatever mViewModel and mClickHandler currently hold, which is null until
 * assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.R;
import com.elrito.cnet.contentrendering.viewmodel.RelatedListItemViewModel;

/**
 * Base binding for one related-content row: title, date, container and loading indicator. Only
 * the click handler has a setter declared here; mViewModel has none.
 */
public abstract class RelatedListItemBinding extends ViewDataBinding {
    /**
     * This field is public and has no setter in this class, so getViewModel returns whatever a
     * subclass or caller last stored here.
     */
    public RelatedListItemViewModel mViewModel;
    public PagedContentActivity.ContentClickHandler mClickHandler;
    @NonNull
    public final AppCompatTextView dateView;
    @NonNull
    public final LoadingIndicator loadingIndicator;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView titleView;

    public RelatedListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView dateView,
        LoadingIndicator loadingIndicator, ConstraintLayout container,
        AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
        this.loadingIndicator = loadingIndicator;
        this.container = container;
        this.titleView = titleView;
    }

    @NonNull
    public static RelatedListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, passing the default component registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RelatedListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout resolves to a binding class that is not
        // a RelatedListItemBinding.
        return (RelatedListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.related_list_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setClickHandler(
        @Nullable PagedContentActivity.ContentClickHandler clickHandler);

    /**
     * Returns the field directly, with no rebind or copy.
     */
    public RelatedListItemViewModel getViewModel() {
        return mViewModel;
    }

    public PagedContentActivity.ContentClickHandler getClickHandler() {
        return mClickHandler;
    }
}
