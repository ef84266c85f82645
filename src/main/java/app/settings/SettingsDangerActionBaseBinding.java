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

/**
 * Abstract binding for R.layout.settings_item_danger_action. It holds the title, subtitle and
 * action views. item is the view model the subclass reads.
 */
public abstract class SettingsDangerActionBaseBinding extends ViewDataBinding {

    public DangerActionViewModel item;

    @NonNull
    public final View actionView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    public SettingsDangerActionBaseBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view2) {
        super(obj, view, i);
        this.subtitleText = appCompatTextView;
        this.titleText = appCompatTextView2;
        this.actionView = view2;
    }

    /**
     * z is attachToParent, as in LayoutInflater.inflate. The default binding component is used.
     */
    public static SettingsDangerActionBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as a plain Object and casts the inflated result.
     */
    @Deprecated
    public static SettingsDangerActionBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (SettingsDangerActionBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.settings_item_danger_action, viewGroup, z, obj);
    }
}
