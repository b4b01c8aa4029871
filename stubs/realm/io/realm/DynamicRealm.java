/*
 * Stand-in for Realm Java's io.realm.DynamicRealm: the untyped Realm a RealmMigration receives.
 * The callers only ask it for its schema. The stand-in RealmConfiguration takes no migration, so
 * nothing here creates one.
 */
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
