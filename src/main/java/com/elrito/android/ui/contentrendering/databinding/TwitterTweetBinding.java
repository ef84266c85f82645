/*
 * Abstract binding for the twitter_tweet layout: it exposes the tweet container, a
 * LoadingIndicator and a TwitterTweetViewModel. The static inflate and bind overloads all resolve
 * R.layout.twitter_tweet; those without a component use DataBindingUtil.getDefaultComponent(). The
 * generated implementation fills the view fields and loads the tweet.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.TwitterTweetViewModel;
import com.elrito.android.ui.view.LoadingIndicator;

public abstract class TwitterTweetBinding extends ViewDataBinding {
    /**
     * The view that TwitterTweetBindingImpl passes, with the tweet id, to
     * TwitterTweetBindingAdapters.loadTweet.
     */
    @NonNull
    public final ConstraintLayout contentRenderingTwitterTweetContainer;
    /**
     * Located by id and not by binding tag; no binding expression updates it.
     */
    @NonNull
    public final LoadingIndicator loadingIndicator;
    @Bindable
    public TwitterTweetViewModel mViewModel;

    /**
     * View references arrive already resolved by the implementation's mapBindings call, in the
     * order of the layout's binding slots.
     */
    public TwitterTweetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentRenderingTwitterTweetContainer
        , LoadingIndicator loadingIndicator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentRenderingTwitterTweetContainer = contentRenderingTwitterTweetContainer;
        this.loadingIndicator = loadingIndicator;
    }
    /**
     * The implementation both stores the view model and starts observing it, so changes to tweetId
     * cause a rebind.
     */
    public abstract void setViewModel(@Nullable TwitterTweetViewModel viewModel);
    @Nullable
    public TwitterTweetViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static com.elrito.android.ui.contentrendering.databinding.TwitterTweetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.elrito.android.ui.contentrendering.databinding.TwitterTweetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.elrito.android.ui.contentrendering.databinding.TwitterTweetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot adds the inflated layout to root when true; a null root requires attachToRoot
    // to be false.
    return ViewDataBinding.inflateInternal(
        inflater,
        R.layout.twitter_tweet,
        root,
        attachToRoot,
        component
    );
    }
    @Deprecated
    @NonNull
    public static com.elrito.android.ui.contentrendering.databinding.TwitterTweetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(
        inflater,
        R.layout.twitter_tweet,
        null,
        false,
        component
    );
    }
    public static com.elrito.android.ui.contentrendering.databinding.TwitterTweetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.elrito.android.ui.contentrendering.databinding.TwitterTweetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from twitter_tweet.
        return (TwitterTweetBinding)bind(component, view, R.layout.twitter_tweet);
    }
}
