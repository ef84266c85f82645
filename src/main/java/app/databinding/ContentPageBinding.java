/*
 * Abstract base of the article page binding: it holds the page's views and the included lead
 * button binding, and its inflate methods build the concrete binding for content_page_fragment.
 * Subclasses pass every view into the constructor, which stores them in final fields. Subclasses
 * must implement setModel so that it assigns mModel, because getModel returns that field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.content2.ContentViewModel2;

import com.elrito.cnet.R;

/**
 * Base binding for content_page_fragment, the article page: the chunked content list, the featured
 * video with its dismiss layout, the intro and toolbar views, the review lead button and the
 * loading indicator. Its one variable is the page's model.
 */
public abstract class ContentPageBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final android.widget.CheckedTextView backButton;
    public final androidx.recyclerview.widget.RecyclerView chunkedContent;
    public final com.elrito.cnet.extensions.DynamicImageView dynamicImage;
    public final com.elrito.android.videoplayer.VideoPlayerView featuredVideo;
    public final com.elrito.cnet.content.video.VideoDismissLayout featuredVideoDismiss;
    public final android.widget.FrameLayout introContainer;
    /**
     * Typed as plain View; ContentPageBindingImpl passes an AppCompatImageView here, as it passes
     * a Toolbar for toggleView.
     */
    public final View introView;
    public final com.elrito.android.ui.view.LoadingIndicator loadingIndicator;
    public final View pageBackground;
    public final View pageShadow;
    /**
     * A nested binding for an included layout rather than a view; the subclass forwards
     * invalidation, the lifecycle owner and pending checks to it.
     */
    public final ContentLeadBinding reviewLeadButton;
    public final androidx.constraintlayout.widget.Guideline statusBarGuideline;
    public final View toggleView;
    // variables
    protected ContentViewModel2 mModel;

    public ContentPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckedTextView backButton
        , androidx.recyclerview.widget.RecyclerView chunkedContent
        , com.elrito.cnet.extensions.DynamicImageView dynamicImage
        , com.elrito.android.videoplayer.VideoPlayerView featuredVideo
        , com.elrito.cnet.content.video.VideoDismissLayout featuredVideoDismiss
        , android.widget.FrameLayout introContainer
        , View introView
        , com.elrito.android.ui.view.LoadingIndicator loadingIndicator
        , View pageBackground
        , View pageShadow
        , ContentLeadBinding reviewLeadButton
        , androidx.constraintlayout.widget.Guideline statusBarGuideline
        , View toggleView
        ) {
        // _localFieldCount is how many observable fields the subclass registers;
        // ContentPageBindingImpl passes 1 for the model.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.chunkedContent = chunkedContent;
        this.dynamicImage = dynamicImage;
        this.featuredVideo = featuredVideo;
        this.featuredVideoDismiss = featuredVideoDismiss;
        this.introContainer = introContainer;
        this.introView = introView;
        this.loadingIndicator = loadingIndicator;
        this.pageBackground = pageBackground;
        this.pageShadow = pageShadow;
        this.reviewLeadButton = reviewLeadButton;
        this.statusBarGuideline = statusBarGuideline;
        this.toggleView = toggleView;
    }

    /**
     * ContentPageBindingImpl also registers the model for change notifications and flags a rebind.
     */
    public abstract void setModel(@Nullable ContentViewModel2 model);

    @Nullable
    public ContentViewModel2 getModel() {
        return mModel;
    }

    @NonNull
    public static ContentPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its generated binding, cast here to this
        // base type; attachToRoot decides whether the inflated view is added to root.
        return (ContentPageBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.content_page_fragment, root, attachToRoot, bindingComponent);
    }
}
