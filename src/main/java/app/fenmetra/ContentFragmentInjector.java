package app.fenmetra;

import app.analytics.TagQueryRegistry;
import bm.a_2;
import com.elrito.android.mobileapi.model.Content;
import ads.dfp.AdFactory;
import ads.googledfp.SessionSelector;
import io.realm.i1_2;
import io.realm.p0_2;
import app.sync.RealmApiClient;
import tracking.TrackingContext;

/**
 * Static field setters for ProductCategoryFragment. Each assigns one field directly with no check,
 * replacing any earlier value and storing a null argument as null.
 */
public final class ContentFragmentInjector implements a_2<ProductCategoryFragment> {
  public static void injectProductsData(ProductCategoryFragment instance,
      i1_2<Content> productsData) {
    instance.productsData = productsData;
  }

  public static void injectTrackingContext(ProductCategoryFragment instance,
      TrackingContext trackingContext) {
    instance.trackingContext = trackingContext;
  }

  public static void injectRealmProvider(ProductCategoryFragment instance,
      so.a_2<p0_2> realmProvider) {
    instance.realmProvider = realmProvider;
  }

  public static void injectTagQueryProvider(ProductCategoryFragment instance,
      TagQueryRegistry tagQueryProvider) {
    instance.tagQueryProvider = tagQueryProvider;
  }

  public static void injectMobileApiClient(ProductCategoryFragment instance,
      RealmApiClient mobileApiClient) {
    instance.mobileApiClient = mobileApiClient;
  }

  public static void injectAdFactory(ProductCategoryFragment instance, AdFactory adFactory) {
    instance.adFactory = adFactory;
  }

  public static void injectDfpAdSession(ProductCategoryFragment instance,
      SessionSelector dfpAdSession) {
    instance.dfpAdSession = dfpAdSession;
  }
}
