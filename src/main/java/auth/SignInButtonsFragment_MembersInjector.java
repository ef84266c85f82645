/*
 * Static setters that fill a SignInButtonsFragment's tracking context, view model factory, auth
 * service and user context. Each one writes one field directly with no checks, so the fields are
 * only usable after these have run. Repeated calls overwrite earlier values.
 */
package auth;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.elrito.cnet.sections.authentication.SignInButtonsFragment;

import app.auth3.AuthService;

import app.session.UserContext;

import tracking.TrackingContext;

public final class SignInButtonsFragment_MembersInjector {

    public static void injectTrackingContext(SignInButtonsFragment instance, TrackingContext trackingContext) {
        instance.trackingContext = trackingContext;
    }

    public static void injectViewModelFactory(SignInButtonsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAuthApi(SignInButtonsFragment instance, AuthService authApi) {
        instance.userAuthService = authApi;
    }

    public static void injectSignInHelper(SignInButtonsFragment instance, UserContext signInHelper) {
        instance.userContext = signInHelper;
    }
}
