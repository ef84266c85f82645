/*
 * Dagger factory for a Realm: get() passes the stored module to provide, which calls openNewsRealm
 * and rejects a null result, with no caching in between.
 */
package app.content.module;

public final class RealmProvider implements dagger.internal.Factory<io.realm.Realm> {
  public final RealmModule realmFactory;

  public RealmProvider(RealmModule realmFactory) {
    this.realmFactory = realmFactory;
  }

  public static RealmProvider create(RealmModule realmFactory) {
    return new RealmProvider(realmFactory);
  }

  public static io.realm.Realm provide(RealmModule realmFactory) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(realmFactory.openNewsRealm());
  }

  @Override
  public io.realm.Realm get() {
    return provide(realmFactory);
  }
}
