/*
 * Realm accessor pairs for a location held as a double longitude and latitude.
 */
package io.realm;

public interface SimpleLocationRealmProxyInterface {
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
}
