/*
 * Handles taps on links in rendered content and records analytics for them. handleUrl sends mailto
 * links to an email composer. For any other url it first adds a Link tag query if the registry has
 * none, then tries the url as a deep link. When no intent resolves, handleUrlFallback adds
 * affiliate parameters, decides whether the click is a lead-out, and opens the result either
 * through a VIEW intent or in the web browser. Callers set contextData and lastTrackingData
 * beforehand; tracking prefers lastTrackingData and falls back to contextData.
 */
package tracking2;

import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.util.Log;

import app.analytics.AnalyticsEvents;
import app.analytics.ErrorEvent2;
import app.analytics.PostrollNode;
import app.analytics.TagQueryRegistry;

import browser.WebBrowserIntents;

import remoteconfig.RemoteConfigContext;

import app.shared.AffiliateUriKt;
import app.shared.IntentsKt;

import app.sync.RealmApiClient;

import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Set;

import kotlin.Unit;

import net.oblafen.UriExtensionsKt;

import kotlin.text.Regex;
import tracking.ContextData;
import tracking.TrackingContext;

import kotlin.collections.SetsKt;
public final class TrackingLinkMovementMethod extends LinkHandlingExtension.LinkMovementMethod {

    public static final Companion companion = new Companion();
    public final Context context;
    public final RealmApiClient mobileAPIClient;
    public final TrackingContext trackingContext;
    public final TagQueryRegistry tagQueryProvider;
    public final RemoteConfigContext remoteConfigContext;
    /**
     * Source of the affiliate parameters, and the tracking data used whenever lastTrackingData is
     * null.
     */
    public ContextData contextData;
    public ContextData lastTrackingData;
    public ContextData pendingTrackingData;

    public TrackingLinkMovementMethod(final Context context, RealmApiClient mobileAPIClient, TrackingContext trackingContext, TagQueryRegistry tagQueryProvider, RemoteConfigContext remoteConfigContext) {
        super();
        this.context = context;
        this.mobileAPIClient = mobileAPIClient;
        this.trackingContext = trackingContext;
        this.tagQueryProvider = tagQueryProvider;
        this.remoteConfigContext = remoteConfigContext;
        // Starts with a default ContextData, so a link handled before setContextData is called
        // still has data to read.
        contextData = new ContextData(null, 1, null);
    }

    public final Context getContext() {
        return context;
    }

    public final TagQueryRegistry getTagQueryProvider() {
        return tagQueryProvider;
    }

    public final void handleUrlFallback(String url) {
        Log.v("LinkMovementMethod", "handleUrlFallback -> url: " + url);
        try {
            Uri affiliateUri = AffiliateUriKt.appendAffiliateParams(Uri.parse(url), contextData);
            boolean forceWebInteraction = false;
            // A click counts as a lead-out if the registry has a tertiary tag; otherwise if the
            // uri has tag=YOUR_AFFILIATE_TAG; otherwise if it has appShouldLeadTrack=true. For
            // example, a uri ending in ?appShouldLeadTrack=true with no tertiary tag is a
            // lead-out, and it leaves without that parameter but with the affiliate parameters
            // added.
            boolean hasTrackingTags = tagQueryProvider.hasTertiaryTag();
            if (hasTrackingTags) {
                forceWebInteraction = true;
            } else {
                List<String> tagValues = affiliateUri.getQueryParameters("tag");
                if (tagValues != null && tagValues.contains("YOUR_AFFILIATE_TAG")) {
                    forceWebInteraction = true;
                } else {
                    List<String> leadTrackValues = affiliateUri.getQueryParameters("appShouldLeadTrack");
                    if (leadTrackValues != null && leadTrackValues.contains("true")) {
                        forceWebInteraction = true;
                    }
                }
            }
            // The lead-track flag is stripped after being read, so it is absent from the tracked
            // uri, the view intent and the browser.
            Uri finalUri = UriExtensionsKt.removeQueryParameter(affiliateUri, "appShouldLeadTrack");
            // A lead-out is tracked whichever way the link opens afterwards.
            if (forceWebInteraction) {
                ContextData contextData = lastTrackingData;
                if (contextData == null) {
                    contextData = this.contextData;
                }
                trackLeadOut(finalUri, contextData);
            }
            Regex regexMatcher = remoteConfigContext.getRegexMatcher();
            String host = finalUri.getHost();
            // Hosts matching the remote-config regex open through a VIEW intent, so another app
            // may handle them, and they skip the interaction track. A uri with no host is matched
            // as an empty string.
            if (regexMatcher.matches(host != null ? host : "")) {
                Intent intent = new Intent("android.intent.action.VIEW", finalUri);
                // Intent.FLAG_ACTIVITY_NEW_TASK
                intent.setFlags(268435456);
                this.context.startActivity(intent);
                return;
            }
            Log.v("LinkMovementMethod", "handleUrl -> else::WebBrowser");
            // Only a non-lead-out that reaches the browser gets an interaction track. Each click
            // therefore dispatches at most one event, and a non-lead-out opened by intent
            // dispatches none.
            if (!forceWebInteraction) {
                ContextData contextData2 = lastTrackingData;
                if (contextData2 == null) {
                    contextData2 = contextData;
                }
                trackInteraction(contextData2);
            }
            WebBrowserIntents.INSTANCE.openUrl(this.context, finalUri.toString());
        } catch (Exception e) {
            // Any failure, such as a parse error or no activity able to take the intent, is only
            // reported to Crashlytics, and the tap then does nothing more.
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.recordException(e);
        }
    }

