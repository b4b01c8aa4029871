/*
 * Realm accessor pairs for a record holding an int id and one Date.
 */
package io.realm;

import java.util.Date;

public interface JobLatestUpdateTimeRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public Date realmGet$latestDate();
    public void realmSet$latestDate(Date value);
}
