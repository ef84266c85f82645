/*
 * Activity that receives an incoming deep link: on every start it opens a Branch session with the
 * intent's data and turns the returned parameters into a URL. handleSessionInit picks the
 * canonical URL ahead of the non-Branch link. showDeepLinkContent then resets the tag queries,
 * records a launch or resume variant, and passes the URL to Companion.openDeepLink. That method
 * resolves the URL into an intent and hands it to OpenDeepLinkCallback, which launches it and
 * finishes this activity. onNewIntent stores each new intent so that the next start reads its
 * data.
 */
package com.elrito.cnet;

import app.analytics.AnalyticsEvents;
import app.analytics.TagQueryRegistry;

import app.sync.RealmApiClient;

import browser.WebBrowserIntents;

import io.branch.referral.BranchError;
import io.branch.referral.Branch;

import app.session.UserSession;

import app.shared.IntentsKt;

import app.home.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeepLinkActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Injected fields without assignment in this file; their getters throw until they are set.
     */
    public RealmApiClient mobileAPIClient;
    public UserSession userSession;


    /**
     * Static, so the Branch lambda can call it with the activity. When both keys are present,
     * $canonical_url wins and is flagged as a Branch URL; when neither key is present, nothing is
     * opened. A JSONException while reading a key is recorded and logged instead of being thrown.
     */
    public static final void handleSessionInit(
            DeepLinkActivity this$0, JSONObject referringParams, BranchError error
    ) {

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        Log.v("DeepLinkActivity",
                "initSession -> referringParams: " + referringParams + " | error: " + error
        );

        if(error == null) {
            if(referringParams != null) {
                try {
                    if(referringParams.has("$canonical_url")) {
                        this$0.showDeepLinkContent(
                                referringParams.getString("$canonical_url"), true
                        );
                    } else if(referringParams.has("+non_branch_link")) {
                        this$0.showDeepLinkContent(
                                referringParams.getString("+non_branch_link"), false
                        );
                    }
                } catch(JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e("DeepLinkActivity", "initBranchSession -> url error", e);
                }
            }
        } else {
            // On a referral error no content is opened; the code and message go to the Crashlytics
            // log and to Logcat.
            FirebaseCrashlytics.getInstance().log(
                    "initBranchSession -> Branch referral error: " + "(errorCode: " +
                    error.getErrorCode() +
                    " | message: " +
                    error.getMessage() +
                    ")"
            );

            Log.e("DeepLinkActivity",
                    "initBranchSession -> Branch referral error: " +
                    "(errorCode: " +
                    error.getErrorCode() +
                    " | message: " +
                    error.getMessage() +
                    ")"
            );
        }
    }

    public final RealmApiClient getMobileAPIClient() {
        RealmApiClient mobileAPIClient = this.mobileAPIClient;
        if(mobileAPIClient != null) {
            return mobileAPIClient;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mobileAPIClient");
        return null;
    }

    public final UserSession getUserSession() {
        UserSession userSession = this.userSession;
        if(userSession != null) {
            return userSession;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userSession");
        return null;
    }

    /**
     * A null URL returns before the tag registry is touched. Otherwise the old queries are cleared
     * and one tag is added: a registry with a secondary tag gets a Resumed variant, otherwise a
     * Launched variant. Example: a Branch URL with a secondary tag records AppResumedBranch.
     */
    public final void showDeepLinkContent(String url, boolean isBranchUrl) {
        Log.v("DeepLinkActivity",
                "showDeepLinkContent\n" +
                "  * deepLinkUrl: " +
                url + "\n" +
                "  * isBranchUrl: " +
                isBranchUrl
        );


        if(url == null) {
            return;
        }

        getTagQueryProvider().clearTagQueries();
        TagQueryRegistry.addTagQuery$default(getTagQueryProvider(), getTagQueryProvider().hasSecondaryTag()?
                (isBranchUrl?
                    AnalyticsEvents.InteractionType.AppResumedBranch:
                    AnalyticsEvents.InteractionType.AppResumedExternal
                ):
                (isBranchUrl?
                    AnalyticsEvents.InteractionType.AppLaunchedBranch:
                    AnalyticsEvents.InteractionType.AppLaunchedExternal
                ),
                null,
                null,
                null,
                14,
                null
        );

        // The session counts as new when it is invalid or still active. Example: a valid, inactive
        // session passes false, so the target is started without the splash restart.
        Companion.openDeepLink(this, url, getMobileAPIClient(),
                !getUserSession().isValidSession() || getUserSession().isActive(),
                getTagQueryProvider(),
                Boolean.FALSE
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_deep_link);
    }

    /**
     * Without setIntent, onStart would keep reading the data of the intent that first created the
     * activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.v("DeepLinkActivity", "onStart");
        final DeepLinkActivity activity = this;
        Branch.getInstance().initSession(
                (referringParams, error) -> handleSessionInit(activity, referringParams, error),
                getIntent().getData(), this
        );

    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Bits of mask select which arguments fall back to their defaults
        public static void openDeepLinkWithDefaults(
                Companion companion,
                Context context,
                String url,
                RealmApiClient mobileAPIClient,
                boolean isNewSession,
                TagQueryRegistry tagQueryProvider,
                Boolean forceBrowser,
                int mask,
                Object marker
        ) {
            companion.openDeepLink(context, url, mobileAPIClient,
                    (mask & 8) != 0 ? false : isNewSession,
                    (mask & 0x10) != 0 ? null : tagQueryProvider,
                    (mask & 0x20) != 0 ? Boolean.FALSE : forceBrowser
            );
        }

        /**
         * Context, URL and client must be non-null. The session flag and registry are captured in
         * the callback; forceBrowser goes to the intent resolver.
         */
        public final void openDeepLink(
                final Context context,
                String url,
                RealmApiClient mobileAPIClient,
                final boolean isNewSession,
                final TagQueryRegistry tagQueryProvider,
                Boolean forceBrowser
        ) {

            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(mobileAPIClient, "mobileAPIClient");

            IntentsKt.openDeepLink(context, url, mobileAPIClient, forceBrowser,
                    new OpenDeepLinkCallback(context, url, isNewSession, tagQueryProvider)
            );
        }

        /**
         * Starts the browser intent directly from the given context, with no back stack built.
         */
        public final void openInBrowser(Context context, String url) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            context.startActivity(WebBrowserIntents.INSTANCE.createIntent(context, url, null, null));
        }

    }
}
