/*
 * Static setter that stores injected river results in a RiverFragment's riverData field, which
 * getRiverData requires.
 */
package app.deals;


import com.elrito.android.mobileapi.model.Content;

import io.realm.RealmResults;

import org.jetbrains.annotations.NotNull;

public final class RiverDataInjector {
  public static void injectRiverData(@NotNull RiverFragment instance, @NotNull RealmResults<Content> obj) {
    instance.riverData = obj;
  }
}
