package app.content.module;

public final class RealmProvider implements em.d_2<io.realm.p0_2> {
  public final RealmModule2 realmFactory;

  public RealmProvider(RealmModule2 realmFactory) {
    this.realmFactory = realmFactory;
  }

  public static RealmProvider create(RealmModule2 realmFactory) {
    return new RealmProvider(realmFactory);
  }

  public static io.realm.p0_2 provide(RealmModule2 realmFactory) {
    return em.g_2.e(realmFactory.openNewsRealm());
  }

  /**
   * Opens the news realm anew on every call; this class keeps no instance of its own.
   */
  @Override
  public io.realm.p0_2 get() {
    return provide(realmFactory);
  }
}
