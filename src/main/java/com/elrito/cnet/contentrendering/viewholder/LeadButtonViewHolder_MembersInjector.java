/*
 * Dagger members injector for LeadButtonViewHolder that fills its tracking context and tag
 * registry fields. It stores the providers themselves, so each injectMembers call requests new
 * values from them according to their scoping.
 */
package com.elrito.cnet.contentrendering.viewholder;

import app.analytics.TagQueryRegistry;

import tracking.TrackingContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadButtonViewHolder_MembersInjector implements MembersInjector<LeadButtonViewHolder> {
  private final Provider<TrackingContext> trackingContextProvider;

  private final Provider<TagQueryRegistry> tagQueryProvider;

  public LeadButtonViewHolder_MembersInjector(Provider<TrackingContext> trackingContextProvider,
      Provider<TagQueryRegistry> tagQueryProvider) {
    this.trackingContextProvider = trackingContextProvider;
    this.tagQueryProvider = tagQueryProvider;
  }

  public static MembersInjector<LeadButtonViewHolder> create(
      Provider<TrackingContext> trackingContextProvider, Provider<TagQueryRegistry> tagQueryProvider) {
    return new LeadButtonViewHolder_MembersInjector(trackingContextProvider, tagQueryProvider);
  }

  @Override
  public void injectMembers(LeadButtonViewHolder instance) {
    // The two fields are set in this order. The static setters below let a caller assign either
    // field separately.
    injectTrackingContext(instance, trackingContextProvider.get());
    injectTagQueryProvider(instance, tagQueryProvider.get());
  }

  public static void injectTrackingContext(LeadButtonViewHolder instance,
      TrackingContext trackingContext) {
    instance.trackingContext = trackingContext;
  }

  public static void injectTagQueryProvider(LeadButtonViewHolder instance,
      TagQueryRegistry tagQueryProvider) {
    instance.tagQueryProvider = tagQueryProvider;
  }
}
