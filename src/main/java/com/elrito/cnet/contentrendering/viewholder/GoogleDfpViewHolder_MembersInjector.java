/*
 * Dagger members injector that assigns a FirebaseAnalytics instance to a GoogleDfpViewHolder. The
 * provider is queried on each injectMembers call, not once at construction.
 */
package com.elrito.cnet.contentrendering.viewholder;

import dagger.MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

public final class GoogleDfpViewHolder_MembersInjector implements MembersInjector<GoogleDfpViewHolder> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public GoogleDfpViewHolder_MembersInjector(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<GoogleDfpViewHolder> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new GoogleDfpViewHolder_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(GoogleDfpViewHolder instance) {
    // injectFirebaseAnalytics can also be called directly with an instance already in hand.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectFirebaseAnalytics(GoogleDfpViewHolder instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
