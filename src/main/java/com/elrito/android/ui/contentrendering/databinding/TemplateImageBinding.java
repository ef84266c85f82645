/*
 * Declares the binding for the template_image layout. It has a loading indicator view and three
 * variables: image URL, width and height. Subclasses set these variables and turn them into an
 * image load. The inflate and bind helpers resolve the layout through ViewDataBinding, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.view.LoadingIndicator;

public abstract class TemplateImageBinding extends ViewDataBinding {

    /**
     * Supplied by the subclass constructor from the view mapped for the loading_indicator id.
     */
    public final LoadingIndicator loadingIndicator;
    /**
     * Boxed, so the height can be null when unset; the setter stores it and the subclass passes it
     * to the image load.
     */
    public Integer mImageHeight;
    public String mImageUrl;
    /**
     * Boxed like the height, so it can also be null.
     */
    public Integer mImageWidth;

    /**
     * The loading indicator is a constructor argument so it can be final and public for callers
     * that show or hide it.
     */
    public TemplateImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LoadingIndicator loadingIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIndicator = loadingIndicator;
    }

    public abstract void setImageHeight(Integer imageHeight);

    public abstract void setImageUrl(String imageUrl);

    public abstract void setImageWidth(Integer imageWidth);

    public Integer getImageHeight() {
        return mImageHeight;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public Integer getImageWidth() {
        return mImageWidth;
    }

    public static TemplateImageBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then inflates template_image through the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TemplateImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TemplateImageBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplateImageBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot,
                                               Object bindingComponent) {
        // Inflates template_image and casts the binding that ViewDataBinding returns for it.
        return (TemplateImageBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.template_image, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static TemplateImageBinding inflate(LayoutInflater inflater,
                                               Object bindingComponent) {
        // Inflates with no parent and no attachment, leaving placement to the caller.
        return (TemplateImageBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.template_image, null, false, bindingComponent);
    }

    @Deprecated
    public static TemplateImageBinding bind(View view, Object bindingComponent) {
        // Binds an existing template_image view rather than inflating one.
        return (TemplateImageBinding) bind(bindingComponent, view, R.layout.template_image);
    }

}
