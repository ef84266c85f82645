/*
 * Abstract binding for the native YouTube video template, which holds an included image binding
 * and a YoutubeVideoViewModel. The static inflate and bind factories all point at
 * R.layout.template_youtube_video_native and return the generated implementation chosen by the
 * data binding library; the overloads without a component use the default component.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel;

public abstract class TemplateYoutubeVideoNativeBinding extends ViewDataBinding {
    /**
     * Binding of the included template_image layout; the implementation registers it as a child
     * binding and sets its image URL.
     */
    @NonNull
    public final com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding imageContainer;
    @Bindable
    public YoutubeVideoViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed objects; the implementation passes 2, one for the
     * included binding and one for the view model.
     */
    public TemplateYoutubeVideoNativeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding imageContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageContainer = imageContainer;
    }
    public abstract void setViewModel(@Nullable YoutubeVideoViewModel viewModel);
    @Nullable
    public YoutubeVideoViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static com.elrito.android.ui.contentrendering.databinding.TemplateYoutubeVideoNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.elrito.android.ui.contentrendering.databinding.TemplateYoutubeVideoNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.elrito.android.ui.contentrendering.databinding.TemplateYoutubeVideoNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null only if
    // attachToRoot is false.
    return ViewDataBinding.inflateInternal(
        inflater,
        R.layout.template_youtube_video_native,
        root,
        attachToRoot,
        component
    );
    }
    @Deprecated
    @NonNull
    public static com.elrito.android.ui.contentrendering.databinding.TemplateYoutubeVideoNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(
        inflater,
        R.layout.template_youtube_video_native,
        null,
        false,
        component
    );
    }
    public static com.elrito.android.ui.contentrendering.databinding.TemplateYoutubeVideoNativeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.elrito.android.ui.contentrendering.databinding.TemplateYoutubeVideoNativeBinding bind(@NonNull View view, @Nullable Object component) {
        // bind attaches to a view that has already been inflated from this layout; the cast holds
        // only if the view came from template_youtube_video_native.
        return (TemplateYoutubeVideoNativeBinding)bind(component, view, R.layout.template_youtube_video_native);
    }
}
