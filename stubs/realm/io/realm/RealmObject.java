/*
 * Stand-in for Realm Java's io.realm.RealmObject: the base class of the stored entities. An object
 * is managed while it is a row of a store (the instance a query returned); an object made with new
 * or by copyFromRealm is unmanaged.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
    /**
     * The store this object is a row of, or null while unmanaged. Transient, so that neither the
     * store's file nor any Gson the app uses writes it.
     */
    transient RealmStore realmStore;

    /**
     * Removes this row from its store. Must run inside a write transaction.
     */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realmStore.delete(this);
    }
}
