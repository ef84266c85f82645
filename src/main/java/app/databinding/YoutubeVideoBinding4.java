/*
 * Abstract base for the YouTube video content binding. It declares no views of its own, only the
 * YoutubeVideoViewModel slot, and its static inflate methods create it from the
 * content_rendering_youtube_video layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;

public abstract class YoutubeVideoBinding4 extends ViewDataBinding {
    public com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel mViewModel;

    /**
     * The views are held by the subclass, which keeps the two included layouts' bindings.
     */
    public YoutubeVideoBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static YoutubeVideoBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static YoutubeVideoBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.<YoutubeVideoBinding4>inflateInternal(inflater, R.layout.content_rendering_youtube_video, root, attachToRoot, component);
    }
}
