/*
 * Builds a UserContext through ServiceModule.provideSessionAuth from a Context, a
 * RemoteConfigContext, a TrackingContext and two providers, one for AuthService and one for UDS.
 * get() resolves the context, remote config and tracking values but forwards the other two as
 * providers, and the static provideUserContext keeps that split, so anyone calling it directly
 * must pass providers for those two. create() just calls the constructor, and nothing is cached,
 * so each get() asks the module again.
 */
package app.content.module;

import android.content.Context;
import app.auth3.AuthService;
import app.session.UserContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import multiplatform.uds.cnet.UDS;
import remoteconfig.RemoteConfigContext;
import tracking.TrackingContext;

public final class UserContextFactory implements Factory<UserContext> {
    public final ServiceModule module;

    public final Provider<Context> contextProvider;

    /**
     * This and udsProvider are carried as providers all the way into the module; this class never
     * calls get() on either.
     */
    public final Provider<AuthService> userAuthServiceProvider;

    public final Provider<UDS> udsProvider;

    public final Provider<RemoteConfigContext> remoteConfigContextProvider;

    public final Provider<TrackingContext> trackingContextProvider;

    public UserContextFactory(ServiceModule module, Provider<Context> contextProvider,
            Provider<AuthService> userAuthServiceProvider, Provider<UDS> udsProvider,
            Provider<RemoteConfigContext> remoteConfigContextProvider,
            Provider<TrackingContext> trackingContextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.userAuthServiceProvider = userAuthServiceProvider;
        this.udsProvider = udsProvider;
        this.remoteConfigContextProvider = remoteConfigContextProvider;
        this.trackingContextProvider = trackingContextProvider;
    }

    @Override
    public UserContext get() {
        // AuthService and UDS are passed as providers, not instances, so neither is created
        // here. The module decides when, or whether, to resolve them. Calling get() on them here
        // would create them eagerly every time a UserContext is built.
        return provideUserContext(module, contextProvider.get(), userAuthServiceProvider, udsProvider, remoteConfigContextProvider.get(), trackingContextProvider.get());
    }

    public static UserContextFactory create(ServiceModule module,
            Provider<Context> contextProvider, Provider<AuthService> userAuthServiceProvider,
            Provider<UDS> udsProvider, Provider<RemoteConfigContext> remoteConfigContextProvider,
            Provider<TrackingContext> trackingContextProvider) {
        return new UserContextFactory(module, contextProvider, userAuthServiceProvider, udsProvider, remoteConfigContextProvider, trackingContextProvider);
    }

    public static UserContext provideUserContext(ServiceModule instance, Context context,
            Provider<AuthService> userAuthServiceProvider, Provider<UDS> udsProvider,
            RemoteConfigContext remoteConfigContext, TrackingContext trackingContext) {
        // checkNotNullFromProvides throws a NullPointerException if provideSessionAuth returns
        // null; the provider arguments pass through untouched.
        return Preconditions.checkNotNullFromProvides(instance.provideSessionAuth(context, userAuthServiceProvider, udsProvider, remoteConfigContext, trackingContext));
    }
}
