/*
 * Realm subclass built from a configuration and version or from a shared realm; both constructors
 * set m, which X() returns, to a b0_2 over this instance. The configuration constructor's callback
 * acts only when lastVersion is 0 or less, config.j().t() is false and OsObjectStore.c reports -1,
 * then calls OsObjectStore.d with -1 inside a transaction. r() retries the version read once after
 * b0() if it throws IllegalStateException.
 */
package io.realm;

import io.realm.internal.OsObjectStore;
import io.realm.internal.OsSharedRealm;

public class n_2 extends a_2 {

  public final j1_2 m;

  public static n_2 v0 (v0_2 config, OsSharedRealm.a_2 version) {
    return new n_2(config, version);
  }

  public static n_2 y0 (OsSharedRealm sharedRealm) {
    return new n_2(sharedRealm);
  }

  public n_2(OsSharedRealm sharedRealm) {
    super(sharedRealm);
    this.m = new b0_2(this);
  }

  public n_2(final v0_2 config, OsSharedRealm.a_2 version) {
    super(config, null, version);
    v0_2.n(config.j(), new v0_2.b_2() {
      @Override
      public void a(int lastVersion) {
        if (lastVersion > 0) {
          return;
        }

        if (config.j().t()) {
          return;
        }
        if (OsObjectStore.c(n_2.this.f) != -1) {
          return;
        }
        n_2.this.f.beginTransaction();
        // Checked again inside the transaction, because the earlier read was made outside it.
        if (OsObjectStore.c(n_2.this.f) == -1) {
          OsObjectStore.d(n_2.this.f, -1);
        }
        n_2.this.f.commitTransaction();
      }
    });
    this.m = new b0_2(this);
  }

  @Override
  public n_2 r() {
    OsSharedRealm.a_2 versionID;
    try {
      versionID = f.getVersionID();
    } catch (IllegalStateException e) {
      b0();
      versionID = f.getVersionID();
    }

    return v0_2.f(d, n_2.class, versionID);
  }

  @Override
  public j1_2 X() {
    return this.m;
  }
}
