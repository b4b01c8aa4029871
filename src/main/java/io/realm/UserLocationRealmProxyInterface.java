/*
 * Realm accessor pairs for one recorded location sample. Its fields are a String id, the creation
 * Date and user, double coordinates, an int battery level, a boolean charging flag, an int route
 * line id and a boolean sync-complete flag. Every field name carries an m prefix, which appears in
 * each accessor's name.
 */
package io.realm;

import java.util.Date;

public interface UserLocationRealmProxyInterface {
    public String realmGet$mId();
    public void realmSet$mId(String value);
    public Date realmGet$mCreatedDate();
    public void realmSet$mCreatedDate(Date value);
    public String realmGet$mCreatedUser();
    public void realmSet$mCreatedUser(String value);
    public boolean realmGet$mSyncCompleted();
    public void realmSet$mSyncCompleted(boolean value);
    public double realmGet$mLongitude();
    public void realmSet$mLongitude(double value);
    public double realmGet$mLatitude();
    public void realmSet$mLatitude(double value);
    public int realmGet$mBatteryLevel();
    public void realmSet$mBatteryLevel(int value);
    public boolean realmGet$mIsCharging();
    public void realmSet$mIsCharging(boolean value);
    public int realmGet$mRouteLineId();
    public void realmSet$mRouteLineId(int value);
}
