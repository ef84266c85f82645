package com.elrito.cnet.contentrendering.viewmodel

import com.elrito.android.ui.contentrendering.ViewModel
import com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel

/** Title block under the article's intro: title, description, author, date and the review summary. */
class ContentIntroAddonViewModel(
    val title: String?,
    val description: String?,
    val topImageUrl: String?,
    val authorName: String?,
    val datePublished: String?,
    val review: ReviewViewModel? = null,
) : ViewModel() {
    val reviewViewModel: ReviewViewModel?
        get() = review
}
