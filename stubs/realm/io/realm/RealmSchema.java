/*
 * Stand-in for Realm Java's io.realm.RealmSchema: what DynamicRealm.getSchema() returns. The callers
 * call nothing on it.
 */
package io.realm;

public class RealmSchema {
    RealmSchema() {
    }
}
