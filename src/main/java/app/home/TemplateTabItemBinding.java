/*
 * Data-binding holder for a tab item with primary, secondary and badge text plus an icon, with
 * title and subtitle held as bound values. inflate builds it from the template_tab_item layout
 * without a parent, and subclasses decide how setTitle updates the views.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;

public abstract class TemplateTabItemBinding extends ViewDataBinding {
    public final AppCompatTextView badgeText;
    public final AppCompatImageView icon;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    /**
     * No getter or setter for subtitle is declared here, so it is read and written directly.
     */
    public String subtitle;
    public String title;

    public TemplateTabItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView primaryText, AppCompatTextView secondaryText, AppCompatImageView icon, AppCompatTextView badgeText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.icon = icon;
        this.badgeText = badgeText;
    }

    public static TemplateTabItemBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component, so callers need not pass one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplateTabItemBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false leave attaching the root view to the caller.
        return (TemplateTabItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.template_tab_item, null, false, component);
    }


    public String getTitle() {
        return this.title;
    }

    public abstract void setTitle(String title);
}
