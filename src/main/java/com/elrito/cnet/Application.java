/*
 * Application subclass that builds the dependency graph, starts the third-party SDKs, and follows
 * every activity through the lifecycle callbacks it registers on itself. onCreate sets up
 * Firebase, then calls super.onCreate, which fills the injected fields that all later steps read
 * through getters that throw when a field is unset. It then reads the layout flags, registers an
 * app-state listener, and starts the social, video and consent SDKs. The listener's start,
 * foreground and background callbacks record tag queries and visits, randomize the ad session, and
 * may restart the app through routeHome. State shared across these paths is the weak reference to
 * the current activity, the MainActivity-destroyed flag, and the static resumedDirect, isTablet
 * and isMultiPane flags.
 */
package com.elrito.cnet;

import app.ads.AdManager;

import app.analytics.ActionEvent;
import app.analytics.HeartbeatVideoTracker;
import app.analytics.ImpressionEvent;
import app.analytics.AnalyticsEvents;
import app.analytics.TagQueryRegistry;
import app.analytics.ViewEvent;
import app.analytics.VisitTracker;

import app.sync.RealmApiClient;

import base.BaseApplication;

import browser.WebBrowserIntents;

import compat.ConsentManager;

import consent.ConsentInitializer;

import consentdata.ConsentStatus;

import androidx.multidex.MultiDex;

import ads.googledfp.SessionSelector;

import app.di2.AppComponent;
import app.di2.AppComponents;

import app.inject.Injector;

import app.lifecycle.logging.AppStateObserver;

import app.content.module.RealmModule;

import app.newsfilter.NewsFilterContext;

import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.tweetui.TweetUi;

import app.session.UserSession;

import app.settings2.SettingsStore;

import app.shared.RestartActivityKt;

import app.zalmeren.ZalmeRen;

import tracking.ContextData;
import tracking.TrackingContext;


