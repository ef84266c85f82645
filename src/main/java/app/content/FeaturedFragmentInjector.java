/*
 * Sets featuredData on a FeaturedFragment; this must run before getFeaturedData is read, which
 * throws while the field is null.
 */
package app.content;

import com.elrito.android.mobileapi.model.Content;
import io.realm.RealmResults;

public final class FeaturedFragmentInjector {

  public static void injectFeaturedData(FeaturedFragment instance,
      RealmResults<Content> featuredData) {
    instance.featuredData = featuredData;
  }
}
