package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.widget.CheckableConstraintLayout;
import com.elrito.cnet.R;

import app.settings.viewholders.CheckableItemViewModel;

/**
 * Binding for the settings_item_checkbox layout. The constructor order is check mark, title,
 * checkable layout, unlike the action item's subtitle-first order. Mixing the two orders swaps the
 * text views.
 */
public abstract class CheckboxItemBinding extends ViewDataBinding {
    public final AppCompatTextView checkMarkView;

    public final AppCompatTextView titleView;

    public final CheckableConstraintLayout checkableLayout;


    public CheckableItemViewModel viewModel;


    public CheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView checkMarkView, AppCompatTextView titleView, CheckableConstraintLayout checkableLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkMarkView = checkMarkView;
        this.titleView = titleView;
        this.checkableLayout = checkableLayout;
    }

    /**
     * Inflates with the component returned by DataBindingUtil.getDefaultComponent().
     */
    public static CheckboxItemBinding inflateItem(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateItemWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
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
