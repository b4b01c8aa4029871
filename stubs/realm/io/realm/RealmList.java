/*
 * Stand-in for Realm Java's io.realm.RealmList: the list type of to-many fields. Here a plain list;
 * the stand-in store keeps its elements inside the row that holds the list.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmModel> extends ArrayList<E> {
    public RealmList() {
    }
}
