/*
 * Produces AuthService by passing four resolved values, a Context, a UDS, a ServiceClient and a
 * LegacyFirebaseClient, to ServiceModule.provideUserAuthService. Unlike UserContextFactory, which
 * hands its AuthService and UDS providers on unresolved, this factory calls get() on every
 * provider first, so each AuthService build obtains its UDS eagerly. create() only forwards to the
 * constructor.
 */
package app.content.module;

import android.content.Context;
import app.auth3.LegacyFirebaseClient;
import app.auth3.AuthService;
import apiclient.ServiceClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import multiplatform.uds.cnet.UDS;

/**
 * Factory for AuthService from ServiceModule. The ServiceClient dependency is held as
 * tokenStoreProvider and reaches the module as its tokenStore argument.
 */
public final class UserAuthServiceFactory implements Factory<AuthService> {
    public final ServiceModule module;

    public final Provider<Context> contextProvider;

    public final Provider<UDS> udsProvider;

    public final Provider<ServiceClient> tokenStoreProvider;

    public final Provider<LegacyFirebaseClient> authRepositoryProvider;

    public UserAuthServiceFactory(ServiceModule module, Provider<Context> contextProvider,
            Provider<UDS> udsProvider, Provider<ServiceClient> tokenStoreProvider,
            Provider<LegacyFirebaseClient> authRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.udsProvider = udsProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    @Override
    public AuthService get() {
        // Arguments evaluate left to right: context, UDS, ServiceClient, then
        // LegacyFirebaseClient; if any provider throws, the later ones are not called and the
        // module never runs.
        return provideUserAuthService(module, contextProvider.get(), udsProvider.get(), tokenStoreProvider.get(), authRepositoryProvider.get());
    }

    public static UserAuthServiceFactory create(ServiceModule module,
            Provider<Context> contextProvider, Provider<UDS> udsProvider,
            Provider<ServiceClient> tokenStoreProvider,
            Provider<LegacyFirebaseClient> authRepositoryProvider) {
        return new UserAuthServiceFactory(module, contextProvider, udsProvider, tokenStoreProvider, authRepositoryProvider);
    }

    public static AuthService provideUserAuthService(ServiceModule instance, Context context,
            UDS uds, ServiceClient tokenStore, LegacyFirebaseClient repository) {
        // The LegacyFirebaseClient from authRepositoryProvider arrives as repository. A null
        // result throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideUserAuthService(context, uds, tokenStore, repository));
    }
}
