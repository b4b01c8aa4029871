/*
 * Realm accessor pairs for a route line record with an int id, a String name and a boolean status.
 */
package io.realm;

public interface RouteLineRealmProxyInterface {
    public int realmGet$routeLineId();
    public void realmSet$routeLineId(int value);
    public String realmGet$routeName();
    public void realmSet$routeName(String value);
    public boolean realmGet$status();
    public void realmSet$status(boolean value);
}
