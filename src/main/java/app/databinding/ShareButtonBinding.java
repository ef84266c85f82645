/*
 * Declares the abstract holder for the share-button layout. It keeps final references to a label
 * view, the root layout and a text view, plus a public view-model field. Instances come from
 * inflate, which inflates the layout resource through the binding library and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;
import com.elrito.cnet.contentrendering.viewmodel.ShareButtonViewModel;

public abstract class ShareButtonBinding extends ViewDataBinding {
    public ShareButtonViewModel viewModel;
    @NonNull
    public final AppCompatTextView labelView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView textView;

    /**
     * The three views are stored as given, and _localFieldCount goes to the superclass unchanged.
     */
    public ShareButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView labelView, ConstraintLayout rootLayout, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @NonNull
    public static ShareButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout must map to a subclass of this type, or the cast throws ClassCastException.
        return (ShareButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_rendering_share_button, root, attachToRoot, component);
    }

}
