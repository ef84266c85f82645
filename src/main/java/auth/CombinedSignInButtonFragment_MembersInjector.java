/*
 * Static setters that fill a CombinedSignInButtonFragment's tracking context, view model factory,
 * auth service and user context. Each one writes a single field directly and checks nothing, so
 * the fragment sees these values only if the setters run before it first reads the fields. Calling
 * one twice simply replaces the earlier value.
 */
package auth;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.elrito.cnet.sections.authentication.CombinedSignInButtonFragment;

import app.auth3.AuthService;

import app.session.UserContext;

import tracking.TrackingContext;

public final class CombinedSignInButtonFragment_MembersInjector {

    public static void injectTrackingContext(CombinedSignInButtonFragment instance, TrackingContext trackingContext) {
        instance.trackingContext = trackingContext;
    }

    public static void injectViewModelFactory(CombinedSignInButtonFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAuthApi(CombinedSignInButtonFragment instance, AuthService authApi) {
        instance.userAuthService = authApi;
    }

    public static void injectSignInHelper(CombinedSignInButtonFragment instance, UserContext signInHelper) {
        instance.userContext = signInHelper;
    }
}
