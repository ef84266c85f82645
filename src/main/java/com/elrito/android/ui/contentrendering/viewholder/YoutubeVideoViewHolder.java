/*
 * Holds the binding for a YouTube video item. Before each bind it records on the view model
 * whether the YouTube API service is available on this device, so the bound layout can branch on
 * that flag.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.databinding.YoutubeVideoBinding;
import com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeApiServiceUtil;

public class YoutubeVideoViewHolder extends ViewHolder<YoutubeVideoViewModel> {
    private final YoutubeVideoBinding binding;

    public YoutubeVideoViewHolder(YoutubeVideoBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public void bind(YoutubeVideoViewModel viewModel) {
        // Set before super.bind so the availability value is already on the view model when
        // binding runs.
        viewModel.setYouTubeApiServiceAvailable(
                YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getBinding().getRoot().getContext()) == YouTubeInitializationResult.SUCCESS);
        super.bind(viewModel);
    }

    @Override
    public YoutubeVideoBinding getBinding() {
        return binding;
    }
}
