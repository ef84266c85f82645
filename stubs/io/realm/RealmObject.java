// Stand-in for io.realm (realm-android-library), whose native library cannot load on the JVM: a small in-memory database.
package io.realm;

/**
 * Base of the models. A stored object is the model instance itself; realm is set when it is stored
 * (transient, so Gson and the stored fields leave it out).
 */
public abstract class RealmObject implements RealmModel {
    transient Realm realm;

    /** Unmanaged objects are always valid; a managed one while its Realm is open and holds it. */
    public final boolean isValid() {
        return realm == null || (!realm.isClosed() && realm.holds(this));
    }

    public boolean isManaged() {
        return realm != null;
    }

    /** The Realm that stored this object, null when unmanaged. */
    public Realm getRealm() {
        return realm;
    }
}
