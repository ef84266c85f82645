/*
 * Static setter that assigns a Realm provider to a RelatedContentFragment. It must run before that
 * fragment's pager adapter is first built.
 */
package app.related;

import dagger.MembersInjector;

import io.realm.Realm;

public final class RelatedContentFragmentInjector {
   public static void injectRealmProvider(RelatedContentFragment instance, javax.inject.Provider<Realm> realmProvider) {
      instance.realmProvider = realmProvider;
   }
}
