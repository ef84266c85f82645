/*
 * Abstract base binding for the deals loading list item, whose one bound view is a
 * LoadingIndicator; the static inflate methods build the concrete binding from layout
 * deals_loading_list_item.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.cnet.R;

public abstract class DealsLoadingItemBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final com.elrito.android.ui.view.LoadingIndicator loadingIndicator;


    public DealsLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.elrito.android.ui.view.LoadingIndicator loadingIndicator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIndicator = loadingIndicator;
    }


    @NonNull
    public static DealsLoadingItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DealsLoadingItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the binding generated for that layout extends this class;
        // attachToRoot follows LayoutInflater and adds the new view to root when true.
        return (DealsLoadingItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.deals_loading_list_item, root, attachToRoot, bindingComponent);
    }
}
