/*
 * Base for the model classes. It reads the single logged-in User from the default Realm and reads
 * or writes key/value PairString settings in an encrypted Realm opened by name. Each method opens
 * and closes its own Realm and hands back unmanaged copies.
 */
package th.co.veltetor.nmlprodelivery.models;

import io.realm.Realm;

import th.co.veltetor.nmlprodelivery.MainApplication;
import th.co.veltetor.nmlprodelivery.entities.PairString;
import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.util.RealmUtil;

public class MvpModel {
    
    public User getLoggedInUser() {
        Realm realm = Realm.getDefaultInstance();
        User user = realm.where(User.class).findFirst();
        // Returns null when no user is stored; callers that dereference the result assume a login.
        if (user != null) {
            user = realm.copyFromRealm(user);
        }
        realm.close();
        return user;
    }

    public PairString getPairString(String key) {
        Realm realm = RealmUtil.getRealmInstance(RealmUtil.REALM_CONSTANT_NAME, MainApplication.getRealmEncryptKey());
        // Yields null when the key was never saved.
        PairString pairString = realm.where(PairString.class).equalTo("key", key).findFirst();
        if (pairString != null) {
            pairString = realm.copyFromRealm(pairString);
        }
        realm.close();
        return pairString;
    }

    public void savePairString(String key, String value) {
        Realm realm = RealmUtil.getRealmInstance(RealmUtil.REALM_CONSTANT_NAME, MainApplication.getRealmEncryptKey());
        realm.executeTransaction(r -> {
            PairString pairString = new PairString(key, value);
            r.insertOrUpdate(pairString);
        });
        realm.close();
    }
}
