/*
 * Plain constructors for session, authentication and UDS-related bindings. Most methods check
 * their arguments and build a new object on each call. provideSessionAuth defers the AuthService
 * and UDS lookups by wrapping their providers. provideSessionTimer turns two AppConstants numbers
 * into the timeouts for UserSession.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;

import apiclient.ServiceClient;

import app.auth3.FeatureFlags;
import app.auth3.LegacyFirebaseClient;
import app.auth3.UdsUserAuthService;
import app.auth3.AuthService;
import app.content2.ContentViewTracker;
import app.home.AppConstants;
import app.session.UserAuthDelegate;
import app.session.UserContext;
import app.session.UserSession;

import com.belreren.services.bookmarks.Bookmarks;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import app.migration.Migrator;

import multiplatform.uds.cnet.UDS;

import remoteconfig.RemoteConfigContext;

import tracking.TrackingContext;

public final class ServiceModule
{
    public final Bookmarks provideBookmarks() {
        // A new Bookmarks is built on every call.
        return new Bookmarks();
    }
    
    public final LegacyFirebaseClient provideLegacyFirebaseClient(final Migrator migrator) {
        Intrinsics.checkNotNullParameter(migrator, "migrator");
        // isFlagOff() is read at each call and passed on as a plain boolean.
        return new LegacyFirebaseClient(migrator, FeatureFlags.INSTANCE.isFlagOff());
    }
    
    public final SharedPreferences provideSessionPreferences(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE. Android returns the same SharedPreferences instance for
        // the same name within a process, so other code opening user_session shares this data.
        final SharedPreferences sharedPreferences = context.getSharedPreferences("user_session", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026n\", Context.MODE_PRIVATE)");
        return sharedPreferences;
    }
    
    public final ContentViewTracker provideUdsWrapper(final UDS uds) {
        Intrinsics.checkNotNullParameter(uds, "uds");
        // Each call wraps the given UDS in a new ContentViewTracker.
        return new ContentViewTracker(uds);
    }
    
    public final AuthService provideUserAuthService(final Context context, final UDS uds, final ServiceClient serviceClient, final LegacyFirebaseClient legacyFirebaseClient) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uds, "uds");
        Intrinsics.checkNotNullParameter(serviceClient, "apigeeClient");
        Intrinsics.checkNotNullParameter(legacyFirebaseClient, "legacyFirebaseClient");
        // Exposes the UDS-backed implementation as AuthService; the auth delegate is built
        // from context on each call.
        return new UdsUserAuthService(uds, serviceClient, legacyFirebaseClient, new UserAuthDelegate(context));
    }
    
    /**
     * DoubleCheck.lazy turns each provider into a Lazy that calls get() at most once, on first
     * use, and caches the result. So this method does not create AuthService or UDS itself.
     */
    public final UserContext provideSessionAuth(final Context context, final Provider<AuthService> userAuthServiceProvider, final Provider<UDS> udsProvider, final RemoteConfigContext remoteConfigContext, final TrackingContext trackingContext) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userAuthServiceProvider, "userAuthServiceProvider");
        Intrinsics.checkNotNullParameter(udsProvider, "udsProvider");
        Intrinsics.checkNotNullParameter(remoteConfigContext, "remoteConfigContext");
        Intrinsics.checkNotNullParameter(trackingContext, "trackingContext");
        return new UserContext(context, dagger.internal.DoubleCheck.lazy(userAuthServiceProvider), dagger.internal.DoubleCheck.lazy(udsProvider), trackingContext);
    }
    
    public final UserSession provideSessionTimer(final SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        // dayCacheSeconds becomes the session timeout and shortCacheSeconds the app session
        // timeout. Both go through longValue, which drops any fractional part.
        final Number dayCacheSeconds = AppConstants.dayCacheSeconds;
        Intrinsics.checkNotNullExpressionValue(dayCacheSeconds, "SESSION_TIMEOUT");
        final long sessionTimeout = dayCacheSeconds.longValue();
        final Number shortCacheSeconds = AppConstants.shortCacheSeconds;
        Intrinsics.checkNotNullExpressionValue(shortCacheSeconds, "APP_SESSION_TIMEOUT");
        final long appSessionTimeout = shortCacheSeconds.longValue();
        return new UserSession(sharedPreferences, sessionTimeout, appSessionTimeout);
    }
}
