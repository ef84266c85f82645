/*
 * Static setters that fill an AuthenticationActivity's tracking context, view model factory and
 * API client fields. Each one writes a single field directly, with no null check, so they must run
 * before the activity reads those fields.
 */
package auth;

import androidx.lifecycle.ViewModelProvider;

import app.sync.RealmApiClient;

import dagger.MembersInjector;

import com.elrito.cnet.sections.authentication.AuthenticationActivity;

import tracking.TrackingContext;

public final class AuthenticationActivity_MembersInjector {

    public static void injectTrackingContext(AuthenticationActivity instance, TrackingContext trackingContext) {
        instance.trackingContext = trackingContext;
    }

    public static void injectViewModelFactory(AuthenticationActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectMobileApiClient(AuthenticationActivity instance, RealmApiClient mobileApiClient) {
        instance.analytics = mobileApiClient;
    }
}
