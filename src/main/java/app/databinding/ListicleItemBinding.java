/*
 * Abstract base binding for a listicle item: title and subtitle text views, two ConstraintLayout
 * containers and an included ImageLoadingBinding, plus link movement method and view model
 * variables. A subclass passes the views to the constructor and implements the setter, and the
 * static inflate methods produce that subclass from the layout given to inflateInternal.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.cnet.R;

public abstract class ListicleItemBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final ImageLoadingBinding interactionBar;
    public final androidx.constraintlayout.widget.ConstraintLayout actionContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;
    public final androidx.appcompat.widget.AppCompatTextView subtitle;
    public final androidx.appcompat.widget.AppCompatTextView title;
    // variables
    public com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod linkMovementMethod;
    public com.elrito.cnet.contentrendering.viewmodel.CnetListicleViewModel viewModel;


    /**
     * Views are assigned by parameter name, so callers must pass them in this order, which differs
     * from the field order: subtitle, title, actionContainer, contentContainer, interactionBar.
     */
    public ListicleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView subtitle
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.constraintlayout.widget.ConstraintLayout actionContainer
        , androidx.constraintlayout.widget.ConstraintLayout contentContainer
        , ImageLoadingBinding interactionBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.interactionBar = interactionBar;
        this.actionContainer = actionContainer;
        this.contentContainer = contentContainer;
        this.subtitle = subtitle;
        this.title = title;
    }

    public abstract void setLinkMovementMethod(@Nullable com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod LinkMovementMethod);

    @NonNull
    public static ListicleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListicleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding generated for that layout is not a
        // ListicleItemBinding.
        return (ListicleItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.content_rendering_cnet_listicle, root, attachToRoot, bindingComponent);
    }
}
