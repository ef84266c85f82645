/*
 * Configures the Airship push SDK once it reports ready. It fills its four public service fields
 * through the app's dependency component, routes the external-URL and deep-link actions to one
 * UrlAction, and attaches notification, push and channel listeners. createAirshipConfigOptions
 * supplies the SDK configuration: either the library default, or one built from default properties
 * with the production flag taken from the BETA constant. Each getter throws Kotlin's
 * uninitialized-property exception while its field is null, so the listener steps in
 * onAirshipReady depend on injection having set every field first.
 */
package com.elrito.cnet.services.pushnotifications.urbanairship;

import android.content.Context;
import android.util.Log;

import com.elrito.cnet.Application;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;
import com.urbanairship.actions.ActionRegistry;

import app.home.AppConstants;

import app.di2.AppComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import listeners.PushListener;
import listeners.UdsListener;
import listeners.UserSessionListener;

import multiplatform.uds.cnet.UDS;

import push.PushNotificationContext;

import app.session.UserSession;

import app.settings2.SettingsStore;

public final class AutoPilot extends Autopilot {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final String LOG_TAG = "AutoPilot";
    /**
     * These are set by applicationComponent.inject(this) in onAirshipReady and are read only
     * through the getters below within this class.
     */
    public PushNotificationContext pushNotificationContext;
    public SettingsStore settingsContext;
    public UserSession userSession;
    public UDS uds;

    @Override
    public void onAirshipReady(UAirship airship) {
        Intrinsics.checkNotNullParameter(airship, "airship");
        Log.v(LOG_TAG, "onAirshipReady -> airship: " + airship);
        Application application = null;
        Context context = UAirship.getApplicationContext();
        // The cast and injection happen only when the application context is this app's
        // Application and its component is non-null. Otherwise the fields stay null and the first
        // getter call below throws.
        if (context instanceof Application) {
            application = (Application) context;
        }
        if (application != null) {
            AppComponent applicationComponent = application.getApplicationComponent();
            if (applicationComponent != null) {
                applicationComponent.inject(this);
            }
        }
        // External URLs and deep links are both handled by the same action
        UrlAction urlAction =
            new UrlAction();
        // One UrlAction instance serves both registry entries, and an entry missing from the
        // registry is skipped rather than failing.
        ActionRegistry externalUrlRegistry = airship.getActionRegistry();
        ActionRegistry.Entry externalUrlEntry = externalUrlRegistry.getEntry("open_external_url_action");
        if (externalUrlEntry != null) {
            externalUrlEntry.setDefaultAction(urlAction);
        }
        ActionRegistry deepLinkRegistry = airship.getActionRegistry();
        ActionRegistry.Entry deepLinkEntry = deepLinkRegistry.getEntry("deep_link_action");
        if (deepLinkEntry != null) {
            deepLinkEntry.setDefaultAction(urlAction);
        }
        // Notifications are turned on or off from the stored setting each time the SDK becomes
        // ready, not only on first install.
        airship.getPushManager().setUserNotificationsEnabled(getSettingsContext().getPushNotificationsEnabled());
        airship.getPushManager().setNotificationListener(new UserSessionListener(getUserSession()));
        airship.getPushManager().addPushListener(new PushListener());
        airship.getChannel().addChannelListener(new UdsListener(getUds()));
        getPushNotificationContext().initialize();
    }

    @Override
    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Log.v(LOG_TAG, "createAirshipConfigOptions");
        if (AppConstants.USE_DEFAULT_AIRSHIP_CONFIG) {
            return super.createAirshipConfigOptions(context);
        }
        AirshipConfigOptions.Builder builder = new AirshipConfigOptions.Builder();
        // Default properties are loaded from the context first, and then only the production flag
        // is overridden with BETA's value.
        builder.applyDefaultProperties(context);
        Boolean beta = AppConstants.BETA;
        // BETA is a boxed Boolean, so a null value fails here with a named message instead of an
        // unboxing NullPointerException at setInProduction.
        Intrinsics.checkNotNullExpressionValue(beta, "BETA");
        builder.setInProduction(beta);
        AirshipConfigOptions options = builder.build();
        return options;
    }

    public final PushNotificationContext getPushNotificationContext() {
        PushNotificationContext value = this.pushNotificationContext;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pushNotificationContext");
        // This line never runs because the call above always throws; the return exists only
        // because the method must return a value.
        return null;
    }

    public final SettingsStore getSettingsContext() {
        SettingsStore settingsStore = this.settingsContext;
        if (settingsStore != null) {
            return settingsStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingsContext");
        return null;
    }

    public final UDS getUds() {
        UDS value = this.uds;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uds");
        return null;
    }

    public final UserSession getUserSession() {
        UserSession value = this.userSession;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userSession");
        return null;
    }

    /**
     * Has no members, and the marker-taking constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion( DefaultConstructorMarker marker ) {
            this();
        }
    }
}
