package app.content.module;

public final class RealmProvider implements dagger.internal.Factory<io.realm.Realm> {
  public final RealmModule2 realmFactory;

  public RealmProvider(RealmModule2 realmFactory) {
    this.realmFactory = realmFactory;
  }

  public static RealmProvider create(RealmModule2 realmFactory) {
    return new RealmProvider(realmFactory);
  }

  public static io.realm.Realm provide(RealmModule2 realmFactory) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(realmFactory.openNewsRealm());
  }

  /**
   * Opens the news realm anew on every call; this class keeps no instance of its own.
   */
  @Override
  public io.realm.Realm get() {
    return provide(realmFactory);
  }
}
