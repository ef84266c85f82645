/*
 * Abstract data binding for R.layout.settings_item_danger_action. It holds the
 * DangerActionViewModel and the title, subtitle and action views, while
 * SettingsDangerActionBinding supplies the binding logic. Both inflate methods go through
 * ViewDataBinding.inflateInternal, and the three-argument form supplies the default binding
 * component.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;

import app.settings.viewholders.DangerActionViewModel;

public abstract class SettingsDangerActionBaseBinding extends ViewDataBinding {

    /**
     * Assigned by setViewModel in the subclass; it may be null, which the subclass treats as an
     * empty row.
     */
    public DangerActionViewModel item;

    @NonNull
    public final View actionView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The views arrive in the order subtitle, title, action view, and callers must keep that
     * order.
     */
    public SettingsDangerActionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView subtitleText, AppCompatTextView titleText, View actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.actionView = actionView;
    }

    /**
     * attachToRoot is as in LayoutInflater.inflate. The default binding component is used.
     */
    public static SettingsDangerActionBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsDangerActionBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SettingsDangerActionBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_item_danger_action, root, attachToRoot, component);
    }
}
