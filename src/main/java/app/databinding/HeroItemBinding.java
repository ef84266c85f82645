package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.cnet.R;

/**
 * Base binding for deals_list_top_item, the hero row of the deals list. It has no variables and no
 * views by id: the row only lets touches through to the featured container behind it.
 */
public abstract class HeroItemBinding extends androidx.databinding.ViewDataBinding {

    public HeroItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HeroItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeroItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HeroItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.deals_list_top_item, root, attachToRoot, bindingComponent);
    }
}
