/*
 * Realm accessor pairs that join three related Realm objects, a User, a RouteLine and a
 * UserLocation, each read and replaced as a whole object.
 */
package io.realm;

import th.co.veltetor.nmlprodelivery.entities.RouteLine;
import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.entities.UserLocation;

public interface UserRouteLineLocationRealmProxyInterface {
    public User realmGet$user();
    public void realmSet$user(User value);
    public RouteLine realmGet$routeLine();
    public void realmSet$routeLine(RouteLine value);
    public UserLocation realmGet$userLocation();
    public void realmSet$userLocation(UserLocation value);
}
