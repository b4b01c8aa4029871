/*
 * Prepares the process when the app starts. It first gives the application to the Contextor
 * singleton, then initialises Realm with a default configuration at schema version 1 that is
 * encrypted with a 64-byte key. The key is taken from KeyStoreUtil through Contextor's context, so
 * Contextor has to be initialised before the first key request.
 */
package th.co.veltetor.nmlprodelivery;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import java.util.Arrays;

import th.co.veltetor.nmlprodelivery.managers.Contextor;
import th.co.veltetor.nmlprodelivery.util.KeyStoreUtil;

public class MainApplication extends Application{
    private RealmMigration realmMigration = (realm, oldVersion, newVersion) -> {
        //No migration steps yet
        realm.getSchema();
    };

    @Override
    public void onCreate() {
        super.onCreate();

        Contextor.getInstance().init(this);
        initRealm();
    }

    private void initRealm() {
        Realm.init(this);

        RealmConfiguration realmConfiguration = getRealmConfig();
        Realm.setDefaultConfiguration(realmConfiguration);
    }

    private RealmConfiguration getRealmConfig() {

        // With deleteRealmIfMigrationNeeded, a schema change that would need a migration deletes
        // the stored Realm file instead of failing to open it.
        return new RealmConfiguration.Builder()
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .encryptionKey(getRealmEncryptKey())
                .build();
    }

    private static byte[] realmEncryptedKeys;

    public static byte[] getRealmEncryptKey() {
        // After the first successful call, every caller gets the same cached array without going
        // back to the key store.
        if (realmEncryptedKeys != null) {
            return realmEncryptedKeys;
        }
        final byte[] encodedKeyArray = KeyStoreUtil.getEncoded(Contextor.getInstance().getContext(), "RealmPrivateKey");
        // A missing key becomes a NullPointerException; since onCreate reaches this through
        // getRealmConfig, that exception stops application start-up.
        if (encodedKeyArray == null) {
            throw new NullPointerException();
        }
        //Realm needs a 64 byte key
        realmEncryptedKeys = Arrays.copyOfRange(encodedKeyArray, 0, 64);

        return realmEncryptedKeys;
    }
}
