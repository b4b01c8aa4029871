/*
 * Stand-in for Realm Java's io.realm.Realm (the real one needs native libraries that do not load
 * on the JVM). A Realm is a handle on the store of one file (see RealmStore): every instance opened
 * on the same file shares the same rows, so a new instance sees what another one committed. Queries
 * return the stored (managed) objects themselves; changes made to them inside a write transaction
 * are written to the file on commit. insertOrUpdate stores copies; copyFromRealm hands out copies.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Realm {
    private static File defaultDirectory;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Remembers the app's files directory, where configurations built afterwards keep their file.
     */
    public static synchronized void init(Context context) {
        defaultDirectory = context.getFilesDir();
    }

    static synchronized File getDefaultDirectory() {
        return defaultDirectory;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and `Realm.setDefaultConfiguration()` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(RealmStore.open(configuration.getRealmFile()));
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    /**
     * Blocks while another thread holds the store's write transaction.
     */
    public void beginTransaction() {
        checkOpen();
        store.beginTransaction();
    }

    /**
     * Writes the whole store to its file and ends the write transaction.
     */
    public void commitTransaction() {
        store.commitTransaction();
    }

    /**
     * Commits when the transaction returns; when it throws, the store goes back to what its file
     * holds (the last commit) and the exception is thrown on.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            store.cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores a copy of the object. A class with a @PrimaryKey field replaces the stored row that has
     * the same key; without one, the copy is added as a new row. An object that already is a row of
     * this store is left as it is, its changes are already in the store.
     */
    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        store.insertOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkOpen();
        for (RealmModel object : objects) {
            store.insertOrUpdate(object);
        }
    }

    /**
     * Returns an unmanaged deep copy: later writes to the store do not reach it, and changes to it
     * do not reach the store.
     */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        return store.copy(realmObject);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copies.add(copyFromRealm(realmObject));
        }
        return copies;
    }

    /**
     * Removes every row of every class. Must run inside a write transaction.
     */
    public void deleteAll() {
        checkOpen();
        store.deleteAll();
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
