package featured;

import bm.a_2;

import app.session.UserContext;

import app.sync.RealmApiClient;

/**
 * Field injection for BaseFeaturedFragment. It must run before getMobileAPIClient() or
 * getUserContext() is read.
 */
public final class FeaturedFragmentInjector implements a_2<BaseFeaturedFragment> {
    public static void injectMobileAPIClient(BaseFeaturedFragment baseFeaturedFragment, RealmApiClient realmApiClient) {
        baseFeaturedFragment.mobileAPIClient = realmApiClient;
    }

    public static void injectUserContext(BaseFeaturedFragment baseFeaturedFragment, UserContext userContext) {
        baseFeaturedFragment.userContext = userContext;
    }
}
