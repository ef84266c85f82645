/*
 * Injection helpers that write a featured fragment's API client and user context fields. Until
 * they run, the matching getters throw UninitializedPropertyAccessException.
 */
package featured;

import dagger.MembersInjector;

import app.session.UserContext;

import app.sync.RealmApiClient;

public final class FeaturedFragmentInjector {
    public static void injectMobileAPIClient(BaseFeaturedFragment baseFeaturedFragment, RealmApiClient realmApiClient) {
        baseFeaturedFragment.mobileAPIClient = realmApiClient;
    }

    public static void injectUserContext(BaseFeaturedFragment baseFeaturedFragment, UserContext userContext) {
        baseFeaturedFragment.userContext = userContext;
    }
}
