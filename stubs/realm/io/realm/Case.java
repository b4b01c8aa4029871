/* Stand-in for Realm Java's io.realm.Case: whether RealmQuery.contains compares letters with their case. */
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
