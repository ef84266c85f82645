/*
 * Static setters that field-inject DealsFragment's Realm provider and river results;
 * DealsFragment's getters throw until these have run.
 */
package app.deals;


import com.elrito.android.mobileapi.model.Content;

import io.realm.Realm;
import io.realm.RealmResults;

import org.jetbrains.annotations.NotNull;

import dagger.Lazy;

public final class DealsInjector {
  public static void injectRealmProvider(@NotNull DealsFragment instance, @NotNull Lazy<Realm> obj) {
    instance.realmProvider = obj;
  }

  public static void injectRiverData(@NotNull DealsFragment instance, @NotNull RealmResults<Content> obj) {
    instance.riverData = obj;
  }
}
