/*
 * Abstract base for the content list screen's binding. It holds final references to the list, the
 * loading indicator, and the toolbar with its back button and title. It declares no variables, so
 * callers use it only for direct access to these views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    @NonNull
    public final com.elrito.android.ui.view.LoadingIndicator loadingIndicator;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton toolbarBackButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView toolbarTitle;

    /**
     * Stores each view as given; ContentListBindingImpl passes the views positionally from its
     * bindings array.
     */
    public ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView list, com.elrito.android.ui.view.LoadingIndicator loadingIndicator, androidx.appcompat.widget.Toolbar toolbar, androidx.appcompat.widget.AppCompatImageButton toolbarBackButton, androidx.appcompat.widget.AppCompatTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.loadingIndicator = loadingIndicator;
        this.toolbar = toolbar;
        this.toolbarBackButton = toolbarBackButton;
        this.toolbarTitle = toolbarTitle;
    }
}
