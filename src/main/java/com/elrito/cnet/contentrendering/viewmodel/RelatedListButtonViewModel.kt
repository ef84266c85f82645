package com.elrito.cnet.contentrendering.viewmodel

/** "See all" button under the related list; its url is the app's own topic or collection link. */
class RelatedListButtonViewModel(
    text: String,
    url: String,
) : LeadButtonViewModel(text, url)
