/*
 * Stand-in for Realm Java's io.realm.RealmResults: the rows a query found, as a read-only list of
 * the stored (managed) objects. Unlike the real one it is a snapshot: it does not follow later
 * writes.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Realm realm, Class<E> clazz, List<E> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Deletes every row of these results from the store and empties the results. Must run inside
     * a write transaction. Returns whether there was anything to delete.
     */
    public boolean deleteAllFromRealm() {
        boolean hadRows = !rows.isEmpty();
        for (E row : rows) {
            realm.store.delete(row);
        }
        rows.clear();
        return hadRows;
    }

    /**
     * The first row for each value of the field, in the order of these results.
     */
    public RealmResults<E> distinct(String fieldName) {
        return new RealmResults<>(realm, clazz, distinct(clazz, rows, fieldName));
    }

    static <E extends RealmModel> List<E> distinct(Class<E> clazz, List<E> rows, String fieldName) {
        Field field = RealmStore.field(clazz, fieldName);
        Set<Object> seenValues = new HashSet<>();
        List<E> distinctRows = new ArrayList<>();
        for (E row : rows) {
            if (seenValues.add(RealmStore.read(field, row))) {
                distinctRows.add(row);
            }
        }
        return distinctRows;
    }
}
