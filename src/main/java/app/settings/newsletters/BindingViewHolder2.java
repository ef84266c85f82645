/*
 * Generic view holder for newsletter settings rows: it inflates the given layout through the base
 * holder and passes the toggle listener through. A row only has a clickable view when its binding
 * is a settings switch. Callers use the mask constructor to build rows that have no listener.
 */
package app.settings.newsletters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.SettingsSwitchBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import newsletters.NewsletterViewHolder;

public final class BindingViewHolder2<T extends ViewDataBinding> extends NewsletterViewHolder<T> {
    public BindingViewHolder2(int layoutId, Context context, ViewGroup parent, NewsletterViewHolder.ToggleListener listener) {
        super(layoutId, context, parent, listener);
    }

    // Bit 8 of the mask drops the listener.
    public BindingViewHolder2(int layoutId, Context context, ViewGroup parent, NewsletterViewHolder.ToggleListener listener,
            int mask, DefaultConstructorMarker marker) {
        this(layoutId, context, parent, (mask & 8) != 0 ? null : listener);
    }

    @Override
    public View getClickableView() {
        // Any binding that is not a SettingsSwitchBinding falls through to null, so rows with
        // other layouts expose no clickable view.
        SettingsSwitchBinding settingsSwitchBinding;
        T binding = getBinding();
        if (binding instanceof SettingsSwitchBinding) {
            settingsSwitchBinding = (SettingsSwitchBinding) binding;
        } else {
            settingsSwitchBinding = null;
        }
        if (settingsSwitchBinding != null) {
            return settingsSwitchBinding.toggle;
        }
        return null;
    }
}
