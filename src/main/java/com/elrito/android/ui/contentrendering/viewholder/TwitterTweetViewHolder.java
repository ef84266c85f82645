/*
 * Wraps the tweet binding for the content list and adds no behaviour of its own beyond exposing
 * that binding through getBinding with its concrete TwitterTweetBinding type.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.databinding.TwitterTweetBinding;
import com.elrito.android.ui.contentrendering.viewmodel.TwitterTweetViewModel;

public class TwitterTweetViewHolder extends ViewHolder<TwitterTweetViewModel> {
    private final TwitterTweetBinding binding;

    public TwitterTweetViewHolder(TwitterTweetBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public TwitterTweetBinding getBinding() {
        return binding;
    }
}
