package com.elrito.cnet.contentrendering.viewmodel

import com.elrito.android.mobileapi.model.chunks.VideoData

/** Video chunk: keeps the chunk's data for the player next to what the row shows. */
class VideoViewModel(
    val videoData: VideoData,
    duration: String?,
    imageUrl: String?,
    imageWidth: Int,
    imageHeight: Int,
    caption: String?,
    credit: String?,
) : com.elrito.android.ui.contentrendering.viewmodel.VideoViewModel(
    duration, imageUrl, imageWidth, imageHeight, caption, credit
)
