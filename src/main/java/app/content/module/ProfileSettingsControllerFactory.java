/*
 * Creates the ProfileMenuBuilder for a ProfileSettingsActivity by gathering the activity, a
 * RemoteConfigContext, a UserContext, an AuthService and a TrackingContext and passing them, in
 * that order, to ProfileSettingsModule.createProfileSettingsController. The instance method get()
 * pulls each value from its provider, while the static provideProfileSettingsController takes
 * values already resolved, so it can be called without providers. Every get() yields a new
 * ProfileMenuBuilder, since the module constructs one per call and this class stores none.
 */
package app.content.module;

import app.auth3.AuthService;
import app.session.UserContext;
import app.settings2.ProfileMenuBuilder;
import com.elrito.cnet.sections.settings.profile.ProfileSettingsActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import remoteconfig.RemoteConfigContext;
import tracking.TrackingContext;

/**
 * Factory for ProfileMenuBuilder. On every get() it resolves all five providers before the
 * module runs, so any provider that builds eagerly does its work first.
 */
public final class ProfileSettingsControllerFactory implements Factory<ProfileMenuBuilder> {
    public final ProfileSettingsModule module;

    public final Provider<ProfileSettingsActivity> activityProvider;

    public final Provider<RemoteConfigContext> remoteConfigContextProvider;

    public final Provider<UserContext> userContextProvider;

    public final Provider<AuthService> userAuthServiceProvider;

    public final Provider<TrackingContext> trackingContextProvider;

    /**
     * Only stores the references; no provider is called until get().
     */
    public ProfileSettingsControllerFactory(ProfileSettingsModule module,
            Provider<ProfileSettingsActivity> activityProvider,
            Provider<RemoteConfigContext> remoteConfigContextProvider,
            Provider<UserContext> userContextProvider,
            Provider<AuthService> userAuthServiceProvider,
            Provider<TrackingContext> trackingContextProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.remoteConfigContextProvider = remoteConfigContextProvider;
        this.userContextProvider = userContextProvider;
        this.userAuthServiceProvider = userAuthServiceProvider;
        this.trackingContextProvider = trackingContextProvider;
    }

    @Override
    public ProfileMenuBuilder get() {
        // Arguments are evaluated left to right, so the providers are asked in field order:
        // activity, remote config, user context, auth service, tracking. An exception from any of
        // them stops the build before the module is called.
        return provideProfileSettingsController(module, activityProvider.get(), remoteConfigContextProvider.get(), userContextProvider.get(), userAuthServiceProvider.get(), trackingContextProvider.get());
    }

    public static ProfileMenuBuilder provideProfileSettingsController(
            ProfileSettingsModule instance, ProfileSettingsActivity activity,
            RemoteConfigContext remoteConfigContext, UserContext userContext,
            AuthService userAuthService, TrackingContext trackingContext) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.createProfileSettingsController(activity, remoteConfigContext, userContext, userAuthService, trackingContext));
    }
}
