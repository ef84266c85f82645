/*
 * Declares the caption view and included image binding of an image layout, plus its bindable link
 * movement method and view model, and provides the inflate entry points. The three-argument
 * inflate supplies DataBindingUtil's default component and delegates to the four-argument one.
 * That method inflates the image layout resource through inflateInternal and casts the result to
 * this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.viewmodel.ImageViewModel;

public abstract class ContentImageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView caption;
    @NonNull
    public final ImageLoadingBinding imageBinding;
    /**
     * Handed to the caption's HTML text setter by the subclass.
     */
    @Bindable
    public LinkHandlingExtension.LinkMovementMethod mLinkMovementMethod;
    @Bindable
    public ImageViewModel mViewModel;

    public ContentImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView caption
        , ImageLoadingBinding imageBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.imageBinding = imageBinding;
    }
    /**
     * Only the link method setter is abstract here; the view model's setter exists only in the
     * subclass.
     */
    public abstract void setLinkMovementMethod(@Nullable LinkHandlingExtension.LinkMovementMethod linkMovementMethod);

    @NonNull
    public static ContentImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout resource yields a binding of this type.
        return (ContentImageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.elrito.cnet.R.layout.content_rendering_image, root, attachToRoot, bindingComponent);
    }
}
