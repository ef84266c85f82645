/*
 * Static setters, each writing one dependency straight into the matching field of a
 * NewsFilterBottomSheet: the API client, the news filter context, the tag query registry, or the
 * tracking context. They do no null checks and do not depend on each other, so any call order
 * gives the same result; each call simply overwrites its field.
 */
package app.news;

import app.analytics.TagQueryRegistry;

import app.newsfilter.NewsFilterContext;

import app.sync.RealmApiClient;

import dagger.MembersInjector;

import tracking.TrackingContext;

public final class NewsListFragmentInjector {
   public static void injectMobileAPIClient(NewsFilterBottomSheet instance, RealmApiClient mobileAPIClient) {
      instance.mobileAPIClient = mobileAPIClient;
   }

   public static void injectNewsFilterContext(NewsFilterBottomSheet instance, NewsFilterContext newsFilterContext) {
      instance.newsFilterContext = newsFilterContext;
   }

   public static void injectTagQueryProvider(NewsFilterBottomSheet instance, TagQueryRegistry tagQueryProvider) {
      instance.tagQueryProvider = tagQueryProvider;
   }

   public static void injectTrackingContext(NewsFilterBottomSheet instance, TrackingContext trackingContext) {
      instance.trackingContext = trackingContext;
   }
}
