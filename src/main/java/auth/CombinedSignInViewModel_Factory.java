/*
 * Dagger factory that builds AuthViewModel instances from an AuthService and a TrackingContext,
 * both taken from providers at the moment get is called.
 */
package auth;

import app.auth3.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

import tracking.TrackingContext;

public final class CombinedSignInViewModel_Factory implements Factory<AuthViewModel> {

    public final Provider<AuthService> authApiProvider;
    public final Provider<TrackingContext> trackingProvider;

    public CombinedSignInViewModel_Factory(Provider<AuthService> authApiProvider, Provider<TrackingContext> trackingProvider) {
        this.authApiProvider = authApiProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public AuthViewModel get() {
        // Nothing is cached here, so each get call reads both providers again and returns a
        // separate view model.
        AuthViewModel instance = newInstance(authApiProvider.get(), trackingProvider.get());
        return instance;
    }

    public static CombinedSignInViewModel_Factory create(Provider<AuthService> authApiProvider, Provider<TrackingContext> trackingProvider) {
        return new CombinedSignInViewModel_Factory(authApiProvider, trackingProvider);
    }

    /**
     * Lets callers that already hold both dependencies build the view model directly, without
     * wrapping them in providers.
     */
    public static AuthViewModel newInstance(AuthService authApi, TrackingContext trackingContext) {
        return new AuthViewModel(authApi, trackingContext);
    }
}
