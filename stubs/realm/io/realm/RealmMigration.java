/* Stand-in for Realm Java's io.realm.RealmMigration: the schema migration step a configuration may carry. */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
