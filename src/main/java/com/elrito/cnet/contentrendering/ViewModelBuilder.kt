/*
 * Builds the ordered list of view models for one piece of content, each paired with a view holder
 * name or null, by extending the base mobile API builder and overriding its per-type build
 * methods. Body chunks are first filtered by the user's stored consent, then handed to the base
 * builder. The top, content-type and bottom sections are each assembled into their own list.
 * Gallery content interleaves ads, items, item body chunks and lead buttons. Related content is
 * loaded from a Realm instance taken from the provider.
 */
package com.elrito.cnet.contentrendering

import ads.dfp.withSettings
import app.analytics.AnalyticsEvents
import app.related.ContentViewModel2
import app.settings2.SettingsStore
import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateUtils
import com.elrito.android.mobileapi.model.BodyChunk
import com.elrito.android.mobileapi.model.BodyChunkType
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.ContentType
import com.elrito.android.mobileapi.model.GalleryItem
import com.elrito.android.mobileapi.model.ListType
import com.elrito.android.mobileapi.model.Product
import com.elrito.android.mobileapi.model.ads.GoogleDfpAdData
import com.elrito.android.mobileapi.model.chunks.LeadButtonData
import com.elrito.android.mobileapi.model.chunks.ListicleData
import com.elrito.android.mobileapi.model.chunks.PerfChartData
import com.elrito.android.mobileapi.model.chunks.VideoData
import com.elrito.android.ui.contentrendering.ViewModel
import com.elrito.android.ui.contentrendering.viewmodel.GalleryItemViewModel
import com.elrito.android.ui.contentrendering.viewmodel.PerfChartProductViewModel
import com.elrito.android.ui.contentrendering.viewmodel.PerfChartViewModel
import com.elrito.android.ui.contentrendering.viewmodel.VerticalSpaceViewModel
import com.elrito.android.ui.contentrendering.viewmodel.VideoViewModel
import com.elrito.cnet.R
import com.elrito.cnet.contentrendering.viewmodel.CnetListicleViewModel
import com.elrito.cnet.contentrendering.viewmodel.ContentIntroAddonViewModel
import com.elrito.cnet.contentrendering.viewmodel.DisclosureViewModel
import com.elrito.cnet.contentrendering.viewmodel.GalleryItemLeadButtonViewModel
import com.elrito.cnet.contentrendering.viewmodel.LeadButtonViewModel
import com.elrito.cnet.contentrendering.viewmodel.RelatedListButtonViewModel
import com.elrito.cnet.contentrendering.viewmodel.RelatedListItemViewModel
import com.elrito.cnet.contentrendering.viewmodel.ShareButtonViewModel
import io.realm.Realm
import io.realm.RealmList
import consent.ConsentManagementEventReceiver
import consent.hasConsent
import javax.inject.Provider
import tracking.ContextData
import java.text.DateFormat
import java.util.Locale

/**
 * The content and ads go to the base builder. The Realm provider is used only for related content,
 * the settings store only for DFP ads, and the shared preferences only for consent checks.
 */
