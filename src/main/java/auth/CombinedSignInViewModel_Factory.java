package auth;

import app.auth3.AuthService;

import em.d_2;

import so.a_2;

import tracking.TrackingContext;

public final class CombinedSignInViewModel_Factory implements d_2<AuthViewModel> {

    public final a_2<AuthService> authApiProvider;
    public final a_2<TrackingContext> trackingProvider;

    public CombinedSignInViewModel_Factory(a_2<AuthService> authApiProvider, a_2<TrackingContext> trackingProvider) {
        this.authApiProvider = authApiProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public AuthViewModel get() {
        // Every call reads both providers again and returns a new AuthViewModel; nothing is
        // cached.
        AuthViewModel instance = newInstance(authApiProvider.get(), trackingProvider.get());
        return instance;
    }

    /**
     * The providers stay unread until get is called.
     */
    public static CombinedSignInViewModel_Factory create(a_2<AuthService> authApiProvider, a_2<TrackingContext> trackingProvider) {
        return new CombinedSignInViewModel_Factory(authApiProvider, trackingProvider);
    }

    /**
     * Builds from the given values directly, bypassing the providers.
     */
    public static AuthViewModel newInstance(AuthService authApi, TrackingContext trackingContext) {
        return new AuthViewModel(authApi, trackingContext);
    }
}
