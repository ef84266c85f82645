// Stand-in for io.realm (realm-android-library), whose native library cannot load on the JVM: a small in-memory database.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
