/*
 * Abstract binding for the gallery content layout, holding its title, caption and image views plus
 * a nested ImageLoadingBinding for the header. The inflate methods build the concrete subclass
 * from R.layout.content_rendering_gallery. The view model, interaction handler and link movement
 * method are kept in public fields, and subclasses implement the two setters declared here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.ContentInteractionViewHolder;
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.viewmodel.GalleryViewModel;
import com.elrito.cnet.R;

public abstract class ContentGalleryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ImageLoadingBinding headerView;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView captionView;
    /**
     * This class declares no setter for mViewModel, while the other two fields have abstract
     * setters below.
     */
    public GalleryViewModel mViewModel;
    public ContentInteractionViewHolder.Handler mContentInteractionHandler;
    public LinkHandlingExtension.LinkMovementMethod mLinkMovementMethod;

    public ContentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleView, ImageLoadingBinding headerView,
        AppCompatImageView imageView, AppCompatTextView captionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.headerView = headerView;
        this.imageView = imageView;
        this.captionView = captionView;
    }

    public abstract void setContentInteractionHandler(
        @Nullable ContentInteractionViewHolder.Handler contentInteractionHandler);

    public abstract void setLinkMovementMethod(
        @Nullable LinkHandlingExtension.LinkMovementMethod linkMovementMethod);

    @NonNull
    public static ContentGalleryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, passing the default component registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentGalleryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the inflated layout maps to a binding class that
        // is not a ContentGalleryBinding.
        return (ContentGalleryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_rendering_gallery, root, attachToRoot, bindingComponent);
    }
}
