/*
 * Abstract data binding for the settings_item_action layout that holds the subtitle, title and
 * action views plus the view model that SettingsActionBindingImpl binds to them.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;

import app.settings.viewholders.ActionViewModel;

public abstract class SettingsItemActionBinding extends ViewDataBinding {
    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    public final View actionView;


    public ActionViewModel viewModel;


    /**
     * Views arrive subtitle first, then title, then action view; a subclass passing them in
     * another order would put text into the wrong view.
     */
    public SettingsItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView subtitleView, AppCompatTextView titleView, View actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.actionView = actionView;
    }

    /**
     * Inflates with the component returned by DataBindingUtil.getDefaultComponent().
     */
    public static SettingsItemActionBinding inflateItem(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateItemWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsItemActionBinding inflateItemWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Inflates settings_item_action under the given parent and attaches it only when
        // attachToParent is true; the default-component overload above forwards here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.settings_item_action, parent, attachToParent, component);
    }
}
