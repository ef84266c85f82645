/*
 * Base binding for a layout with a loading indicator, a toolbar, a back button, a title and a
 * list; it holds the view references its subclass passes in and adds no binding logic.
 */
package app.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrito.android.ui.view.LoadingIndicator;

public abstract class ToolbarListBinding extends ViewDataBinding {

    public final LoadingIndicator loadingIndicator;
    public final Toolbar toolbar;
    public final AppCompatImageButton backButton;
    public final AppCompatTextView toolbarTitle;
    public final RecyclerView universalList;

    /**
     * Forwards the component, root and local field count to ViewDataBinding and keeps each view
     * exactly as given. Callers must pass views that are already looked up, in this parameter
     * order.
     */
    public ToolbarListBinding(Object bindingComponent, View root, int localFieldCount,
                                 LoadingIndicator loadingIndicator,
                                 Toolbar toolbar,
                                 AppCompatImageButton backButton,
                                 AppCompatTextView toolbarTitle,
                                 RecyclerView universalList) {
        super(bindingComponent, root, localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.toolbarTitle = toolbarTitle;
        this.universalList = universalList;
    }
}
