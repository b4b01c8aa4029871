/*
 * Stores a latitude/longitude pair as a Realm object, built from raw doubles or from an Android
 * Location. Equality and hashing both work on the exact bit values of the two coordinates, so two
 * instances match only when both numbers are identical.
 */
package th.co.veltetor.nmlprodelivery.entities;

import android.location.Location;

import io.realm.RealmObject;

public class SimpleLocation extends RealmObject {

  private double latitude;
  private double longitude;

  /**
   * Realm needs a public no-argument constructor; both coordinates start at 0.0.
   */
  public SimpleLocation() {
  }

  /**
   * A null Location gives (0, 0), which cannot be told apart from a real fix at that point.
   */
  public SimpleLocation(Location location) {
    this(
        location == null ? 0 : location.getLatitude(),
        location == null ? 0 : location.getLongitude()
    );
  }

  public SimpleLocation(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public double getLatitude() {
    return latitude;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    SimpleLocation that = (SimpleLocation) o;

    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees with
    // the bit-based hashCode below.
    if (Double.compare(that.latitude, latitude) != 0) {
      return false;
    }
    return Double.compare(that.longitude, longitude) == 0;
  }

  @Override
  public int hashCode() {
    int result;
    long temp;
    // Each coordinate's 64-bit pattern is folded to 32 bits by XOR of its high and low halves,
    // then combined as 31 * latHash + lonHash.
    temp = Double.doubleToLongBits(latitude);
    result = (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(longitude);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  @Override public String toString() {
    return "SimpleLocation{" +
        "latitude=" + latitude +
        ", longitude=" + longitude +
        '}';
  }
}
