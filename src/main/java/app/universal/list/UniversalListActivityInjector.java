package app.universal.list;

import androidx.annotation.NonNull;

import ads.dfp.AdFactory;
import ads.googledfp.SessionSelector;
import app.ads.AdManager;
import app.sync.RealmApiClient;
import com.elrito.cnet.sections.universallist.UniversalListActivity;
import tracking.TrackingContext;

/**
 * Field injectors for UniversalListActivity. Each static method only assigns one field, with no
 * null check, so a null argument leaves that field null. Method and parameter names do not match
 * the activity's fields; each method writes the field of its parameter's type.
 */
public final class UniversalListActivityInjector {

  public static void injectDataStore(@NonNull UniversalListActivity instance, AdFactory dataStore) {
    instance.adFactory = dataStore;
  }

  public static void injectConfig(@NonNull UniversalListActivity instance, AdManager config) {
    instance.adManager = config;
  }

  public static void injectTemplateBinder(@NonNull UniversalListActivity instance,
      SessionSelector templateBinder) {
    instance.dfpAdSession = templateBinder;
  }

  public static void injectMobileApiClient(@NonNull UniversalListActivity instance,
      RealmApiClient mobileApiClient) {
    instance.mobileAPIClient = mobileApiClient;
  }

  public static void injectRealmFactory(@NonNull UniversalListActivity instance,
      UniversalListRealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }

  public static void injectImageLoader(@NonNull UniversalListActivity instance,
      TrackingContext imageLoader) {
    instance.trackingContext = imageLoader;
  }
}
