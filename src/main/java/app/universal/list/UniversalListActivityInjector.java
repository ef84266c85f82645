package app.universal.list;

import androidx.annotation.NonNull;

import ads.dfp.AdFactory;
import ads.googledfp.SessionSelector;
import app.ads.AdManager;
import app.sync.RealmApiClient;
import dagger.MembersInjector;
import com.elrito.cnet.sections.universallist.UniversalListActivity;
import tracking.TrackingContext;

/**
 * Field injectors for UniversalListActivity. Each static method only assigns one field, with no
 * null check, so a null argument leaves that field null. Parameter names match the activity's
 * field names, not the injected types.
 */
public final class UniversalListActivityInjector implements MembersInjector<UniversalListActivity> {

  public static void injectDataStore(@NonNull UniversalListActivity instance, AdFactory dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectConfig(@NonNull UniversalListActivity instance, AdManager config) {
    instance.config = config;
  }

  public static void injectTemplateBinder(@NonNull UniversalListActivity instance,
      SessionSelector templateBinder) {
    instance.templateBinder = templateBinder;
  }

  public static void injectMobileApiClient(@NonNull UniversalListActivity instance,
      RealmApiClient mobileApiClient) {
    instance.mobileApiClient = mobileApiClient;
  }

  public static void injectRealmFactory(@NonNull UniversalListActivity instance,
      UniversalListRealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }

  public static void injectImageLoader(@NonNull UniversalListActivity instance,
      TrackingContext imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
