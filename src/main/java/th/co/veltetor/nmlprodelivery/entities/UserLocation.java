/*
 * A Realm-persisted location sample keyed by a caller-supplied string id. Each sample also records
 * the creating user, a timestamp, a route line id and the battery level and charging state.
 * mSyncCompleted starts false for every new sample and changes only through setSyncCompleted. The
 * full constructor is the only way to set the other fields besides the id.
 */
package th.co.veltetor.nmlprodelivery.entities;

import android.location.Location;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class UserLocation extends RealmObject {

  @PrimaryKey
  private String mId;
  private Date mCreatedDate;
  /**
   * The -1 default survives only for the no-arg constructor; the full constructor always
   * overwrites it.
   */
  private int mRouteLineId = -1;
  private double mLatitude;
  private double mLongitude;
  /**
   * Never set by a constructor, so every newly created sample reports false until
   * setSyncCompleted(true) is called.
   */
  private boolean mSyncCompleted;
  private String mCreatedUser;
  private int mBatteryLevel;
  private boolean mIsCharging;

  public UserLocation() {
  }

  public UserLocation(String id, Location location, String createdUser, Date createdDate,
      int routeLineId, int batteryLevel, boolean isCharging) {
    this.mId = id;
    // A null location leaves both coordinates at 0.0, the same result SimpleLocation gives for
    // null.
    if (location != null) {
      this.mLatitude = location.getLatitude();
      this.mLongitude = location.getLongitude();
    }
    this.mRouteLineId = routeLineId;
    this.mCreatedUser = createdUser;
    this.mCreatedDate = createdDate;
    this.mBatteryLevel = batteryLevel;
    this.mIsCharging = isCharging;
  }

  public String getId() {
    return mId;
  }

  public void setId(String id) {
    mId = id;
  }

  public int getRouteLineId() {
    return mRouteLineId;
  }

  public double getLatitude() {
    return mLatitude;
  }

  public double getLongitude() {
    return mLongitude;
  }

  public String getCreatedUser() {
    return mCreatedUser;
  }

  public Date getCreatedDate() {
    return mCreatedDate;
  }

  public boolean isSyncCompleted() {
    return mSyncCompleted;
  }

  public void setSyncCompleted(boolean syncCompleted) {
    mSyncCompleted = syncCompleted;
  }

  public int getBatteryLevel() {
    return mBatteryLevel;
  }

  public boolean isCharging() {
    return mIsCharging;
  }

  @Override public String toString() {
    return "UserLocation{" +
        "mId='" + mId + '\'' +
        ", mCreatedDate=" + mCreatedDate +
        ", mRouteLineId=" + mRouteLineId +
        ", mLatitude=" + mLatitude +
        ", mLongitude=" + mLongitude +
        ", mSyncCompleted=" + mSyncCompleted +
        ", mCreatedUser='" + mCreatedUser + '\'' +
        ", mBatteryLevel=" + mBatteryLevel +
        ", mIsCharging=" + mIsCharging +
        '}';
  }
}
