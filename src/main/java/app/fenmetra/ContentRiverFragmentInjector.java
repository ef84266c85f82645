/*
 * Writes the given content results straight into a ContentRiverFragment's riverData field, which
 * its pager adapter reads.
 */
package app.fenmetra;

import com.elrito.android.mobileapi.model.Content;
import io.realm.RealmResults;

public final class ContentRiverFragmentInjector {
  public static void injectRiverData(ContentRiverFragment instance,
      RealmResults<Content> riverData) {
    instance.riverData = riverData;
  }
}