    public final void setContextData(ContextData contextData) {
        this.contextData = contextData;
    }

    public final void setLastTrackingData(ContextData contextData) {
        lastTrackingData = contextData;
    }

    public final void setPendingTrackingData(ContextData contextData) {
        pendingTrackingData = contextData;
    }

    /**
     * Fills in defaults on the given data only for keys that are missing, then dispatches a
     * PostrollNode event. LeadType becomes Manual, and productSeriesId is copied under the
     * ProductSeries key.
     */
    public final void trackLeadOut(Uri url, ContextData $this$with) {
        Log.v("LinkMovementMethod", "trackLeadOut -> uri: " + url);
        Set<String> keys = $this$with.copyValues().keySet();
        AnalyticsEvents.DataKey leadTypeKey = AnalyticsEvents.DataKey.LeadType;
        if (!keys.contains(leadTypeKey.toString())) {
            $this$with.put(leadTypeKey.toString(), AnalyticsEvents.DealSource.Manual.toString());
        }
        Set<String> keysWithLeadType = $this$with.copyValues().keySet();
        String[] merchantKeys = new String[2];
        AnalyticsEvents.DataKey merchantIdKey = AnalyticsEvents.DataKey.MerchantId;
        merchantKeys[0] = merchantIdKey.toString();
        AnalyticsEvents.DataKey merchantNameKey = AnalyticsEvents.DataKey.MerchantName;
        merchantKeys[1] = merchantNameKey.toString();
        // True when either merchant key is missing. Hosts accepted by isAmazonHost then get both
        // the id and the name overwritten with fixed values.
        boolean merchantMissing = !keysWithLeadType.containsAll(SetsKt.setOf(merchantKeys));
        // Amazon links without merchant data get Amazon's merchant values
        if (UriExtensionsKt.isAmazonHost(url) && merchantMissing) {
            $this$with.put(merchantIdKey.toString(), "300346");
            $this$with.put(merchantNameKey.toString(), "amazon");
        }
        if ($this$with.copyValues().keySet().contains("productSeriesId")) {
            $this$with.put(AnalyticsEvents.DataKey.ProductSeries.toString(), $this$with.getValue("productSeriesId"));
        }
        Log.v("LinkMovementMethod", "trackLeadOut -> will execute tracking call with contextData: " + $this$with);
        trackingContext.dispatch(PostrollNode.class, $this$with);
    }

    @Override
    public void handleUrl(String url) {
        Log.v("LinkMovementMethod", "handleUrl -> url: " + url);
        // A null url is ignored.
        if (url != null) {
            if (MailTo.isMailTo(url)) {
                Context context2 = context;
                MailTo parse = MailTo.parse(url);
                IntentsKt.sendEmail(context2, parse);
                return;
            }
            // Adds a Link interaction tag query only when the registry has none yet.
            boolean hasTagQueries = tagQueryProvider.hasTagQueries();
            if (!hasTagQueries) {
                TagQueryRegistry.addTagQuery$default(tagQueryProvider, AnalyticsEvents.InteractionType.Link, null, null, null, 14, null);
            }
            // Without a resolved deep link intent the url goes through the fallback handling
            IntentsKt.openDeepLink$default(context, url, mobileAPIClient, null, intent -> {
                // Runs once openDeepLink has finished. A resolved intent is started directly, so
                // deep links get no affiliate parameters and none of the fallback tracking.
                if (intent != null) {
                    getContext().startActivity((Intent) intent);
                } else {
                    handleUrlFallback(url);
                }
                return Unit.INSTANCE;
            }, 8, null);
            return;
        }
    }

    /**
     * Adds Interaction=OpenBrowser and CustomLink set to the Tap text only where those keys are
     * missing, then dispatches an ErrorEvent2 event with the data.
     */
    public final void trackInteraction(ContextData contextData) {
        Set<String> keys = contextData.copyValues().keySet();
        AnalyticsEvents.DataKey interactionKey = AnalyticsEvents.DataKey.Interaction;
        if (!keys.contains(interactionKey.toString())) {
            contextData.put(interactionKey.toString(), AnalyticsEvents.ActionTag.OpenBrowser.toString());
        }
        Set<String> keysWithInteraction = contextData.copyValues().keySet();
        AnalyticsEvents.DataKey customLinkKey = AnalyticsEvents.DataKey.CustomLink;
        if (!keysWithInteraction.contains(customLinkKey.toString())) {
            contextData.put(customLinkKey.toString(), AnalyticsEvents.ActionType.Tap.getText());
        }
        trackingContext.dispatch(ErrorEvent2.class, contextData);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
