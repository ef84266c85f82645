package app.fenmetra;

import bm.a_2;
import com.elrito.android.mobileapi.model.Content;
import io.realm.i1_2;

public final class ContentRiverFragmentInjector implements a_2<ContentRiverFragment> {
  /**
   * Assigns riverData directly; it must run before the pager adapter is first requested.
   */
  public static void injectRiverData(ContentRiverFragment instance,
      i1_2<Content> riverData) {
    instance.riverData = riverData;
  }
}
