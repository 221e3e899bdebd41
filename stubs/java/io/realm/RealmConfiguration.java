// Stand-in for io.realm.RealmConfiguration (Realm Java). Names the in-memory store that the Realm
// stand-in opens; nothing is written to the directory.
package io.realm;

import java.io.File;

/**
 * Builds a configuration whose path keys the in-memory store; schema version and
 * delete-if-migration-needed are kept but never read, and without a directory the path is the bare
 * file name, such as "default.realm", unlike Realm, which defaults to the app's files directory.
 */
public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String realmFileName;
    private final File directory;
    private final long schemaVersion;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        this.realmFileName = builder.name;
        this.directory = builder.directory;
        this.schemaVersion = builder.schemaVersion;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    /** The file this configuration stands for; the stand-in keys its stores by it. */
    public String getPath() {
        return directory == null ? realmFileName : new File(directory, realmFileName).getAbsolutePath();
    }

    public static class Builder {
        private String name = DEFAULT_REALM_NAME;
        private File directory;
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public Builder directory(File directory) {
            if (directory == null) {
                throw new IllegalArgumentException("Non-null 'dir' required.");
            }
            this.directory = directory;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
