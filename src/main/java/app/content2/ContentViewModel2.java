/*
 * Display model for one Content item. The constructor copies and derives the display fields once,
 * preferring list-specific values with fallbacks, and starts an asynchronous bookmark lookup whose
 * answer updates isBookmarked. saveBookmark records an analytics event, adds or removes the
 * bookmark and flips the local state. leadOut writes merchant and product details into the shared
 * ContextData and hands the reseller URL to the link handler, and share passes that same
 * ContextData on. Bookmark changes are announced with notifyPropertyChanged(6), from both the tap
 * path and the lookup callback.
 */
package app.content2;

import app.analytics.AnalyticsEvents;
import app.analytics.ErrorEvent2;
import app.analytics.TagQueryRegistry;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.session.UserContext;

import app.shared.ContentExtensionsKt;
import app.shared.IntentsKt;

import com.elrito.android.mobileapi.model.Collection;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.ContentType;
import com.elrito.android.mobileapi.model.Deal;
import com.elrito.android.mobileapi.model.Product;
import com.elrito.android.mobileapi.model.Reseller;
import com.elrito.android.mobileapi.model.Review;
import com.elrito.android.ui.contentrendering.ViewModel;
import com.elrito.cnet.R;
import com.belreren.services.bookmarks.Bookmarks;
import com.belreren.services.bookmarks.base.Bookmark;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import multiplatform.uds.model.Interest;

import kotlin.Unit;

import tracking.ContextData;
import tracking.TrackingContext;
import tracking2.TrackingLinkMovementMethod;

public class ContentViewModel2 extends ViewModel {
    private final Context context;
    private final Content content;
    private final Bookmarks bookmarks;
    private final TrackingLinkMovementMethod linkMovementMethod;
    private final TrackingContext trackingContext;
    private final UserContext userContext;
    /**
     * This object is shared and mutable. leadOut writes merchant and product keys into it, so
     * later share calls and bookmark events, which merge it, carry those keys too.
     */
    private final ContextData contextData;

    private final String productId;
    private final String resellerId;
    private final String resellerUrl;
    private final ContentType contentType;
    private final String title;
    private final String listTitle;
    private final String listDescription;
    private final String listImageUrl;
    private final String link;
    private final String thumbnailImageUrl;
    private final String topImageUrl;
    private final String topImageCredits;
    private final String authorThumbnailUrl;
    private final String seriesLogoImageUrl;
    private final String resellerName;
    private final boolean hasValidReseller;
    private final String productName;
    private final String productCategoryImageUrl;
    private final String userInterestLabel;
    private final boolean isBookmarkEnabled;
    private final boolean hasVideo;
    private final boolean hasThreads;

    /**
     * These fields are Void-typed, so they can hold only null; the constructor sets them to null.
     */
    private final Void startingPrice;
    private final Void salePrice;
    private final String price;
    private final String merchantName;

    /**
     * Starts false and stays false when no lookup is made; saveBookmark and the lookup callback
     * write it.
     */
    private boolean isBookmarked;

    /**
     * Builds a fresh ContextData, merges the shared one into it and adds the tap and interaction
     * keys there, so those keys never land in the shared object. Nothing is sent when
     * trackingContext is null.
     */
    private final void trackBookmarkChange(boolean isBookmarking){
        ContextData localContextData = new ContextData(null, 1, null);
        AnalyticsEvents.ActionTag interaction = isBookmarking ? AnalyticsEvents.ActionTag.BookmarkAdd : AnalyticsEvents.ActionTag.BookmarkRemove;

        localContextData.merge(contextData);
        localContextData.put(AnalyticsEvents.DataKey.CustomLink.toString(), AnalyticsEvents.ActionType.Tap.toString());
        localContextData.put(AnalyticsEvents.DataKey.Interaction.toString(), interaction.toString());
        if (trackingContext != null){
            trackingContext.dispatch(ErrorEvent2.class, localContextData);
        }
    }

