/*
 * Dagger members injector that fills two fields of an already constructed
 * RelatedListButtonViewHolder. injectMembers asks each Provider for a value on every call and
 * assigns the tracking context first, then the tag query registry. The static inject methods set
 * one field each and can be called without an injector instance. The constructor and create take
 * the tracking context provider first, which differs from the order the fields are declared in.
 */
package com.elrito.cnet.contentrendering.viewholder;

import app.analytics.TagQueryRegistry;

import dagger.MembersInjector;

import tracking.TrackingContext;

import javax.inject.Provider;

public final class RelatedListButtonViewHolder_MembersInjector implements MembersInjector<RelatedListButtonViewHolder> {
  private final Provider<TagQueryRegistry> tagQueryProvider;

  private final Provider<TrackingContext> trackingContextProvider;

  public RelatedListButtonViewHolder_MembersInjector(Provider<TrackingContext> trackingContextProvider,
      Provider<TagQueryRegistry> tagQueryProvider) {
    this.trackingContextProvider = trackingContextProvider;
    this.tagQueryProvider = tagQueryProvider;
  }

  public static MembersInjector<RelatedListButtonViewHolder> create(
      Provider<TrackingContext> trackingContextProvider, Provider<TagQueryRegistry> tagQueryProvider) {
    return new RelatedListButtonViewHolder_MembersInjector(trackingContextProvider, tagQueryProvider);
  }

  /**
   * The holder's tagQueryProvider field receives the resolved TagQueryRegistry itself, not a
   * Provider.
   */
  public static void injectTagQueryProvider(RelatedListButtonViewHolder instance,
      TagQueryRegistry tagQueryProvider) {
    instance.tagQueryProvider = tagQueryProvider;
  }

  public static void injectTrackingContext(RelatedListButtonViewHolder instance,
      TrackingContext trackingContext) {
    instance.trackingContext = trackingContext;
  }

  @Override
  public void injectMembers(RelatedListButtonViewHolder instance) {
    injectTrackingContext(instance, trackingContextProvider.get());
    injectTagQueryProvider(instance, tagQueryProvider.get());
  }
}
