/*
 * Abstract binding for a paged content screen. It holds header and footer text views, three
 * ConstraintLayout containers for content, errors and the list, a LoadingIndicator, and two
 * nullable variables: a click handler and a bookmark view model. The constructor only stores the
 * views, and setting the click handler is left abstract.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PagedContentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout errorContainer;

    @NonNull
    public final com.elrito.android.ui.view.LoadingIndicator loadingIndicator;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout listContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerView;

    /**
     * Not final and not assigned in this class; concrete bindings fill it through setPageListener.
     */
    @Nullable
    public com.elrito.cnet.PagedContentActivity.ContentClickHandler pageListener;

    /**
     * No setter for this variable is declared in this class.
     */
    @Nullable
    public app.bookmarks.viewmodel.BookmarkViewModel pagedViewModel;

    public PagedContentBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView headerView
        , androidx.constraintlayout.widget.ConstraintLayout contentContainer
        , androidx.constraintlayout.widget.ConstraintLayout errorContainer
        , com.elrito.android.ui.view.LoadingIndicator loadingIndicator
        , androidx.constraintlayout.widget.ConstraintLayout listContainer
        , androidx.appcompat.widget.AppCompatTextView footerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.contentContainer = contentContainer;
        this.errorContainer = errorContainer;
        this.loadingIndicator = loadingIndicator;
        this.listContainer = listContainer;
        this.footerView = footerView;
    }


    /**
     * Every concrete subclass must implement this, so callers can set the handler through this
     * type without knowing the subclass.
     */
    public abstract void setPageListener(@Nullable com.elrito.cnet.PagedContentActivity.ContentClickHandler PageListener);
}
