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

import app.settings.viewholders.TextViewModel;

/**
 * Abstract binding for R.layout.settings_item_text. subtitleText is the only view held here. The
 * other views and the dirty-bit logic live in the subclass.
 */
public abstract class SettingsTextItemBaseBinding extends ViewDataBinding {

    public TextViewModel item;

    @NonNull
    public final AppCompatTextView subtitleText;

    public SettingsTextItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
    }

    /**
     * attachToRoot is as in LayoutInflater.inflate. The default binding component is used.
     */
    public static SettingsTextItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as a plain Object.
     */
    @Deprecated
    public static SettingsTextItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SettingsTextItemBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_item_text, root, attachToRoot, component);
    }
}
