/*
 * Produces SettingsScreenModels for a SettingsActivity from six values: the activity, a
 * SettingsStore, a UserContext, an AuthService, a TrackingContext and a ConsentManagement. get()
 * pulls each from its provider and the static provideSettingsController passes them unchanged to
 * SettingsModule.newSettingsController, which builds a fresh SettingsScreenModels per call. The
 * static method takes resolved values, so it can be called without any providers.
 */
package app.content.module;

import app.auth3.AuthService;
import app.session.UserContext;
import app.settings2.SettingsStore;
import app.settings2.SettingsScreenModels;
import com.elrito.cnet.sections.settings.SettingsActivity;
import consent.ConsentManagement;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tracking.TrackingContext;

/**
 * Factory for SettingsScreenModels. Every get() resolves all six providers before building,
 * including a new ConsentManagement if that binding is unscoped.
 */
public final class SettingsControllerFactory implements Factory<SettingsScreenModels> {
    public final SettingsModule module;

    public final Provider<SettingsActivity> activityProvider;

    public final Provider<SettingsStore> settingsContextProvider;

    public final Provider<UserContext> userContextProvider;

    public final Provider<AuthService> userAuthServiceProvider;

    public final Provider<TrackingContext> trackingContextProvider;

    public final Provider<ConsentManagement> consentManagementProvider;

    /**
     * Only stores the seven references; no provider is called until get().
     */
    public SettingsControllerFactory(SettingsModule module,
            Provider<SettingsActivity> activityProvider,
            Provider<SettingsStore> settingsContextProvider,
            Provider<UserContext> userContextProvider,
            Provider<AuthService> userAuthServiceProvider,
            Provider<TrackingContext> trackingContextProvider,
            Provider<ConsentManagement> consentManagementProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.settingsContextProvider = settingsContextProvider;
        this.userContextProvider = userContextProvider;
        this.userAuthServiceProvider = userAuthServiceProvider;
        this.trackingContextProvider = trackingContextProvider;
        this.consentManagementProvider = consentManagementProvider;
    }

    @Override
    public SettingsScreenModels get() {
        // Java evaluates these arguments left to right, so the providers run in field order and
        // consentManagementProvider runs last; an exception from any one leaves the module
        // uncalled and nothing built.
        return provideSettingsController(module, activityProvider.get(), settingsContextProvider.get(), userContextProvider.get(), userAuthServiceProvider.get(), trackingContextProvider.get(), consentManagementProvider.get());
    }

    public static SettingsScreenModels provideSettingsController(SettingsModule instance,
            SettingsActivity activity, SettingsStore settingsContext, UserContext userContext,
            AuthService userAuthService, TrackingContext trackingContext,
            ConsentManagement consentManagement) {
        // Throws a NullPointerException if newSettingsController returns null.
        return Preconditions.checkNotNullFromProvides(instance.newSettingsController(activity, settingsContext, userContext, userAuthService, trackingContext, consentManagement));
    }
}
