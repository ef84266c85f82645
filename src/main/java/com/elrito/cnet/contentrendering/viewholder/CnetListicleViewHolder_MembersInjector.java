/*
 * Dagger members injector that fills the two injected fields of a CnetListicleViewHolder from
 * providers. It holds providers rather than values, so each injectMembers call asks them again and
 * gets whatever instance their scoping yields.
 */
package com.elrito.cnet.contentrendering.viewholder;

import app.analytics.TagQueryRegistry;

import tracking.TrackingContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CnetListicleViewHolder_MembersInjector implements MembersInjector<CnetListicleViewHolder> {
  private final Provider<TrackingContext> trackingContextProvider;

  private final Provider<TagQueryRegistry> tagQueryProvider;

  public CnetListicleViewHolder_MembersInjector(Provider<TrackingContext> trackingContextProvider,
      Provider<TagQueryRegistry> tagQueryProvider) {
    this.trackingContextProvider = trackingContextProvider;
    this.tagQueryProvider = tagQueryProvider;
  }

  public static MembersInjector<CnetListicleViewHolder> create(
      Provider<TrackingContext> trackingContextProvider, Provider<TagQueryRegistry> tagQueryProvider) {
    return new CnetListicleViewHolder_MembersInjector(trackingContextProvider, tagQueryProvider);
  }

  @Override
  public void injectMembers(CnetListicleViewHolder instance) {
    // The tracking context is set before the tag registry. The static setters below can also be
    // called on their own to set a single field.
    injectTrackingContext(instance, trackingContextProvider.get());
    injectTagQueryProvider(instance, tagQueryProvider.get());
  }

  public static void injectTrackingContext(CnetListicleViewHolder instance,
      TrackingContext trackingContext) {
    instance.trackingContext = trackingContext;
  }

  public static void injectTagQueryProvider(CnetListicleViewHolder instance,
      TagQueryRegistry tagQueryProvider) {
    instance.tagQueryProvider = tagQueryProvider;
  }
}
