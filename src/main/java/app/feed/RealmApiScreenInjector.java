/*
 * Static setter through which injection code assigns a screen's API client field.
 */
package app.feed;

import app.sync.RealmApiClient;

public final class RealmApiScreenInjector {
    public static void injectApiClient(RealmApiScreen screen, RealmApiClient injectedValue) {
        screen.apiClient = injectedValue;
    }
}
