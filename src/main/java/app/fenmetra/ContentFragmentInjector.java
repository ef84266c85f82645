/*
 * Static setters that write each dependency straight into the matching field of a
 * ProductCategoryFragment, from query results and a Realm provider to tracking and ad objects.
 * Each is a plain assignment with no checks, so the fragment holds exactly the references last
 * passed in.
 */
package app.fenmetra;

import app.analytics.TagQueryRegistry;
import com.elrito.android.mobileapi.model.Content;
import ads.dfp.AdFactory;
import ads.googledfp.SessionSelector;
import io.realm.RealmResults;
import io.realm.Realm;
import app.sync.RealmApiClient;
import tracking.TrackingContext;

public final class ContentFragmentInjector {
  /**
   * The results reference is stored as given, so the fragment reads from the same collection the
   * caller holds.
   */
  public static void injectProductsData(ProductCategoryFragment instance,
      RealmResults<Content> productsData) {
    instance.productsData = productsData;
  }

  public static void injectTrackingContext(ProductCategoryFragment instance,
      TrackingContext trackingContext) {
    instance.trackingContext = trackingContext;
  }

  public static void injectRealmProvider(ProductCategoryFragment instance,
      javax.inject.Provider<Realm> realmProvider) {
    instance.realmProvider = realmProvider;
  }

  public static void injectTagQueryProvider(ProductCategoryFragment instance,
      TagQueryRegistry tagQueryProvider) {
    instance.tagQueryProvider = tagQueryProvider;
  }

  public static void injectMobileApiClient(ProductCategoryFragment instance,
      RealmApiClient mobileApiClient) {
    instance.mobileAPIClient = mobileApiClient;
  }

  public static void injectAdFactory(ProductCategoryFragment instance, AdFactory adFactory) {
    instance.adFactory = adFactory;
  }

  public static void injectDfpAdSession(ProductCategoryFragment instance,
      SessionSelector dfpAdSession) {
    instance.dfpAdSession = dfpAdSession;
  }
}
