/*
 * Turns a Content record and its body chunks into an ordered list of view-model and
 * view-holder-name pairs for the content-rendering screen. The constructor runs first: it pulls
 * the GoogleDfp ads from a gallery or video and indexes them by slot. The no-argument build() then
 * puts the list together in a fixed order: intro models, models for the content type, body chunks,
 * and a trailing spacer. Each chunk is dispatched by build(BodyChunk) to one of the typed build
 * overloads. The ad map built in the constructor is read again when gallery items are laid out, so
 * the gallery gets ads placed between its items.
 */
package com.elrito.android.ui.contentrendering.mobileapi;

import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.elrito.android.mobileapi.model.Ad;
import com.elrito.android.mobileapi.model.AdType;
import com.elrito.android.mobileapi.model.BodyChunk;
import com.elrito.android.mobileapi.model.BodyChunkType;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.ContentType;
import com.elrito.android.mobileapi.model.Gallery;
import com.elrito.android.mobileapi.model.GalleryItem;
import com.elrito.android.mobileapi.model.Product;
import com.elrito.android.mobileapi.model.Reseller;
import com.elrito.android.mobileapi.model.Review;
import com.elrito.android.mobileapi.model.ReviewSubRating;
import com.elrito.android.mobileapi.model.Video;
import com.elrito.android.mobileapi.model.ads.GoogleDfpAdData;
import com.elrito.android.mobileapi.model.chunks.BlockQuoteData;
import com.elrito.android.mobileapi.model.chunks.CodesnippetData;
import com.elrito.android.mobileapi.model.chunks.GalleryData;
import com.elrito.android.mobileapi.model.chunks.GeekboxChartData;
import com.elrito.android.mobileapi.model.chunks.HeadingData;
import com.elrito.android.mobileapi.model.chunks.IFrameData;
import com.elrito.android.mobileapi.model.chunks.ImageData;
import com.elrito.android.mobileapi.model.chunks.LeadButtonData;
import com.elrito.android.mobileapi.model.chunks.ListData;
import com.elrito.android.mobileapi.model.chunks.ListicleData;
import com.elrito.android.mobileapi.model.chunks.LiveStreamData;
import com.elrito.android.mobileapi.model.chunks.OembedData;
import com.elrito.android.mobileapi.model.chunks.ParagraphData;
import com.elrito.android.mobileapi.model.chunks.PerfChartData;
import com.elrito.android.mobileapi.model.chunks.PodCastData;
import com.elrito.android.mobileapi.model.chunks.PullQuoteData;
import com.elrito.android.mobileapi.model.chunks.ReviewData;
import com.elrito.android.mobileapi.model.chunks.SlicedImageData;
import com.elrito.android.mobileapi.model.chunks.TwitterTweetData;
import com.elrito.android.mobileapi.model.chunks.VideoData;
import com.elrito.android.mobileapi.model.chunks.YoutubeVideoData;
import com.elrito.android.ui.contentrendering.ViewModel;
import com.elrito.android.ui.contentrendering.mobileapi.extensions.GoogleDfpAdDataKt;
import com.elrito.android.ui.contentrendering.mobileapi.viewmodel.GoogleDfpViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.BlockQuoteViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.CnetListicleViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.ContentViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.GalleryItemViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.GalleryViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.GeekboxChartViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.HeadingViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.ImageViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.LeadButtonViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.ListViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.ParagraphViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.PerfChartProductViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.PerfChartViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.PodCastViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.PullQuoteViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewShortcodeViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewSubRatingViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.TwitterTweetViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.VerticalSpaceViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.VideoViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel;

import io.realm.RealmList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each public build overload maps one API model type to one view model; the list-producing methods
 * tag every model with a view-holder name, or null when the view model alone picks its holder.
 */
