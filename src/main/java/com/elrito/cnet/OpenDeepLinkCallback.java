/*
 * Kotlin Function1 that receives the intent resolved for a deep link, launches it on top of a back
 * stack chosen from the session state and the context type, and finishes the DeepLinkActivity when
 * that activity is the context. A null intent falls back to a browser intent for the same URL. A
 * new session places the target behind a restarted splash screen; otherwise an application context
 * gets MainActivity as parent, and any other context starts the intent directly.
 */
package com.elrito.cnet;

import app.analytics.AnalyticsEvents;
import app.analytics.TagQueryRegistry;

import browser.WebBrowserIntents;

import androidx.core.app.TaskStackBuilder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenDeepLinkCallback extends Lambda implements Function1 {
    /**
     * Captured from openDeepLink and only read afterwards; tagQueryProvider may be null.
     */
    public final Context context;
    public final String url;
    public final boolean isNewSession;
    public final TagQueryRegistry tagQueryProvider;

    public OpenDeepLinkCallback(Context context, String url, boolean isNewSession, TagQueryRegistry tagQueryProvider) {
        super(1);
        this.context = context;
        this.url = url;
        this.isNewSession = isNewSession;
        this.tagQueryProvider = tagQueryProvider;
    }

    /**
     * mainIntent is used only in the application-context branch, and splashIntent only in the
     * new-session branch.
     */
    public final void onIntentResolved(Intent intent) {
        // Falls back to opening the url in the browser
        if(intent == null) {
            intent = WebBrowserIntents.INSTANCE.createIntent(context, url, null, null);
        }
        Intent splashIntent = new Intent(context, SplashActivity.class);
        Intent mainIntent = new Intent(context, MainActivity.class);
        Log.v("DeepLinkActivity", "isNewSession -> " + isNewSession);
        if(isNewSession) {
            TaskStackBuilder builder = TaskStackBuilder.create(context);
            TagQueryRegistry provider = tagQueryProvider;
            if(provider != null) {
                // The BackTimeout tag is added only when a registry was supplied.
                TagQueryRegistry.addTagQuery$default(provider, AnalyticsEvents.InteractionType.BackTimeout, null, null, null, 14, null);
            }
            // makeRestartActivityTask makes the splash activity the root of a fresh task, so going
            // back from the target leads to the splash screen.
            builder.addNextIntentWithParentStack(Intent.makeRestartActivityTask(splashIntent.getComponent()));
            builder.addNextIntent(intent);
            builder.startActivities();
        } else {
            Context currentContext = context;
            // An application context has no activity to stack on, so MainActivity and its parents
            // are placed beneath the target.
            if(currentContext instanceof Application) {
                TaskStackBuilder builder = TaskStackBuilder.create(currentContext);
                builder.addNextIntentWithParentStack(mainIntent);
                builder.addNextIntent(intent);
                builder.startActivities();
            } else {
                currentContext.startActivity(intent);
            }
        }
        Context currentContext = context;
        // The activity is finished only when the context is a DeepLinkActivity, after the launch
        // on every path.
        if(currentContext instanceof DeepLinkActivity) {
            ((DeepLinkActivity) currentContext).finish();
        }
    }

    @Override
    public Object invoke(Object intent) {
        onIntentResolved((Intent) intent);
        return Unit.INSTANCE;
    }
}