import app.fullscreen.UVPWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.galsavio.android.uvp.player.dao.ApplicationData;
import com.elrito.cnet.services.pushnotifications.urbanairship.AutoPilot;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.urbanairship.UAirship;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public final class Application extends BaseApplication implements android.app.Application.ActivityLifecycleCallbacks {

    /**
     * isMultiPane and isTablet are read from boolean resources in onCreate, so they are false
     * until then and are shared by the whole process.
     */
    public static boolean isMultiPane;
    public static boolean isTablet;
    /**
     * Set on each foreground from the registry's tag types; Companion.takeResumedDirect reads it
     * and clears it.
     */
    public static boolean resumedDirect;
    /**
     * True from MainActivity's destruction until a MainActivity is created again; while true,
     * onBackground leaves the session state alone.
     */
    public boolean mainActivityDestroyed;
    /**
     * Assigned by applicationInjector; getApplicationComponent throws until that has run.
     */
    public AppComponent applicationComponent;
    /**
     * Nothing in this file assigns these injected fields; each getter below throws an
     * uninitialized-property exception rather than return null.
     */
    public AdManager adManager;
    public SessionSelector dfpAdSession;
    public NewsFilterContext newsFilterContext;
    public RealmApiClient mobileApiClient;
    public ZalmeRen newsTaskGroup;
    public TagQueryRegistry tagQueryProvider;
    public TrackingContext trackingContext;
    public UserSession userSession;
    public SettingsStore settingsContext;
    public VisitTracker omnitureSession;
    /**
     * Set on activity created, started and resumed, and cleared on pause, so between a pause and
     * the next resume it is null and routeHome and enforcePortraitOrientation do nothing.
     */
    private WeakReference<Activity> currentActivity;
    public static final Companion Companion = new Companion(null);

    /**
     * Builds the component with a RealmModule tied to this application, stores it, and returns
     * that same component as the injector.
     */
    @Override
    public Injector<? extends BaseApplication> applicationInjector() {
        Log.v("CNET::Application", "applicationInjector");
        setApplicationComponent(AppComponents.builder().application(Application.this).realmModule(new RealmModule(this)).build());
        return Application.this.getApplicationComponent();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Requests orientation value 1 only when all four checks pass: not multi-pane, an activity is
     * current, its requested orientation is not already 1, and appSessionNew returns false. An
     * IllegalStateException is recorded to Crashlytics instead of being rethrown.
     */
    public final void enforcePortraitOrientation() {
        try {
            Activity activity = currentActivity != null ? (Activity)currentActivity.get() : null;
            if(!isMultiPane &&
                    activity != null &&
                    activity.getRequestedOrientation() != 1 &&
                    !getUserSession().appSessionNew()) {
                activity.setRequestedOrientation(1);
            }
        } catch(IllegalStateException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns the field when set; otherwise the Kotlin intrinsic always throws, so the following
     * return null is never reached. The getters below follow the same pattern.
     */
    public final AdManager getAdManager() {
        AdManager adManager = this.adManager;
        if(adManager != null) {
            return adManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adManager");
        return null;
    }

    public final AppComponent getApplicationComponent() {
        AppComponent applicationComponent = this.applicationComponent;
        if(applicationComponent != null) {
            return applicationComponent;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationComponent");
        return null;
    }

    /**
     * Null when no reference is held, for example after a pause, or when the activity has already
     * been garbage collected.
     */
    public final Activity getCurrentActivity() {
        return
        currentActivity == null?
        null:
        (Activity) currentActivity.get();
    }

    public final SessionSelector getDfpAdSession() {
        SessionSelector dfpAdSession = this.dfpAdSession;
        if(dfpAdSession != null) {
            return dfpAdSession;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dfpAdSession");
        return null;
    }

    public final NewsFilterContext getNewsFilterContext() {
        NewsFilterContext newsFilterContext = this.newsFilterContext;
        if(newsFilterContext != null) {
            return newsFilterContext;
        }
        Intrinsics.throwUninitializedPropertyAccessException("newsFilterContext");
        return null;
    }

    public final ZalmeRen getNewsTaskGroup() {
        ZalmeRen newsTaskGroup = this.newsTaskGroup;
        if(newsTaskGroup != null) {
            return newsTaskGroup;
        }
        Intrinsics.throwUninitializedPropertyAccessException("newsTaskGroup");
        return null;
    }

    public final VisitTracker getOmnitureSession() {
        VisitTracker omnitureSession = this.omnitureSession;
        if(omnitureSession != null) {
            return omnitureSession;
        }
        Intrinsics.throwUninitializedPropertyAccessException("omnitureSession");
        return null;
    }

    public final SettingsStore getSettingsContext() {
        SettingsStore settingsContext = this.settingsContext;
        if(settingsContext != null) {
            return settingsContext;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingsContext");
        return null;
    }

    public final TagQueryRegistry getTagQueryProvider() {
        TagQueryRegistry tagQueryProvider = this.tagQueryProvider;
        if(tagQueryProvider != null) {
            return tagQueryProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tagQueryProvider");
        return null;
    }

    public final TrackingContext getTrackingContext() {
        TrackingContext trackingContext = this.trackingContext;
        if(trackingContext != null) {
            return trackingContext;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackingContext");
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
     * Restarts from the current activity and passes the tag registry along; with no current
     * activity, nothing happens.
     */
    public final void routeHome(TagQueryRegistry tagQueryProvider) {
        WeakReference<Activity> reference = currentActivity;
        if(reference != null) {
            Activity activity = reference.get();
            if(activity != null) {
                RestartActivityKt.restartApp$default(activity, null, tagQueryProvider, 1, null);
            }
        }
    }

    /**
     * Registers a single listener on the shared AppStateObserver instance; each callback reads the
     * injected fields, so this must run after injection.
     */
    public final void initAppStateObserver() {
        Log.v("CNET::Application", "initAppStateObserver");
        AppStateObserver.Companion.getInstance(this).addListener(new AppStateObserver.Listener() {
            @Override
            public void onBackground(android.app.Application application) {
                Intrinsics.checkNotNullParameter(application, "application");
                Application.this.getTrackingContext().track(ViewEvent.class);
                Application.this.getTagQueryProvider().clearTagQueries();
                if(!Application.isMainActivityDestroyed(Application.this)) {
                    Application.this.getUserSession().setSessionAppCreated();
                    Application.this.getUserSession().setSessionActive(false);
                }
            }

            @Override
            public void onForeground(android.app.Application application) {
                Intrinsics.checkNotNullParameter(application, "application");
                if(Application.this.getUserSession().isSessionStartPending()) {
                    TagQueryRegistry.addTagQuery$default(Application.this.getTagQueryProvider(), AnalyticsEvents.InteractionType.AppResumedNotification, null, null, null, 14, null);
                } else {
                    TagQueryRegistry.addTagQuery$default(Application.this.getTagQueryProvider(), AnalyticsEvents.InteractionType.AppResumedDirect, null, null, null, 14, null);
                }
                // Checks every tag type in the registry, not only the one just added.
                Application.setResumedDirect(Application.this.getTagQueryProvider().getTagTypes().contains(AnalyticsEvents.InteractionType.AppResumedDirect));

                // Records the visit, then merges the visit parameters into the tracking context
                // data when that data exists.
                Application.this.getOmnitureSession().recordVisit();
                ContextData contextData = Application.this.getTrackingContext().getContextData();
                if(contextData != null) {
                    contextData.merge(Application.this.getOmnitureSession().buildVisitParams());
                }

                Application.this.getDfpAdSession().randomize();
                // A new user session refreshes the news filter and resets the page-view count.
                boolean refreshNews = Application.this.getUserSession().isNewUserSession();
                if(refreshNews) {
                    Application.this.getNewsFilterContext().refresh();
                    Application.this.getUserSession().resetPageViews();
                }
                // This is read before resetAppSessionCreatedAt below, so it sees the session as it
                // was on return. Because && short-circuits, once isNewSession returns true the
                // other two calls are skipped.
                boolean useRouteHome = !Application.this.getUserSession().isNewSession() && !Application.this.getUserSession().isValidSession() && !Application.this.getUserSession().isSessionStartPending();

                Application.this.getUserSession().resetAppSessionCreatedAt();
                // Restarting takes precedence over the news task. Example: the session is not new,
                // not valid and not pending, so the app restarts and the news task is skipped even
                // when refreshNews is true.
                if(useRouteHome) {
                    Application.this.routeHome(Application.this.getTagQueryProvider());
                } else if(refreshNews) {
                    Application.this.getNewsTaskGroup().start(null, null);
                }
            }

            @Override
            public void onStarted(android.app.Application application) {
                Intrinsics.checkNotNullParameter(application, "application");
                Application.this.getUserSession().resetAppSessionCreatedAt();
                if(Application.this.getUserSession().isSessionStartPending()) {
                    TagQueryRegistry.addTagQuery$default(Application.this.getTagQueryProvider(), AnalyticsEvents.InteractionType.AppLaunchedNotification, null, null, null, 14, null);
                } else {
                    TagQueryRegistry.addTagQuery$default(Application.this.getTagQueryProvider(), AnalyticsEvents.InteractionType.AppLaunchedDirect, null, null, null, 14, null);
                }

                Application.this.getOmnitureSession().recordVisit();
                ContextData contextData = Application.this.getTrackingContext().getContextData();
                if(contextData != null) {
                    contextData.merge(Application.this.getOmnitureSession().buildVisitParams());
                }

                Application.this.getDfpAdSession().randomize();
                Application.this.getNewsFilterContext().refresh();
            }
        });
    }

    /**
     * Initializes the Twitter SDK on the calling thread, then gets the TweetUi instance on a new
     * plain thread so onCreate does not wait for it.
     */
    public final void initSdkConfig() {
        Twitter.initialize((new TwitterConfig.Builder(this)).logger(new DefaultLogger(Log.ERROR)).twitterAuthConfig(new TwitterAuthConfig("YOUR_CONSUMER_KEY", "YOUR_CONSUMER_SECRET")).debug(false).build());
        (new Thread(() -> startBackgroundInit())).start();
    }

    /**
     * Hands the player wrapper the heartbeat tracker class and two Kotlin callbacks, one to fill
     * player metadata and one to open links.
     */
    public final void initVideoPlayer() {
        Log.v("CNET::Application", "initVideoPlayer");
        // Fills the player's device and app metadata
        final class MetadataSetup extends Lambda implements Function1 {
            public MetadataSetup() {
                super(1);
            }

            /**
             * Writes device, hardware, OS name, OS release, CPU architecture, package name, app
             * label and build string into the numbered metadata slots of the ApplicationData it
             * receives.
             */
            public final void setup(ApplicationData it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Context context = Application.this;
                it.setMetadata(105, Build.DEVICE);
                it.setMetadata(106, Build.HARDWARE);
                it.setMetadata(107, "Android");
                it.setMetadata(108, Build.VERSION.RELEASE);
                it.setMetadata(109, System.getProperty("os.arch"));
                it.setMetadata(114, "com.elrito.cnet");
                it.setMetadata(116, context.getString(context.getApplicationInfo().labelRes));
                it.setMetadata(115, "4.9.3 (4387)");
            }

            @Override
            public Object invoke(Object data) {
                setup((ApplicationData) data);
                return Unit.INSTANCE;
            }
        }
        // Opens a link from the player in the browser
        final class LinkOpener extends Lambda implements Function2 {
            public LinkOpener() {
                super(2);
            }

            /**
             * Both strings must be non-null; the page opens with the title and a null third
             * argument.
             */
            public final void open(String url, String title) {
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(title, "title");
                WebBrowserIntents.INSTANCE.openPage(Application.this, url, null, title);
            }

            @Override
            public Object invoke(Object url, Object title) {
                open((String) url, (String) title);
                return Unit.INSTANCE;
            }
        }
        UVPWrapper.INSTANCE.init(this, false, HeartbeatVideoTracker.class, new MetadataSetup(), new LinkOpener());
    }

    /**
     * The theme is applied again on every activity creation. The reference is stored before
     * enforcePortraitOrientation runs because that method reads currentActivity.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        getSettingsContext().applyTheme(getSettingsContext().getThemeMode());
        if(activity instanceof MainActivity) {
            mainActivityDestroyed = false;
        }

        currentActivity = new WeakReference(activity);
        enforcePortraitOrientation();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if(activity instanceof MainActivity) {
            mainActivityDestroyed = true;
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = null;
        getTrackingContext().track(ImpressionEvent.class);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = new WeakReference(activity);
        getTrackingContext().track(ActionEvent.class);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = new WeakReference(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onCreate() {
        // Remote Config, which the object graph reads, belongs to the default Firebase app.
        FirebaseApp.initializeApp(this);
        // super.onCreate injects settingsContext, so the theme is applied after it.
        super.onCreate();
        // Theme is applied to the application here; onActivityCreated applies it again for each
        // activity.
        getSettingsContext().applyTheme(getSettingsContext().getThemeMode());
        StringCompanionObject sc = StringCompanionObject.INSTANCE;
        // Formats the version, build number, density in dpi and density scale for the log;
        // Arrays.copyOf only copies the four-element array.
        String buildInfo = String.format("CNET v%s (%d) | screen density: %d (%.2f)", Arrays.copyOf(new Object[]{"4.9.3", Integer.valueOf(4387), Integer.valueOf(getResources().getDisplayMetrics().densityDpi), Float.valueOf(getResources().getDisplayMetrics().density)}, 4));
        Intrinsics.checkNotNullExpressionValue(buildInfo, "format(format, *args)");
        Log.v("Build info", buildInfo);
        // The same AutoPilot instance builds the Airship config and is passed to takeOff as the
        // callback.
        AutoPilot autoPilot = new AutoPilot();
        UAirship.takeOff(this, autoPilot.createAirshipConfigOptions(this), autoPilot);
        // The layout flags are read before the observer and the activity callbacks are registered,
        // so those callbacks see their final values.
        isTablet = getResources().getBoolean(R.bool.isTablet);
        isMultiPane = getResources().getBoolean(R.bool.isMultiPane);
        initAppStateObserver();
        initSdkConfig();
        initVideoPlayer();
        registerActivityLifecycleCallbacks(this);
        ConsentManager.setEnabled(true);
        // onResult only checks that the status is non-null; the status is not used otherwise.
        ConsentInitializer.initialize(this, result -> onResult(result));
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Low-memory pressure drops every ad cache but keeps the AdManager itself.
        getAdManager().clearAllCaches();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Unsubscribes the video player events, then destroys all ads.
        UVPWrapper.INSTANCE.unsubscribeEvents();
        getAdManager().destroyAll();
    }

    /**
     * Static accessor that lets the anonymous listener read the instance flag.
     */
    public static final boolean isMainActivityDestroyed(Application application) {
        return application.mainActivityDestroyed;
    }

    public static final boolean isResumedDirect() {
        return resumedDirect;
    }

    public static final void setResumedDirect(boolean value) {
        resumedDirect = value;
    }

    public static final boolean isMultiPane() {
        return isMultiPane;
    }

    public static final boolean isTablet() {
        return isTablet;
    }

    public static final void onResult(ConsentStatus result) {
        Intrinsics.checkNotNullParameter(result, "it");
    }

    public static final void startBackgroundInit() {
        TweetUi.getInstance();
    }

    /**
     * Rejects null, so once applicationInjector has run the component can no longer be set back to
     * null through this setter.
     */
    public final void setApplicationComponent(AppComponent applicationComponent) {
        Intrinsics.checkNotNullParameter(applicationComponent, "<set-?>");
        this.applicationComponent = applicationComponent;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Returns the flag and clears it
        public final boolean takeResumedDirect() {
            boolean result = Application.isResumedDirect();
            Application.setResumedDirect(false);
            return result;
        }

        public final boolean isMultiPane() {
            return Application.isMultiPane();
        }

        public final boolean isTablet() {
            return Application.isTablet();
        }

    }
}
