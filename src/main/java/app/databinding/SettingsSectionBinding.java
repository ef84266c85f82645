/*
 * Declares the bindable section model of a settings section layout and its inflate entry points.
 * The three-argument inflate supplies DataBindingUtil's default component and delegates to the
 * four-argument one. That method inflates the section layout resource and casts the result to this
 * type. No views are held here, so the constructor only forwards its arguments.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import settings.SectionModel;

public abstract class SettingsSectionBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    public SectionModel mSection;

    public SettingsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SettingsSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SettingsSectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.elrito.cnet.R.layout.settings_item_section, root, attachToRoot, bindingComponent);
    }
}
