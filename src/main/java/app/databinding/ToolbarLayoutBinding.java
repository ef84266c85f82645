/*
 * Abstract base binding for a toolbar layout holding a ConstraintLayout root, a Toolbar, a close
 * image button and a title text view; it declares no variables or inflate methods, so it is only
 * built through a subclass's constructor.
 */
package app.databinding;

import android.view.View;

public abstract class ToolbarLayoutBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView titleView;


    /**
     * Parameter order is root, toolbar, closeButton, titleView.
     */
    public ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , androidx.appcompat.widget.AppCompatTextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.root = root;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

}
