/*
 * Static setters that assign the given news filter context and tracking context straight to the
 * matching fields of a NewsFilterViewHolder, without null checks.
 */
package app.news;

import app.newsfilter.NewsFilterContext;

import dagger.MembersInjector;

import tracking.TrackingContext;

public final class NewsFragmentInjector {
   public static void injectNewsFilterContext(NewsFilterViewHolder instance, NewsFilterContext newsFilterContext) {
      instance.newsFilterContext = newsFilterContext;
   }

   public static void injectTrackingContext(NewsFilterViewHolder instance, TrackingContext trackingContext) {
      instance.trackingContext = trackingContext;
   }
}
