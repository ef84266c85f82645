/*
 * View holder for an embedded YouTube video; on each bind it tells the view model whether the
 * YouTube API service on the device can be used, then lets the base class bind.
 */
package com.elrito.cnet.contentrendering.viewholder;

import app.databinding.YoutubeVideoBinding4;

import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;

public final class YoutubeVideoViewHolder extends ViewHolder<YoutubeVideoViewModel> {
    private final YoutubeVideoBinding4 binding;

    public YoutubeVideoViewHolder(YoutubeVideoBinding4 binding) {
        super(binding);
        this.binding = binding;
    }

    @Override // com.elrito.android.ui.contentrendering.ViewHolder
    public YoutubeVideoBinding4 getBinding() {
        return this.binding;
    }

    @Override // com.elrito.android.ui.contentrendering.ViewHolder
    public void bind(YoutubeVideoViewModel viewModel) {
        // Checked on every bind against the context of the bound root view; only SUCCESS counts as
        // available, and any other result, such as a missing or outdated service, sets false
        // before the layout reads the flag.
        viewModel.setYouTubeApiServiceAvailable(
                YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getBinding().getRoot().getContext()) == YouTubeInitializationResult.SUCCESS
        );
        super.bind(viewModel);
    }
}