public class ViewModelBuilder {
    private final Content content;
    /**
     * May be null when the default-arguments constructor omits it; it is passed unchanged into
     * every GoogleDfpViewModel.
     */
    private final Map<String, Object> adExtraParams;
    /**
     * Computed once in the constructor and never changed afterwards; it holds entries only for
     * Gallery or Video content that has GoogleDfp ads, and is an empty map otherwise.
     */
    private final Map<Integer, Ad> ads;

    public ViewModelBuilder(Content content, Map<String, ? extends Object> adExtraParams) {
        Map emptyMap;
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.adExtraParams = (Map<String, Object>) adExtraParams;
        Iterable adList;
        // Only Gallery and Video content carry their own ad lists; every other content type, and a
        // missing gallery or video object, leaves adList null so the map ends up empty.
        switch (content.getContentType()) {
            case Gallery:
                Gallery gallery = content.getGallery();
                adList = gallery != null ? gallery.getAds() : null;
                break;
            case Video:
                Video video = content.getVideo();
                adList = video != null ? video.getAds() : null;
                break;
            default:
                adList = null;
                break;
        }
        if (adList != null) {
            ArrayList googleDfpAds = new ArrayList();
            for (Object element : adList) {
                // Only GoogleDfp ads are indexed; ads of any other AdType are dropped before
                // positions are computed.
                if (((Ad) element).getType() == AdType.GoogleDfp) {
                    googleDfpAds.add(element);
                }
            }
            Iterable dfpAdList = (List) googleDfpAds;
            // Ads are keyed by their zero-based position, clamped at 0
            Collection positionedAds = new ArrayList(CollectionsKt.collectionSizeOrDefault(dfpAdList, 10));
            for (Object element : dfpAdList) {
                Ad ad = (Ad) element;
                // For example, an ad with position 3 gets key 2, an ad with position 1 gets key 0,
                // and positions 0 or below also get key 0.
                positionedAds.add(TuplesKt.to(Integer.valueOf(ad.getPosition() - 1 < 0 ? 0 : ad.getPosition() - 1), ad));
            }
            // Kotlin's toMap keeps the last pair for a repeated key, so if an ad at position 0 and
            // another at position 1 both map to key 0, the one later in the list wins and the
            // earlier one is dropped.
            Map localMap = MapsKt.toMap((List) positionedAds);
            if (localMap == null) {
                emptyMap = MapsKt.emptyMap();
            } else {
                emptyMap = localMap;
            }
        } else {
            emptyMap = MapsKt.emptyMap();
        }
        this.ads = emptyMap;
    }

    // Default-arguments constructor: bit 2 of the mask leaves adExtraParams unset
    public ViewModelBuilder(Content content, Map adExtraParams, int mask, DefaultConstructorMarker marker) {
        this(content, (mask & 2) != 0 ? null : adExtraParams);
    }

    public final Content getContent() {
        return this.content;
    }

    /**
     * Read by buildContentTypeViewModels to decide which gallery indices get an ad placed before
     * them.
     */
    public Map<Integer, Ad> getAds() {
        return this.ads;
    }

    /**
     * Reads the ad's payload as GoogleDfpAdData whatever the ad's type is, and then hands it to
     * the data overload.
     */
    public GoogleDfpViewModel build(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        GoogleDfpAdData googleDfpAdData = ad.getData(GoogleDfpAdData.class);
        return build(googleDfpAdData);
    }

    public GoogleDfpViewModel build(GoogleDfpAdData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The ad sizes are worked out by the GoogleDfpAdData extension, and the builder-wide
        // adExtraParams (which may be null) are attached to every ad model.
        return new GoogleDfpViewModel(data.getAdUnitID(), GoogleDfpAdDataKt.getAdSizes(data), data.getParams(), this.adExtraParams);
    }

    public BlockQuoteViewModel build(BlockQuoteData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Items are joined with an HTML line break and no prefix or suffix; the limit of -1 means
        // nothing is cut off, so the "..." marker never appears. For example, items "a" and "b"
        // become "a<br>b".
        return new BlockQuoteViewModel(CollectionsKt.joinToString(data.getItems(), "<br>", "", "", -1, "...", null));
    }

