/*
 * Sets riverData on a RiverFragment; this must run before the pager adapter is first built.
 */
package app.content;

import com.elrito.android.mobileapi.model.Content;
import io.realm.RealmResults;

public final class RiverFragmentInjector {

  public static void injectRiverData(RiverFragment instance, RealmResults<Content> riverData) {
    instance.riverData = riverData;
  }
}