class ViewModelBuilder(
    content: Content,
    ads: Map<String, Any>? = null,
    private val relatedRealmProvider: Provider<Realm>,
    private val settingsContext: SettingsStore,
    private val context: Context,
    private val consentPreferences: SharedPreferences
) : com.elrito.android.ui.contentrendering.mobileapi.ViewModelBuilder(
    content,
    ads
) {
    /**
     * Builds a lead button that points to the product's reseller, or returns null when the
     * product has no reseller. The given [contextData] is handed on to the button.
     */
    private fun buildLeadButtonViewModel(
        product: Product,
        context: Context,
        contextData: ContextData? = null
    ): LeadButtonViewModel? {
        // A product without a reseller yields null. A non-empty reseller name goes into the
        // merchant-specific string, otherwise the generic string is used, and either result is
        // upper-cased.
        return product.reseller?.let { reseller ->
            val title = reseller.name.let { name ->
                if (name.isNotEmpty()) {
                    context.getString(R.string.lead_button_see_merchant, name)
                } else {
                    context.getString(R.string.lead_button_see_more)
                }
            }.uppercase()
            val url = reseller.url
            LeadButtonViewModel(title, url, contextData = contextData)
        }
    }

    /**
     * Settings are attached to the ad data before the base builder sees it, so every DFP ad built
     * here carries them.
     */
    override fun build(data: GoogleDfpAdData) = super.build(data.withSettings(settingsContext))

    /**
     * The numeric sequence is passed on as a string for display.
     */
    override fun build(galleryItem: GalleryItem): GalleryItemViewModel =
        com.elrito.cnet.contentrendering.viewmodel.GalleryItemViewModel(
            galleryItem.title,
            galleryItem.product,
            galleryItem.imageUrl,
            galleryItem.imageWidth,
            galleryItem.imageHeight,
            galleryItem.sequence.toString(),
            galleryItem.caption,
            galleryItem.credit
        )

    override fun build(data: PerfChartData): PerfChartViewModel {
        val text = data.chartName
        val explanation = data.explanation
        val iterable = data.products
        // Product entries are copied in their original order, so an empty product list gives an
        // empty chart list.
        val chartProducts =
            iterable.fold(ArrayList<PerfChartProductViewModel>()) { accumulator, element ->
                accumulator.add(
                    element.run {
                        PerfChartProductViewModel(
                            productName,
                            ratings,
                            slug
                        )
                    }
                )
                accumulator
            }
        val tests = data.tests

        return PerfChartViewModel(text, explanation, chartProducts, tests)
    }

    override fun build(data: VideoData): VideoViewModel {
        // The duration is treated as seconds, so 125 formats as "02:05" and 3725 as "1:02:05".
        val duration = DateUtils.formatElapsedTime(data.duration.toLong())
        val imageUrl = data.imageUrl
        val imageWidth = data.imageWidth
        val imageHeight = data.imageHeight
        val caption = data.caption
        val credit = data.credit

        return com.elrito.cnet.contentrendering.viewmodel.VideoViewModel(
                data,
                duration = duration,
                imageUrl = imageUrl,
                imageWidth = imageWidth,
                imageHeight = imageHeight,
                caption = caption,
                credit = credit
            )
    }

    /**
     * Unlike the other chunk builders, the listicle view model also receives the Android context.
     */
    override fun build(data: ListicleData) = CnetListicleViewModel(
        context,
        data.title,
        data.superlative,
        data.description,
        data.linkTitle,
        data.linkUrl,
        data.offerUrl,
        data.offerMerchant,
        data.offerPrice,
        data.imageCredit,
        data.imageCaption,
        data.imageUrl,
        data.imageWidth,
        data.imageHeight
    )

    /**
     * Lead buttons that come from chunk data get no tracking context data, unlike those built by
     * buildLeadButtonViewModel.
     */
    override fun build(data: LeadButtonData): LeadButtonViewModel = LeadButtonViewModel(data.title, data.url)

    override fun buildBodyChunks(bodyChunks: RealmList<BodyChunk>?): List<Pair<ViewModel, String?>>? {
        // Drop tweet and YouTube chunks the user has not consented to
        var tweetsOptedIn = hasConsent(
            consentPreferences,
            ConsentManagementEventReceiver.ConsentType.Twitter
        )
        // Consent is read again on each call, so a change in consent shows up the next time chunks
        // are built.
        var youtubeOptedIn = hasConsent(
            consentPreferences,
            ConsentManagementEventReceiver.ConsentType.Google
        )
        // A null chunk list becomes an empty one, so the base builder always receives a non-null
        // list.
        var chunks = bodyChunks ?: RealmList<BodyChunk>()

        if (!tweetsOptedIn) {
            // Filtering creates a new RealmList rather than removing items from the list that was
            // passed in.
            chunks =
                RealmList(
                    *chunks.filterNot { it.type == BodyChunkType.TwitterTweet }.toTypedArray()
                )
        }

        if (!youtubeOptedIn) {
            chunks =
                RealmList(
                    *chunks.filterNot { it.type == BodyChunkType.YoutubeVideo }.toTypedArray()
                )
        }

        return super.buildBodyChunks(chunks)
    }

    override fun buildBottomViewModels(content: Content): List<Pair<ViewModel, String?>> {
        val list = mutableListOf<Pair<ViewModel, String?>>()
        // The base builder's bottom models come first, and a null result from it adds nothing.
        super.buildBottomViewModels(content)?.let { list.addAll(it) }
        // The share button is added only for reviews that have a valid reseller.
        if (content.contentType == ContentType.Review) {
            if (content.hasValidReseller) {
                val title = content.title
                val link = content.link
                listOf(
                    ShareButtonViewModel(
                        title,
                        link
                    ) to "ShareButtonViewHolder"
                ).let {
                    list.addAll(it)
                }
            }
        }

        // The related section appears only when there is at least one related id. It is laid out
        // as spacer, title, spacer, the related items and an optional list button.
        content.relatedContentIds?.let { ids ->
            if (ids.isNotEmpty()) {
                listOf(
                    VerticalSpaceViewModel() `to` null,
                    ContentViewModel2(content.relatedContentListTitle) to "RelatedListTitleViewHolder",
                    VerticalSpaceViewModel() `to` null
                ).run {
                    list.addAll(this)
                }
                // Each related item receives the full list of related ids. If the lookup returns
                // null, no items are added.
                content.getRelatedContent(relatedRealmProvider.get())?.map { item ->
                    RelatedListItemViewModel(
                        context,
                        item,
                        content.relatedContentIds?.toList() ?: emptyList()
                    ) `to` "RelatedListItemViewHolder"
                }?.also { it -> list.addAll(it) }

                val topicSlug = content.tracking?.get(AnalyticsEvents.DataKey.TopicSlug.toString()) as? String
                val collectionSlug = (content.tracking?.get(AnalyticsEvents.DataKey.CollectionSlug.toString()) as? String)
                // The collection slug takes priority over the topic slug, and the list type
                // follows whichever one was used. The link is the type's string form plus "s",
                // then the slug.
                val slug = collectionSlug ?: topicSlug ?: ""
                val type = if (collectionSlug != null) ListType.Collection else ListType.Topic

                // If neither slug is set, the slug is empty and no list button is added.
                if (slug.isNotBlank()) {
                    // If the context is null, the button text falls back to an empty string.
                    val buttonText = context?.getString(R.string.content_related_list_button_title) ?: ""
                    val buttonViewModel = RelatedListButtonViewModel(
                        buttonText,
                        "cnet://${type}s/$slug"
                    )

                    list.add(buttonViewModel to "RelatedListButtonViewHolder")
                }
            }
        }
        return list
    }

    override fun buildContentTypeViewModels(content: Content): List<Pair<ViewModel, String?>>? {
        // Only galleries are built here, and every other content type falls through to the base
        // builder.
        return when (content.contentType) {
            ContentType.Gallery -> with(
                content
            ) {
                // The items are sorted by their sequence field. The same sorted list supplies both
                // the view models and the items read back by index, so the two stay aligned.
                val sortedGalleryItems = gallery?.items?.sort("sequence")
                val galleryItemVms = sortedGalleryItems?.map {
                    build(it) to "GalleryItemViewHolder"
                }
                val items = mutableListOf<Pair<ViewModel, String?>>()

                // An ad keyed by an index is placed just before the gallery item at that index.
                // For example, an ad keyed 0 comes before the first item.
                galleryItemVms?.forEachIndexed { index, vm ->
                    if (ads.containsKey(index)) {
                        ads[index]?.let { ad -> items.add(build(ad) to "GoogleDfpViewHolder") }
                    }

                    //add gallery item view model
                    items.add(vm)
                    //add body chunk view model

                    val e = sortedGalleryItems?.get(index)
                    // The item's body chunks go through the consent-filtering buildBodyChunks
                    // above, so they follow the same consent rules.
                    val viewModels = buildBodyChunks(e?.bodyChunks)?.toMutableList() ?: mutableListOf()
                    // When the product has a reseller URL, the chunks' own lead buttons are
                    // dropped so that the product's lead button, added below, stands alone.
                    if (e?.product != null && context != null && e.product?.reseller?.url != null) {
                        viewModels.removeAll { it.first is LeadButtonViewModel }
                    }

                    items.addAll(viewModels)

                    e?.product?.let { product ->
                        context?.let { context ->
                            buildLeadButtonViewModel(
                                product,
                                context = context
                            )
                        }?.let { leadButton ->
                            GalleryItemLeadButtonViewModel(
                                product,
                                leadButton.title,
                                leadButton.url
                            ).let { gi -> // Don't add a duplicate Lead Button just because a Gallery Item has one
                                items.removeAll { pair -> (pair.first as? LeadButtonViewModel)?.let { it.url == gi.url } ?: false }
                                items.add(gi to "LeadButtonViewHolder")
                            }
                        }
                    }
                }
                // A read-only copy of the assembled list is returned.
                items.toList()
            }

            else -> super.buildContentTypeViewModels(content)
        }
    }

    /**
     * Returns null when the content has no review, the review has no product, or the product has
     * no reseller. The contextData is passed through to the button.
     */
    fun buildReviewLeadButtonViewModel(contextData: ContextData): LeadButtonViewModel? {
        content.review?.product?.let {
            return buildLeadButtonViewModel(
                it,
                context,
                contextData = contextData
            )
        }

        return null
    }

    /**
     * The sections are added in a fixed order: intro, disclosure, then intro addon.
     */
    override fun buildTopViewModels(content: Content): List<Pair<ViewModel, String?>> {
        val listOfViewModels = mutableListOf<Pair<ViewModel, String?>>()

        listOf(
            build(content) `to` "ContentIntroViewHolder"
        ).also {
            listOfViewModels.addAll(it)
        }

        listOf(
            DisclosureViewModel(content, context) `to` "DisclosureViewHolder"
        ).also {
            listOfViewModels.addAll(it)
        }

        (ContentIntroAddonViewModel(
            content.title,
            content.description,
            content.topImageUrl,
            content.authorName,
            DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(content.datePublished),
            review = content.review?.let { build(it) }
        ) `to` "ContentIntroAddonViewHolder")
            .also {
                // The publish date is formatted in medium style for the device's default locale.
                // The review model is built only when the content has a review.
                listOfViewModels.add(it)
            }

        return listOfViewModels
    }
}
