/*
 * Stand-in for Realm Java's io.realm.RealmConfiguration: names the file a Realm lives in, in the
 * directory Realm.init took from Context.getFilesDir(). The encryption key, schema version and
 * deleteRealmIfMigrationNeeded are kept as given, but the stand-in store neither encrypts its file
 * with the key nor migrates: it writes plain JSON.
 */
package io.realm;

import java.io.File;
import java.util.Arrays;

public class RealmConfiguration {
    final File directory;
    final String name;
    final byte[] encryptionKey;
    final long schemaVersion;
    final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        this.directory = builder.directory;
        this.name = builder.name;
        this.encryptionKey = builder.encryptionKey;
        this.schemaVersion = builder.schemaVersion;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    File getRealmFile() {
        return new File(directory, name);
    }

    public static class Builder {
        private final File directory;
        private String name = "default.realm";
        private byte[] encryptionKey;
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
            directory = Realm.getDefaultDirectory();
            if (directory == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            this.encryptionKey = Arrays.copyOf(key, key.length);
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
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