    public CnetListicleViewModel build(ListicleData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new CnetListicleViewModel(data.getTitle(), data.getSuperlative(), data.getDescription(), data.getLinkTitle(), data.getLinkUrl(), data.getOfferUrl(), data.getOfferMerchant(), data.getOfferPrice(), data.getImageCredit(), data.getImageCaption(), data.getImageUrl(), data.getImageWidth(), data.getImageHeight());
    }

    public ContentViewModel build(Content content) {
        Intrinsics.checkNotNullParameter(content, "content");
        return new ContentViewModel(content.getTitle(), content.getDescription(), content.getTopImageUrl(), content.getAuthorName());
    }

    public GalleryItemViewModel build(GalleryItem galleryItem) {
        Intrinsics.checkNotNullParameter(galleryItem, "galleryItem");
        String imageUrl = galleryItem.getImageUrl();
        int imageWidth = galleryItem.getImageWidth();
        int imageHeight = galleryItem.getImageHeight();
        // The numeric sequence is turned into text for display, so sequence 4 becomes "4".
        String sequence = String.valueOf(galleryItem.getSequence());
        String title = galleryItem.getTitle();
        String caption = galleryItem.getCaption();
        String credit = galleryItem.getCredit();
        Product product = galleryItem.getProduct();
        Reseller reseller = product != null ? product.getReseller() : null;
        // A "SEE MORE" button is made only when the item has a product and that product has a
        // reseller; if either is missing, the item gets no button.
        LeadButtonViewModel leadButton = reseller != null ? new LeadButtonViewModel("SEE MORE", reseller.getUrl()) : null;
        return new GalleryItemViewModel(imageUrl, imageWidth, imageHeight, sequence, title, caption, credit, leadButton);
    }

    public GalleryViewModel build(GalleryData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The item count is passed as a string, so a count of 12 becomes "12".
        return new GalleryViewModel(data.getId(), data.getTitle(), data.getImageUrl(), data.getImageWidth(), data.getImageHeight(), data.getCaption(), String.valueOf(data.getCount()));
    }

    public GeekboxChartViewModel build(GeekboxChartData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new GeekboxChartViewModel(data.getChartName(), data.getChart());
    }

    public HeadingViewModel build(HeadingData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new HeadingViewModel(data.getText());
    }

    public ImageViewModel build(ImageData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Both boolean flags are false because a standalone image is both the first and the last
        // piece of its picture; build(SlicedImageData) sets these flags per slice. The trailing
        // mask and null marker follow the same default-arguments call form as this class's second
        // constructor.
        return new ImageViewModel(data.getImageUrl(), data.getImageWidth(), data.getImageHeight(), data.getCaption(), data.getCredit(), false, false, 96, null);
    }

    public LeadButtonViewModel build(LeadButtonData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new LeadButtonViewModel(data.getTitle(), data.getUrl());
    }

    public ListViewModel build(ListData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new ListViewModel(data.getItems());
    }

    public ParagraphViewModel build(ParagraphData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new ParagraphViewModel(data.getText());
    }

