// Stand-in for io.realm (realm-android-library), whose native library cannot load on the JVM: a small in-memory database.
package io.realm;

/** Names a Realm: every getInstance with the same name shares one in-memory store. */
public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String name;
    private final boolean inMemory;

    RealmConfiguration(String name, boolean inMemory) {
        this.name = name;
        this.inMemory = inMemory;
    }

    public String getRealmFileName() {
        return name;
    }

    public boolean isInMemory() {
        return inMemory;
    }

    public static class Builder {
        private String name = DEFAULT_REALM_NAME;
        private boolean inMemory;

        public Builder() {
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            this.name = filename;
            return this;
        }

        /** Every Realm of this stand-in lives in memory for the life of the process. */
        public Builder inMemory() {
            this.inMemory = true;
            return this;
        }

        /** All model classes are known to every Realm, so the modules only need to be given. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        /** Nothing is persisted, so there is never a migration. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allowQueriesOnUiThread) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, inMemory);
        }
    }
}
