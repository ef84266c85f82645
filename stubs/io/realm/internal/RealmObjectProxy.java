// Stand-in for io.realm (realm-android-library), whose native library cannot load on the JVM: a small in-memory database.
package io.realm.internal;

/**
 * The interface of the generated proxies. The in-memory Realm keeps the model objects themselves,
 * so no stored object implements it; the models' constructors only test for it.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
