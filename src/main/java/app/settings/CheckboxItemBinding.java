package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.widget.CheckableConstraintLayout;
import com.elrito.cnet.R;

import items.CheckableItemViewModel;

/**
 * Binding for the settings_item_checkbox layout. The constructor order is title, subtitle,
 * checkable layout, unlike the action item's subtitle-first order. Mixing the two orders swaps the
 * text views.
 */
public abstract class CheckboxItemBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final CheckableConstraintLayout checkableLayout;


    public CheckableItemViewModel viewModel;


    public CheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView, CheckableConstraintLayout checkableLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.checkableLayout = checkableLayout;
    }

    /**
     * Inflates with the component returned by DataBindingUtil.e().
     */
    public static CheckboxItemBinding inflateItem(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateItemWithComponent(inflater, parent, attachToParent, DataBindingUtil.e());
    }

    /**
     * The component is passed straight to inflateInternal along with the settings_item_checkbox
     * layout.
     */
    @Deprecated
    public static CheckboxItemBinding inflateItemWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.settings_item_checkbox, parent, attachToParent, component);
    }
}