    public final void saveBookmark() {
        // The event names the state being moved to. With isBookmarked false, the tap is tracked as
        // BookmarkAdd and then the add branch runs.
        trackBookmarkChange(!this.isBookmarked);

        // Built once before branching because add and remove both take the same Bookmark form of
        // the content.
        Bookmark toAdd = ContentExtensionsKt.toBookmark(content);

        if (!isBookmarked){
            if (bookmarks != null) {
                bookmarks.add(toAdd, BookmarkAddCallback.INSTANCE);
            }
        }else {
            if (bookmarks != null) {
                bookmarks.remove(toAdd, BookmarkRemoveCallback.INSTANCE);
            }
        }
        // The control shows the new state, and the next tap takes the other branch.
        setBookmarked(!isBookmarked);
        // setBookmarked does not notify, so id 6 is raised here; the lookup callback raises the
        // same id. The local state flips even when bookmarks is null, and it does not wait for the
        // add or remove callback.
        notifyPropertyChanged(6);
    }

    public final void leadOut() {
        // Without a reseller URL, nothing is written or opened.
        if (resellerUrl == null){
            return;
        }

        contextData.put(AnalyticsEvents.DataKey.MerchantId.toString(), resellerId);
        // Lower-casing with Locale.ROOT keeps the value independent of the device locale. A null
        // name or product title is stored as null.
        contextData.put(AnalyticsEvents.DataKey.MerchantName.toString(), resellerName != null ? resellerName.toLowerCase(Locale.ROOT) : null);
        contextData.put(AnalyticsEvents.DataKey.ProductId.toString(), productId);
        contextData.put(AnalyticsEvents.DataKey.ProductTitle.toString(), productName != null ? productName.toLowerCase(Locale.ROOT) : null);

        if (linkMovementMethod != null) {
            TagQueryRegistry tagQueryProvider = linkMovementMethod.getTagQueryProvider();
            if (tagQueryProvider != null) {
                // Mask 14 (binary 1110) marks the three null arguments after StickyButton as
                // taking their defaults.
                TagQueryRegistry.addTagQuery$default(tagQueryProvider, AnalyticsEvents.InteractionType.StickyButton, null, null, null, 14, null);
            }
        }

        if (linkMovementMethod != null){
            // The tracking data is handed over before handleUrl, so it is already in place when
            // the URL is handled.
            linkMovementMethod.setLastTrackingData(contextData);
        }

        if (linkMovementMethod != null){
            linkMovementMethod.handleUrl(resellerUrl);
        }
    }

    public final void share(@NonNull  Context context) {
        // Uses the context passed in, not the stored one, together with the title, the link and
        // the shared ContextData.
        IntentsKt.shareText(context, title, link, contextData);
    }

