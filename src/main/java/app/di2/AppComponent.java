/*
 * Declares the application-wide component, an Injector for Application that adds an inject
 * overload for each of seventeen further classes: view holders, a video tracker, a player delegate
 * and two push-notification classes. Each overload takes one instance of its type. Its Builder
 * gathers a RealmModule and the Android application before build returns the component.
 */
package app.di2;

import app.analytics.HeartbeatVideoTracker;
import app.content.module.RealmModule;
import app.deals.ContentViewHolder;
import app.di.VideoPlayerViewDelegate;
import app.news.NewsFilterViewHolder;
import app.onboarding.TechInterestViewHolder;
import app.ui.news.HeroViewHolder;
import app.universal.list.UniversalListViewHolder;
import ads.DfpAdViewHolder;
import com.elrito.cnet.Application;
import com.elrito.cnet.contentrendering.viewholder.CnetListicleViewHolder;
import com.elrito.cnet.contentrendering.viewholder.GalleryItemViewHolder;
import com.elrito.cnet.contentrendering.viewholder.GoogleDfpViewHolder;
import com.elrito.cnet.contentrendering.viewholder.LeadButtonViewHolder;
import com.elrito.cnet.contentrendering.viewholder.RelatedListButtonViewHolder;
import com.elrito.cnet.contentrendering.viewholder.VideoViewHolder;
import com.elrito.cnet.services.pushnotifications.urbanairship.AutoPilot;
import com.elrito.cnet.services.pushnotifications.urbanairship.UrlAction;

public interface AppComponent extends app.inject.Injector<Application> {
  /**
   * Both setters return the Builder, so the calls chain before build yields the AppComponent.
   */
  interface Builder {
    Builder realmModule(RealmModule realmModule2);
    /**
     * Takes android.app.Application, the platform type, unlike the imported Application that the
     * component itself injects.
     */
    Builder application(android.app.Application application);
    AppComponent build();
  }

  void inject(LeadButtonViewHolder leadButtonViewHolder);

  void inject(ContentViewHolder contentViewHolder);

  void inject(HeartbeatVideoTracker heartbeatVideoTracker);

  void inject(GoogleDfpViewHolder googleDfpViewHolder);

  void inject(CnetListicleViewHolder cnetListicleViewHolder);

  void inject(UniversalListViewHolder universalListViewHolder);

  void inject(GalleryItemViewHolder galleryItemViewHolder);

  void inject(TechInterestViewHolder techInterestViewHolder);

  void inject(RelatedListButtonViewHolder relatedListButtonViewHolder);

  void inject(NewsFilterViewHolder newsFilterViewHolder);

  void inject(UrlAction urlAction);

  void inject(AutoPilot autoPilot);

  void inject(VideoPlayerViewDelegate videoPlayerViewDelegate);

  void inject(VideoViewHolder videoViewHolder);

  void inject(DfpAdViewHolder dfpAdViewHolder);

  /**
   * Fully qualified because two ContentViewHolder classes appear here; the imported one is
   * app.deals.ContentViewHolder.
   */
  void inject(app.ui.news.ContentViewHolder contentViewHolder);

  void inject(HeroViewHolder heroViewHolder);
}
