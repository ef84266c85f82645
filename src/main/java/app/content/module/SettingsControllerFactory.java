package app.content.module;

import app.auth3.UserAuthService;
import app.session.UserContext;
import app.settings2.SettingsContext;
import app.settings2.SettingsController;
import com.elrito.cnet.sections.settings.SettingsActivity;
import consent.ConsentManagement;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tracking.TrackingContext;

/**
 * Factory for SettingsController. Every get() resolves all six providers before building,
 * including a new ConsentManagement if that binding is unscoped.
 */
public final class SettingsControllerFactory implements Factory<SettingsController> {
    public final SettingsModule module;

    public final Provider<SettingsActivity> activityProvider;

    public final Provider<SettingsContext> settingsContextProvider;

    public final Provider<UserContext> userContextProvider;

    public final Provider<UserAuthService> userAuthServiceProvider;

    public final Provider<TrackingContext> trackingContextProvider;

    public final Provider<ConsentManagement> consentManagementProvider;

    public SettingsControllerFactory(SettingsModule module,
            Provider<SettingsActivity> activityProvider,
            Provider<SettingsContext> settingsContextProvider,
            Provider<UserContext> userContextProvider,
            Provider<UserAuthService> userAuthServiceProvider,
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
    public SettingsController get() {
        // Providers resolve in parameter order: activity, settings, user context, auth, tracking,
        // consent management. Reordering changes which dependency is created first.
        return provideSettingsController(module, activityProvider.get(), settingsContextProvider.get(), userContextProvider.get(), userAuthServiceProvider.get(), trackingContextProvider.get(), consentManagementProvider.get());
    }

    /**
     * Throws NullPointerException if newSettingsController returns null.
     */
    public static SettingsController provideSettingsController(SettingsModule instance,
            SettingsActivity activity, SettingsContext settingsContext, UserContext userContext,
            UserAuthService userAuthService, TrackingContext trackingContext,
            ConsentManagement consentManagement) {
        return Preconditions.checkNotNullFromProvides(instance.newSettingsController(activity, settingsContext, userContext, userAuthService, trackingContext, consentManagement));
    }
}