    public PerfChartViewModel build(PerfChartData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        String chartName = data.getChartName();
        String explanation = data.getExplanation();
        List products = data.getProducts();
        // Each chart product becomes a PerfChartProductViewModel in input order; the tests list is
        // passed through unchanged.
        Collection productViewModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(products, 10));
        for (Object item : products) {
            PerfChartData.Product product = (PerfChartData.Product) item;
            productViewModels.add(new PerfChartProductViewModel(product.getProductName(), product.getRatings(), product.getSlug()));
        }
        return new PerfChartViewModel(chartName, explanation, (List) productViewModels, data.getTests());
    }

    public PodCastViewModel build(PodCastData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new PodCastViewModel(data.getName(), data.getUrl());
    }

    public PullQuoteViewModel build(PullQuoteData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new PullQuoteViewModel(data.getAuthor(), data.getQuote());
    }

    public ReviewShortcodeViewModel build(ReviewData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new ReviewShortcodeViewModel(data.getTitle(), data.getImageUrl(), data.getImageWidth(), data.getImageHeight(), data.getCaption(), data.getCredit());
    }

    public ReviewViewModel build(Review review) {
        Intrinsics.checkNotNullParameter(review, "review");
        Float starRating = review.getStarRating();
        // A missing star rating becomes -1.0, and the same applies to the numeric rating below, so
        // the view model receives a plain float with -1 meaning no value.
        float starRatingValue = starRating != null ? starRating.floatValue() : -1.0f;
        String starRatingText = review.getStarRatingText();
        Float rating = review.getRating();
        float ratingValue = rating != null ? rating.floatValue() : -1.0f;
        Float ratingForText = review.getRating();
        // The rating text is Float.toString of the same value, so 8.5 becomes "8.5" and 8 becomes
        // "8.0"; it is null when there is no rating.
        String ratingText = ratingForText != null ? ratingForText.toString() : null;
        List subRatings = review.getSubRatings();
        Collection subRatingViewModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(subRatings, 10));
        for (Object item : subRatings) {
            ReviewSubRating subRating = (ReviewSubRating) item;
            String name = subRating.getName();
            // Each sub-rating arrives as a string and is parsed twice: once scaled by ten and
            // rounded to an int, and once formatted with at most one decimal place. For example,
            // "7.5" gives 75 and "7.5", "8" gives 80 and "8", and "7.25" gives 73 but "7.2",
            // because Math.round rounds half up while DecimalFormat defaults to half-even. A
            // non-numeric string makes Float.parseFloat throw NumberFormatException, and that
            // aborts the whole build.
            int scaledRating = Math.round(Float.parseFloat(subRating.getRating()) * 10.0f);
            String formattedRating = new DecimalFormat("0.#").format(Float.valueOf(Float.parseFloat(subRating.getRating())));
            Intrinsics.checkNotNullExpressionValue(formattedRating, "DecimalFormat(\"0.#\").format(it.rating.toFloat())");
            subRatingViewModels.add(new ReviewSubRatingViewModel(name, scaledRating, formattedRating));
        }
        boolean editorsChoice = review.getEditorsChoice();
        Date editorsChoiceDate = review.getEditorsChoiceDate();
        // The pattern gives the locale's short month name followed by a literal apostrophe (the
        // doubled quote) and a two-digit year; it is null when the review has no editors' choice
        // date.
        String editorsChoiceDateText = editorsChoiceDate != null ? DateFormat.format("MMM ''yy", editorsChoiceDate).toString() : null;
        String good = review.getGood();
        String bad = review.getBad();
        return new ReviewViewModel(starRatingValue, starRatingText, ratingValue, ratingText, (List) subRatingViewModels, editorsChoice, editorsChoiceDateText, good, bad, review.getBottomLine());
    }

    public TwitterTweetViewModel build(TwitterTweetData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The tweet id string must be a plain decimal long; anything else makes Long.parseLong
        // throw NumberFormatException.
        return new TwitterTweetViewModel(Long.parseLong(data.getTweetId()));
    }

    public VideoViewModel build(VideoData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The duration is read as seconds and formatted as minutes and seconds, with hours added
        // once it reaches an hour. For example, 125 becomes "02:05" and 3725 becomes "1:02:05".
        String duration = DateUtils.formatElapsedTime((long) data.getDuration());
        Intrinsics.checkNotNullExpressionValue(duration, "formatElapsedTime(data.duration.toLong())");
        return new VideoViewModel(duration, data.getImageUrl(), data.getImageWidth(), data.getImageHeight(), data.getCaption(), data.getCredit());
    }

    public WebViewViewModel build(CodesnippetData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A code snippet has no URL or size, so only the raw HTML is set; the three overloads
        // below set a URL with width and height and leave the HTML null.
        return new WebViewViewModel(null, null, null, data.getHtml());
    }

    public WebViewViewModel build(IFrameData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new WebViewViewModel(data.getSrc(), Integer.valueOf(data.getWidth()), Integer.valueOf(data.getHeight()), null);
    }

    public WebViewViewModel build(LiveStreamData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new WebViewViewModel(data.getSrc(), Integer.valueOf(data.getWidth()), Integer.valueOf(data.getHeight()), null);
    }

    public WebViewViewModel build(OembedData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new WebViewViewModel(data.getUrl(), Integer.valueOf(data.getWidth()), Integer.valueOf(data.getHeight()), null);
    }

    public YoutubeVideoViewModel build(YoutubeVideoData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new YoutubeVideoViewModel(data.getVideoId());
    }

    /**
     * Sections are appended in a fixed order: intro pair, content-type models, body chunks, and
     * bottom spacer. Any section that comes back null counts as empty, and the result is a
     * read-only copy.
     */
    public List<Pair<ViewModel, String>> build() {
        List result = new ArrayList();
        List topViewModels = buildTopViewModels(this.content);
        if (topViewModels == null) {
            topViewModels = CollectionsKt.emptyList();
        }
        result.addAll(topViewModels);
        List contentTypeViewModels = buildContentTypeViewModels(this.content);
        if (contentTypeViewModels == null) {
            contentTypeViewModels = CollectionsKt.emptyList();
        }
        result.addAll(contentTypeViewModels);
        RealmList<BodyChunk> bodyChunks;
        // Body chunks are rendered only for Article and Review content; galleries, videos and
        // other types show their content-type section and no body.
        switch (this.content.getContentType()) {
            case Article:
            case Review:
                bodyChunks = this.content.getBodyChunks();
                break;
            default:
                bodyChunks = null;
                break;
        }
        List bodyChunkViewModels = buildBodyChunks(bodyChunks);
        if (bodyChunkViewModels == null) {
            bodyChunkViewModels = CollectionsKt.emptyList();
        }
        result.addAll(bodyChunkViewModels);
        List bottomViewModels = buildBottomViewModels(this.content);
        if (bottomViewModels == null) {
            bottomViewModels = CollectionsKt.emptyList();
        }
        result.addAll(bottomViewModels);
        return CollectionsKt.toList(result);
    }

    /**
     * Returns one pair for most chunk types, one pair per slice for sliced images, and null for
     * any type without a case here. buildBodyChunks skips null results, so unknown chunk types
     * simply disappear.
     */
    public List<Pair<ViewModel, String>> build(BodyChunk bodyChunk) {
        Intrinsics.checkNotNullParameter(bodyChunk, "bodyChunk");
        switch (bodyChunk.getType()) {
            case Image:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(ImageData.class)), null));
            case SlicedImage:
                Iterable slices = build(bodyChunk.getData(SlicedImageData.class));
                Collection slicePairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(slices, 10));
                for (Object item : slices) {
                    ImageViewModel imageViewModel = (ImageViewModel) item;
                    slicePairs.add(TuplesKt.to(imageViewModel, null));
                }
                return (List) slicePairs;
            case Heading1:
                // All six heading levels share HeadingViewModel and differ only in the view-holder
                // name, which is the only place the level is carried.
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(HeadingData.class)), "Heading1ViewHolder"));
            case Heading2:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(HeadingData.class)), "Heading2ViewHolder"));
            case Heading3:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(HeadingData.class)), "Heading3ViewHolder"));
            case Heading4:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(HeadingData.class)), "Heading4ViewHolder"));
            case Heading5:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(HeadingData.class)), "Heading5ViewHolder"));
            case Heading6:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(HeadingData.class)), "Heading6ViewHolder"));
            case FacebookPost:
                // The six oEmbed-backed chunk types build the same WebViewViewModel from
                // OembedData; only the holder name tells the providers apart.
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(OembedData.class)), "FacebookPostViewHolder"));
            case FacebookVideo:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(OembedData.class)), "FacebookVideoViewHolder"));
            case Imgur:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(OembedData.class)), "ImgurImageViewHolder"));
            case Instagram:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(OembedData.class)), "InstagramImageViewHolder"));
            case Vimeo:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(OembedData.class)), "VimeoVideoViewHolder"));
            case Playbuzz:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(OembedData.class)), "PlaybuzzPollViewHolder"));
            case Codesnippet:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(CodesnippetData.class)), "CodesnippetViewHolder"));
            case IFrame:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(IFrameData.class)), "IFrameViewHolder"));
            case LiveStream:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(LiveStreamData.class)), "LivestreamViewHolder"));
            case YoutubeVideo:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(YoutubeVideoData.class)), "YoutubeVideoViewHolder"));
            case PerfChart:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(PerfChartData.class)), null));
            case PullQuote:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(PullQuoteData.class)), null));
            case BlockQuote:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(BlockQuoteData.class)), null));
            case CnetButton:
            // Both button chunk types read LeadButtonData and render the same way.
            case BuyButton:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(LeadButtonData.class)), null));
            case GeekboxChart:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(GeekboxChartData.class)), null));
            case TwitterTweet:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(TwitterTweetData.class)), null));
            case Video:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(VideoData.class)), null));
            case PodCast:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(PodCastData.class)), null));
            case CnetListicle:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(ListicleData.class)), null));
            case GoogleDfpAd:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(GoogleDfpAdData.class)), null));
            case Review:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(ReviewData.class)), null));
            case OrderedList:
                // Ordered and unordered lists share ListViewModel; the holder name decides
                // numbering versus bullets.
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(ListData.class)), "OrderedListViewHolder"));
            case UnorderedList:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(ListData.class)), "UnorderedListViewHolder"));
            case Gallery:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(GalleryData.class)), null));
            case Paragraph:
                return CollectionsKt.listOf(TuplesKt.to(build(bodyChunk.getData(ParagraphData.class)), null));
            default:
                return null;
        }
    }

    /**
     * Each slice becomes its own ImageViewModel so a tall image can be shown in pieces. For three
     * slices, the first gets the credit and flags (false, true), the middle gets neither text and
     * (true, true), and the last gets the caption and (true, false). A single slice gets both
     * texts and (false, false), which is the same as a plain image. An empty slice list gives an
     * empty result.
     */
    public List<ImageViewModel> build(SlicedImageData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Iterable slices = data.getSlices();
        Collection imageViewModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(slices, 10));
        int index = 0;
        for (Object item : slices) {
            int currentIndex = index;
            index++;
            // The index counts up from 0 and goes negative only if it overflows int, in which case
            // the Kotlin helper throws.
            if (currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            SlicedImageData.ImageData slice = (SlicedImageData.ImageData) item;
            // Credit goes on the first slice, caption on the last one
            boolean isFirst = currentIndex == 0;
            // The slice count is read again on every pass and compared with the running index to
            // find the last slice.
            boolean isLast = currentIndex == data.getSlices().size() - 1;
            imageViewModels.add(new ImageViewModel(slice.getImageUrl(), slice.getImageWidth(), slice.getImageHeight(), isLast ? data.getCaption() : null, isFirst ? data.getCredit() : null, !isFirst, !isLast));
        }
        return (List) imageViewModels;
    }

    /**
     * A null chunk list gives null, which build() treats as empty. Otherwise every chunk's pairs
     * are flattened in chunk order, and chunks that build(BodyChunk) rejects with null are left
     * out.
     */
    public List<Pair<ViewModel, String>> buildBodyChunks(RealmList<BodyChunk> bodyChunks) {
        List list;
        if (bodyChunks != null) {
            Collection builtChunks = new ArrayList();
            for (BodyChunk chunk : bodyChunks) {
                Intrinsics.checkNotNullExpressionValue(chunk, "chunk");
                List<Pair<ViewModel, String>> chunkViewModels = build(chunk);
                if (chunkViewModels != null) {
                    builtChunks.add(chunkViewModels);
                }
            }
            list = CollectionsKt.flatten((List) builtChunks);
        } else {
            list = null;
        }
        return list;
    }

    /**
     * Always returns a single spacer pair with a null holder name, whatever the content holds.
     */
    public List<Pair<ViewModel, String>> buildBottomViewModels(Content content) {
        Intrinsics.checkNotNullParameter(content, "content");
        return CollectionsKt.listOf(TuplesKt.to(new VerticalSpaceViewModel(), null));
    }

    /**
     * Returns null for any content type other than Video, Review and Gallery, and also when the
     * video or review object is missing or the video has no ad list; build() treats null as empty.
     */
    public List<Pair<ViewModel, String>> buildContentTypeViewModels(Content content) {
        Intrinsics.checkNotNullParameter(content, "content");
        switch (content.getContentType()) {
            case Video:
                Video video = content.getVideo();
                if (video != null) {
                    // Unlike the constructor, this path does not filter by AdType: every ad in the
                    // video's list is passed to build(Ad) in list order, with a null holder name.
                    Iterable videoAds = video.getAds();
                    if (videoAds != null) {
                        Collection adViewModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(videoAds, 10));
                        Iterator iterator = videoAds.iterator();
                        while (iterator.hasNext()) {
                            Ad ad = (Ad) iterator.next();
                            Intrinsics.checkNotNullExpressionValue(ad, "it");
                            adViewModels.add(TuplesKt.to(build(ad), null));
                        }
                        return (List) adViewModels;
                    }
                }
                return null;
            case Review:
                Review review = content.getReview();
                if (review != null) {
                    return CollectionsKt.listOf(TuplesKt.to(build(review), null));
                }
                return null;
            case Gallery:
                List galleryItemViewModels = null;
                Gallery gallery = content.getGallery();
                if (gallery != null) {
                    RealmList<GalleryItem> items = gallery.getItems();
                    if (items != null) {
                        // Realm sorts the items by their sequence field in ascending order, so the
                        // display order follows sequence rather than storage order.
                        Iterable sortedItems = items.sort("sequence");
                        if (sortedItems != null) {
                            Collection itemPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedItems, 10));
                            Iterator iterator = sortedItems.iterator();
                            while (iterator.hasNext()) {
                                GalleryItem galleryItem = (GalleryItem) iterator.next();
                                Intrinsics.checkNotNullExpressionValue(galleryItem, "it");
                                itemPairs.add(TuplesKt.to(build(galleryItem), "GalleryItemViewHolder"));
                            }
                            galleryItemViewModels = (List) itemPairs;
                        }
                    }
                }
                // Interleave ads before the gallery item at their position
                List viewModels = new ArrayList();
                if (galleryItemViewModels != null) {
                    int index = 0;
                    for (Object item : galleryItemViewModels) {
                        int currentIndex = index;
                        index++;
                        if (currentIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        Pair galleryItemPair = (Pair) item;
                        // An ad is looked up by the index of the sorted item. For example, an ad
                        // with position 1 (key 0) appears before the first item, and one with
                        // position 3 (key 2) appears before the third item. Keys equal to or
                        // greater than the item count never match, so those ads are not shown. A
                        // gallery with no items gives an empty list, not null.
                        if (getAds().containsKey(Integer.valueOf(currentIndex))) {
                            Ad ad = (Ad) getAds().get(Integer.valueOf(currentIndex));
                            if (ad != null) {
                                viewModels.add(TuplesKt.to(build(ad), "GoogleDfpViewHolder"));
                            }
                        }
                        viewModels.add(galleryItemPair);
                    }
                }
                return CollectionsKt.toList(viewModels);
            default:
                return null;
        }
    }

    /**
     * The same ContentViewModel instance is returned twice, once under each intro holder name, so
     * both holders render from one shared model.
     */
    public List<Pair<ViewModel, String>> buildTopViewModels(Content content) {
        Intrinsics.checkNotNullParameter(content, "content");
        ContentViewModel contentViewModel = build(content);
        return CollectionsKt.listOf(new Pair[]{TuplesKt.to(contentViewModel, "ContentIntroViewHolder"), TuplesKt.to(contentViewModel, "ContentIntroAddonViewHolder")});
    }
}
