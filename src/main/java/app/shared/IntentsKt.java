/*
 * Builds intents for leaving or moving within the app: a feedback mail chooser, a store page, a
 * general mail chooser, a text share, and native screens resolved from deep links. A deep link
 * goes to the API client's openDeeplink with three callback objects. Whichever one fires turns the
 * resolved content type, list type or nothing into an Intent and hands it to the caller's
 * callback. That callback therefore receives null when the link resolves to neither content nor a
 * list.
 */
package app.shared;

import app.analytics.AnalyticsEvents;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.sync.RealmApiClient;

import com.elrito.android.mobileapi.model.ContentType;
import com.elrito.android.mobileapi.model.ListType;
import com.elrito.cnet.MainActivity;
import com.elrito.cnet.R;
import com.elrito.cnet.SingleContentActivity;
import com.elrito.cnet.sections.universallist.UniversalListActivity;
import com.elrito.cnet.share.ShareTargetReceiver;

import device.DeviceInfoKt;
import device.ParcelUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tracking.ContextData;

import kotlin.Unit;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
public final class IntentsKt {
    public static final Intent createFeedbackIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The feedback body is formatted with OS release, app version, build number, brand, model
        // and manufacturer, in that order, so the string resource's placeholders must follow this
        // order.
        Intent createChooser = Intent.createChooser(new Intent("android.intent.action.SENDTO").setData(Uri.parse(MailTo.MAILTO_SCHEME)).putExtra("android.intent.extra.EMAIL", new String[]{"support@example.com"}).putExtra("android.intent.extra.SUBJECT", context.getString(R.string.feedback_subject)).putExtra("android.intent.extra.TEXT", context.getString(R.string.feedback_body, Build.VERSION.RELEASE, "4.9.3", 4387, Build.BRAND, Build.MODEL, Build.MANUFACTURER)), context.getString(R.string.choose_email_client));
        Intrinsics.checkNotNullExpressionValue(createChooser, "createChooser(intent, co\u2026ing.choose_email_client))");
        return createChooser;
    }

    public static final Intent createStoreIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the store URI prefix depends on isAmazonDevice(), and the same package name is
        // appended to both. Nothing is started here; the caller launches the intent.
        return new Intent("android.intent.action.VIEW", Uri.parse((DeviceInfoKt.isAmazonDevice() ? "amzn://apps/android?p=" : "market://details?id=") + "com.elrito.cnet"));
    }

    public static final void openDeepLink(final Context context, final String deepLinkUrl, RealmApiClient mobileAPIClient, final Boolean openedFromPush, final Function1<? super Intent, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deepLinkUrl, "deepLinkUrl");
        Intrinsics.checkNotNullParameter(mobileAPIClient, "mobileAPIClient");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Log.v("createNativeIntent", "deepLinkUrl -> " + deepLinkUrl);
        // All three callbacks wrap the same caller callback. The content and list callbacks also
        // keep the link so they can read its ftag or pass it on.
        mobileAPIClient.openDeeplink(deepLinkUrl, new ContentCallback(callback, deepLinkUrl, context, openedFromPush), new ListCallback(context, deepLinkUrl, callback), new EmptyCallback(callback));
    }

    public static void openDeepLink$default(Context context, String deepLinkUrl, RealmApiClient mobileAPIClient, Boolean openedFromPush, Function1 callback, int mask, Object marker) {
        // Mask bit 8 defaults openedFromPush to FALSE rather than null.
        if ((mask & 8) != 0) {
            openedFromPush = Boolean.FALSE;
        }
        openDeepLink(context, deepLinkUrl, mobileAPIClient, openedFromPush, callback);
    }

    public static final void sendEmail(Context context, MailTo mailTo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mailTo, "mailTo");
        // The mailto string becomes the intent's data, and its parts are also copied into the
        // standard extras. Mail apps get recipient, CC, subject and body whichever form they read.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse(mailTo.toString()));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{mailTo.getTo()});
        intent.putExtra("android.intent.extra.CC", new String[]{mailTo.getCc()});
        intent.putExtra("android.intent.extra.SUBJECT", mailTo.getSubject());
        intent.putExtra("android.intent.extra.TEXT", mailTo.getBody());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_email)));
    }

    public static final void shareText(Context context, String subject, String link, ContextData contextData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(link, "link");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", link);
        intent.setType("text/plain");
        // With context data, the chooser also gets an IntentSender from a broadcast PendingIntent
        // aimed at ShareTargetReceiver. The system fires it with the chosen target, so the
        // receiver gets the pick together with the serialized context data.
        if (contextData != null) {
            Intent intent2 = new Intent(context, ShareTargetReceiver.class);
            intent2.putExtra("share_context_data", ParcelUtilsKt.toByteArray(contextData));
            // FLAG_UPDATE_CURRENT makes a repeated share with the same request code replace the
            // stored extras, so the receiver sees this call's context data rather than an earlier
            // one.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 1001, intent2, 67108864 | PendingIntent.FLAG_UPDATE_CURRENT);
            Resources resources = context.getResources();
            // If resources are null, the chooser opens without a title.
            context.startActivity(Intent.createChooser(intent, resources == null ? null : resources.getString(R.string.string_share), broadcast.getIntentSender()));
        } else {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.string_share)));
        }
    }

    /**
     * Handles links that resolve to one piece of content. The fields hold the values captured when
     * openDeepLink ran.
     */
    private static final class ContentCallback extends Lambda<Unit> implements Function2<ContentType, String, Unit> {
        public final Function1<Intent, Unit> $callback;
        public final String $deepLinkUrl;
        public final Context $context;
        public final Boolean $openedFromPush;

        public ContentCallback(Function1<? super Intent, Unit> callback, String deepLinkUrl, Context context, Boolean openedFromPush) {
            super(2);
            this.$callback = (Function1<Intent, Unit>) callback;
            this.$deepLinkUrl = deepLinkUrl;
            this.$context = context;
            this.$openedFromPush = openedFromPush;
        }

        public final void openContent(ContentType contentType, String slug) {
            Intrinsics.checkNotNullParameter(contentType, "contentType");
            Intrinsics.checkNotNullParameter(slug, "slug");
            // Finds the first ftag parameter and turns its equals signs into colons. For example,
            // "?ftag=abc&x=1" matches "ftag=abc" and yields "ftag:abc". Every "=" is replaced, so
            // "ftag=a=b" becomes "ftag:a:b".
            MatchResult match = new Regex("ftag=([^&#]*)").find(this.$deepLinkUrl, 0);
            String value;
            String ftag;
            Bundle bundle;
            // The link's ftag is passed on to the opened content as its campaign
            if (match != null && (value = match.getValue()) != null
                    && (ftag = StringsKt.replace(value, "=", ":", false)) != null) {
                Log.v("createNativeIntent", "ftag -> " + ftag);
                bundle = new Bundle();
                BundleMapKt.putJsonMap(bundle, "context_data", new ContextData(MapsKt.mapOf(TuplesKt.to(AnalyticsEvents.DataKey.Campaign.toString(), ftag))));
            } else {
                // Without an ftag, the builder gets a null bundle and no context data is attached.
                bundle = null;
            }
            // openedFromPush is passed through as a Boolean, so it is null if openDeepLink itself
            // received null.
            this.$callback.invoke(new SingleContentActivity.IntentBuilder(this.$context, bundle)
                    .createIntent(slug, contentType, null, this.$openedFromPush));
        }

        @Override
        public Unit invoke(ContentType contentType, String slug) {
            openContent(contentType, slug);
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles links that resolve to a list, keeping the link so it can be forwarded to the list
     * screen.
     */
    private static final class ListCallback extends Lambda<Unit> implements Function2<ListType, String, Unit> {
        public final Function1<Intent, Unit> $callback;
        public final Context $context;
        public final String $deepLinkUrl;

        public ListCallback(Context context, String deepLinkUrl, Function1<? super Intent, Unit> callback) {
            super(2);
            this.$context = context;
            this.$deepLinkUrl = deepLinkUrl;
            this.$callback = (Function1<Intent, Unit>) callback;
        }

        @Override
        public Unit invoke(ListType listType, String slug) {
            openList(listType, slug);
            return Unit.INSTANCE;
        }

        public final void openList(ListType listType, String slug) {
            Intent intent;
            Intrinsics.checkNotNullParameter(listType, "listType");
            // These list types are shown inside the main screen; the others get their own list screen
            switch (listType) {
                case News:
                case Products:
                case Deals:
                    // The list type travels as its string form under universal_list_type. Neither
                    // the slug nor the link is passed on this path.
                    intent = new Intent(this.$context, MainActivity.class).putExtra("universal_list_type", listType.toString());
                    break;
                default:
                    UniversalListActivity.IntentBuilder intentBuilder = new UniversalListActivity.IntentBuilder(this.$context, null);
                    // Every other list type gets both the slug and the full deep link URL.
                    intent = intentBuilder.createIntent(listType, slug, this.$deepLinkUrl);
                    break;
            }
            Intrinsics.checkNotNullExpressionValue(intent, "when (listType) {\n      \u2026          }\n            }");
            this.$callback.invoke(intent);
        }
    }

    /**
     * Used when the link resolves to nothing the app can open.
     */
    private static final class EmptyCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
        public final Function1<Intent, Unit> $callback;

        public EmptyCallback(Function1<? super Intent, Unit> callback) {
            super(0);
            this.$callback = (Function1<Intent, Unit>) callback;
        }

        @Override
        public Unit invoke() {
            invokeCallback();
            return Unit.INSTANCE;
        }

        public final void invokeCallback() {
            // Null signals that no intent was built, so the caller's callback must accept null.
            this.$callback.invoke(null);
        }
    }
}
