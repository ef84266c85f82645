/*
 * Dagger members injector that sets the trackingContext field of a ShareButtonViewHolder, where
 * injectMembers takes a value from the provider and passes it to the static setter.
 */
package com.elrito.cnet.contentrendering.viewholder;

import tracking.TrackingContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareButtonViewHolder_MembersInjector implements MembersInjector<ShareButtonViewHolder> {
  public final Provider<TrackingContext> trackingContextProvider;

  public ShareButtonViewHolder_MembersInjector(Provider<TrackingContext> trackingContextProvider) {
    this.trackingContextProvider = trackingContextProvider;
  }

  public static MembersInjector<ShareButtonViewHolder> create(
      Provider<TrackingContext> trackingContextProvider) {
    return new ShareButtonViewHolder_MembersInjector(trackingContextProvider);
  }

  @Override
  public void injectMembers(ShareButtonViewHolder instance) {
    // The provider is queried on every injection, so whether holders share one context depends on
    // how it is bound.
    injectTrackingContext(instance, trackingContextProvider.get());
  }

  public static void injectTrackingContext(
      ShareButtonViewHolder instance, TrackingContext trackingContext) {
    instance.trackingContext = trackingContext;
  }
}
