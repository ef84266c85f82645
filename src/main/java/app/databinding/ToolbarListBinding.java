/*
 * Holds the close button, list and title of the select-option layout and inflates that layout
 * through DataBinding. The subclass's constructor supplies the three views from its mapped slots,
 * and the static inflate methods return the binding as this base type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.cnet.R;

/**
 * Base binding for activity_select_option: a title, a close button and the list of options. It has
 * no variables.
 */
public abstract class ToolbarListBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatImageButton btnClose;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final androidx.appcompat.widget.AppCompatTextView title;

    /**
     * Callers must pass the views in the order btnClose, list, title; SelectOptionBindingImpl
     * supplies them from slots 2, 3 and 1.
     */
    public ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton btnClose
        , androidx.recyclerview.widget.RecyclerView list
        , androidx.appcompat.widget.AppCompatTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.list = list;
        this.title = title;
    }

    @NonNull
    public static ToolbarListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolbarListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_select_option into root when attachToRoot is
        // true and returns the binding for it, cast to this base type.
        return (ToolbarListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_option, root, attachToRoot, bindingComponent);
    }
}
