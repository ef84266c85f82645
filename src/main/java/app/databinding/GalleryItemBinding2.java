/*
 * Declares the abstract holder for a gallery item layout. It keeps typed references to an included
 * image-loading binding, title and text views, a container and an image, plus public view-model
 * and link-movement fields. Callers obtain instances through inflate, which inflates the layout
 * resource through the binding library and casts the result. A concrete subclass must supply
 * setLinkMovementMethod.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.cnet.R;
import com.elrito.cnet.contentrendering.viewmodel.GalleryItemViewModel;

public abstract class GalleryItemBinding2 extends ViewDataBinding {
    public GalleryItemViewModel viewModel;
    public LinkHandlingExtension.LinkMovementMethod linkMovementMethod;
    @NonNull
    public final ImageLoadingBinding contentInteractionTitle;
    @NonNull
    public final AppCompatTextView galleryTitle;
    @NonNull
    public final ConstraintLayout galleryContainer;
    @NonNull
    public final AppCompatTextView galleryText;
    @NonNull
    public final AppCompatImageView galleryImage;

    /**
     * Each view argument is stored unchanged in a final field, and _localFieldCount is forwarded
     * to the superclass as given.
     */
    public GalleryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageLoadingBinding contentInteractionTitle, AppCompatTextView galleryTitle, ConstraintLayout galleryContainer, AppCompatTextView galleryText, AppCompatImageView galleryImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentInteractionTitle = contentInteractionTitle;
        this.galleryTitle = galleryTitle;
        this.galleryContainer = galleryContainer;
        this.galleryText = galleryText;
        this.galleryImage = galleryImage;
    }

    public abstract void setLinkMovementMethod(LinkHandlingExtension.LinkMovementMethod linkMovementMethod);

    @NonNull
    public static GalleryItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which is null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GalleryItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout must map to a subclass of this type, or the cast throws ClassCastException.
        return (GalleryItemBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.content_rendering_gallery_item, root, attachToRoot, component);
    }

}
