package app.search;

import app.sync.RealmApiClient;

import dagger.MembersInjector;

import com.elrito.cnet.sections.search.SearchSuggestionsProvider;

/**
 * SearchSuggestionsProvider is in another package, so mobileAPIClient must stay public for this
 * assignment.
 */
public final class SearchSuggestionsProviderMembersInjector {
  public static void injectMobileApiClient(SearchSuggestionsProvider instance,
      RealmApiClient mobileApiClient) {
    instance.mobileAPIClient = mobileApiClient;
  }
}