    public ContentViewModel2(
            @NonNull Context context,
            @NonNull Content content,
            @Nullable Bookmarks bookmarks,
            @Nullable TrackingLinkMovementMethod linkMovementMethod,
            @Nullable TrackingContext trackingContext,
            @Nullable UserContext userContext,
            @NonNull ContextData contextData) {
        super();
        this.context = context;
        this.content = content;
        this.bookmarks = bookmarks;
        this.linkMovementMethod = linkMovementMethod;
        this.trackingContext = trackingContext;
        this.userContext = userContext;
        this.contextData = contextData;

        // Each level may be null. A missing review, product or reseller leaves productId and
        // resellerId null.
        Review review = content.getReview();
        Product product = review != null ? review.getProduct() : null;
        Reseller reseller = product != null ? product.getReseller() : null;

        this.productId = product != null ? product.getId() : null;
        this.resellerId = reseller != null ? reseller.getId() : null;
        this.resellerUrl = content.getResellerUrl();
        this.thumbnailImageUrl = content.getThumbnailImageUrl();
        this.contentType = content.getContentType();
        this.title = content.getTitle();
        String listTitle = content.getListTitle();
        // List fields prefer list-specific values and fall back to the general ones. A null list
        // title gives the plain title, a null list description gives the description, and a null
        // list image gives the top image.
        this.listTitle = listTitle != null ? listTitle : content.getTitle();
        String listDescription = content.getListDescription();
        this.listDescription = listDescription != null ? listDescription : content.getDescription();
        String listImageUrl = content.getListImageUrl();
        this.listImageUrl = listImageUrl != null ? listImageUrl : content.getTopImageUrl();
        this.productCategoryImageUrl = content.getProductCategoryImageUrl();
        this.topImageUrl = content.getTopImageUrl();
        // Image credits are dropped for content that has a featured video.
        this.topImageCredits = content.getHasFeaturedVideo() ? null : content.getTopImageCredits();
        Collection collection = content.getCollection();
        // hasThreads is true only when a collection exists and its thread collection is non-null
        // and non-empty.
        if (collection != null) {
            java.util.Collection<?> threads = collection.getThreads();
            if (threads != null) {
                this.hasThreads = !threads.isEmpty();
            } else {
                this.hasThreads = false;
            }
        } else {
            this.hasThreads = false;
        }
        this.resellerName = content.getResellerName();
        this.hasValidReseller = content.getHasValidReseller();
        this.productName = content.getProductName();
        this.hasVideo = content.getHasFeaturedVideo();
        this.authorThumbnailUrl = content.getAuthorThumbnailImageUrl();
        this.seriesLogoImageUrl = content.getSeriesLogoImageUrl();
        this.link = content.getLink();
        // Bookmarking is offered only for content whose isExtended returns true.
        this.isBookmarkEnabled = content.isExtended();

        List<Interest> interests = userContext != null ? userContext.getActiveInterests() : null;
        // With no user context or no active-interest list, the label stays null.
        this.userInterestLabel = interests != null? ContentExtensionsKt.getTopMatchingInterestName(content, interests): null;

        // The price fields are always null here. Only merchantName comes from the deal, and it is
        // null when there is no deal.
        this.startingPrice = null;
        this.salePrice = null;
        this.price = null;

        Deal deal = content.getDeal();
        this.merchantName =  deal != null ? deal.getMerchantName(): null;

        // Fetch bookmarked state
        Content validatedContent = content.isValid() ? content : null;
        if (validatedContent != null && bookmarks != null) {
            // Receives the contains result, stores it and raises property id 6; the answer
            // overwrites whatever isBookmarked holds at that moment.
            final class BookmarkStateCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
                public BookmarkStateCallback() {
                    super(1);
                }

                public final void onResult(boolean result) {
                    ContentViewModel2.this.setBookmarked(result);
                    ContentViewModel2.this.notifyPropertyChanged(6);
                }

                @Override
                public Unit invoke(Boolean result) {
                    onResult(result);
                    return Unit.INSTANCE;
                }
            }
            // The lookup is keyed by the content's API UUID, while add and remove take the
            // Bookmark built from the content.
            bookmarks.contains(validatedContent.getApiUUID(), new BookmarkStateCallback());
        }
    }

    // Bits of defaultsMask mark the arguments that take their default values
    public ContentViewModel2(
            Context context,
            Content content,
            Bookmarks bookmarks,
            TrackingLinkMovementMethod linkMovementMethod,
            TrackingContext trackingContext,
            UserContext userContext,
            ContextData contextData,
            int defaultsMask,
            DefaultConstructorMarker marker) {
        // Bit 4 stands for the third argument, bookmarks, and the bits run up to 0x40 for
        // contextData; context and content are always passed through. Example: mask 0x44 gives a
        // null bookmarks and a new ContextData(null, 1, null).
        this(context, content,
                (defaultsMask & 4) != 0 ? null : bookmarks,
                (defaultsMask & 8) != 0 ? null : linkMovementMethod,
                (defaultsMask & 0x10) != 0 ? null : trackingContext,
                (defaultsMask & 0x20) != 0 ? null : userContext,
                (defaultsMask & 0x40) != 0 ? new ContextData(null, 1, null) : contextData);
    }

    public final Content getContent() {
        return content;
    }

    public final ContentType getContentType() {
        return contentType;
    }

    public final String getTitle() {
        return title;
    }

    public final String getListTitle() {
        return listTitle;
    }

    public final String getListDescription() {
        return listDescription;
    }

    public final String getListImageUrl() {
        return listImageUrl;
    }

    public final String getProductCategoryImageUrl() {
        return productCategoryImageUrl;
    }

    public final String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public final String getTopImageUrl() {
        return topImageUrl;
    }

    public final String getTopImageCredits() {
        return topImageCredits;
    }

    public final boolean getHasThreads() {
        return hasThreads;
    }

    public final String getResellerName() {
        return resellerName;
    }

    public final boolean getHasValidReseller() {
        return hasValidReseller;
    }


    public final String getProductName() {
        return productName;
    }

    public final boolean getHasVideo() {
        return hasVideo;
    }

    public final String getAuthorThumbnailUrl() {
        return authorThumbnailUrl;
    }

    public final String getSeriesLogoImageUrl() {
        return seriesLogoImageUrl;
    }

    public final Void getSalePrice() {
        return salePrice;
    }

    public final String getPrice() {
        return price;
    }

    public final String getMerchantName() {
        return merchantName;
    }

    public final boolean isBookmarkEnabled() {
        return isBookmarkEnabled;
    }

    public final String getUserInterestLabel() {
        return userInterestLabel;
    }

    public final boolean isBookmarked() {
        return isBookmarked;
    }

    public final UserContext getUserContext() {
        return userContext;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Returns null for invalid content. Otherwise the age picks one bucket, checked from largest:
     * 1 to 29 days is shown as days, 30 to 364 days as whole 30-day months, and 365 or more as
     * whole 365-day years; under a day it is seconds below 60, then minutes below 60, then hours.
     * Example: 45 days gives 1 month, 400 days gives 1 year and 90 minutes gives 1 hour. A
     * non-negative age under a day always has fewer than 24 hours, so DateUtils is reached only
     * when the publish date is ahead of the clock.
     */
    public final CharSequence getDatePublishedRelative() {
        if (content.isValid()) {
            long timeDelta = System.currentTimeMillis() - content.getDatePublished().getTime();
            long seconds = TimeUnit.MILLISECONDS.toSeconds(timeDelta);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(timeDelta);
            long hours = TimeUnit.MILLISECONDS.toHours(timeDelta);
            long days = TimeUnit.MILLISECONDS.toDays(timeDelta);
            if (timeDelta >= 0 && days >= 1L) {
                if (days >= 1L && days < 30L) {
                    return context.getResources().getQuantityString(R.plurals.content_days_ago, (int) days, days);
                } else {
                    int month;
                    if (days >= 30L && days < 365L) {
                        // The division truncates, so 359 days gives 11 months.
                        month = (int) (days / 30L);
                        return context.getResources().getQuantityString(R.plurals.content_months_ago, month, month);
                    } else {
                        month = (int) (days / 365L);
                        return context.getResources().getQuantityString(R.plurals.content_years_ago, month, month);
                    }
                }
            } else if (timeDelta >= 0 && seconds < 60L) {
                return context.getResources().getQuantityString(R.plurals.content_seconds_ago, (int) seconds, seconds);
            } else if (timeDelta >= 0 && minutes < 60L) {
                return context.getResources().getQuantityString(R.plurals.content_minutes_ago, (int) minutes, minutes);
            } else {
                return timeDelta >= 0 && hours < 24L ? context.getResources().getQuantityString(R.plurals.content_hours_ago, (int) hours, hours) : DateUtils.getRelativeTimeSpanString(content.getDatePublished().getTime(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS);
            }
        } else {
            return null;
        }
    }

    /**
     * Does not notify; callers raise property id 6 themselves after calling it.
     */
    public final void setBookmarked(boolean bookmarked) {
        this.isBookmarked = bookmarked;
    }

    public final Void getStartingPrice() {
        return startingPrice;
    }

    public final Bookmarks getBookmarks() {
        return bookmarks;
    }

    public final TrackingLinkMovementMethod getLinkMovementMethod() {
        return linkMovementMethod;
    }

    public final TrackingContext getTrackingContext() {
        return trackingContext;
    }

    public final ContextData getContextData() {
        return contextData;
    }

}
