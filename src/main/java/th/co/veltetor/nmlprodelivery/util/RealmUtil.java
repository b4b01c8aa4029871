/*
 * Opens Realm databases and turns managed Realm objects into detached copies. Some copy methods
 * open and close the default Realm themselves, while the others use a Realm the caller keeps open
 * and closes.
 */
package th.co.veltetor.nmlprodelivery.util;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import java.util.List;

public class RealmUtil {

  public static final String REALM_CONSTANT_NAME = "constant";

  /**
   * Realm needs a 64-byte encryption key. Because of deleteRealmIfMigrationNeeded, if the stored
   * schema no longer matches, the file is deleted and recreated instead of migrated.
   */
  public static Realm getRealmInstance(String realmName, byte[] realmEncryptionKey) {
    return Realm.getInstance(new RealmConfiguration
        .Builder()
        .name(realmName)
        .schemaVersion(1)
        .deleteRealmIfMigrationNeeded()
        .encryptionKey(realmEncryptionKey)
        .build());
  }

  /**
   * Opens the default Realm just for this copy and closes it again. The detached copy it returns
   * can still be read after the close.
   */
  public static <E extends RealmModel> E copyItemFromRealm(E itemToBeCopied) {
    Realm realm = Realm.getDefaultInstance();
    E copiedItem = realm.copyFromRealm(itemToBeCopied);
    realm.close();
    return copiedItem;
  }

  public static <E extends RealmModel> List<E> copyItemFromRealm(List<E> listItemToBoCopied) {
    Realm realm = Realm.getDefaultInstance();
    List<E> copiedItemList = realm.copyFromRealm(listItemToBoCopied);
    realm.close();
    return copiedItemList;
  }

  /**
   * The caller owns the Realm and must keep it open; a closed Realm gives an IllegalStateException
   * before any copy is made.
   */
  public static <E extends RealmModel> E copyItemFromRealm(Realm realm, E itemToBoCopied) {
    checkRealmNonClosed(realm);
    return realm.copyFromRealm(itemToBoCopied);
  }

  public static <E extends RealmModel> List<E> copyItemFromRealm(Realm realm, List<E> listItemToBoCopied) {
    checkRealmNonClosed(realm);
    return realm.copyFromRealm(listItemToBoCopied);
  }

  public static void checkRealmNonClosed(Realm realm) {
    if (realm.isClosed()) {
      throw new IllegalStateException("Realm is closed, It cannot be used.");
    }
  }

  /**
   * Returns null when the class has no rows; otherwise returns a detached copy of the first row.
   */
  public static <E extends RealmModel> E findCopiedFirst(Realm realm, Class<E> classType) {
    E item = realm.where(classType).findFirst();
    if (item != null) {
      item = realm.copyFromRealm(item);
    }
    return item;
  }
  
}
