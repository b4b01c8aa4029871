/*
 * Links a User, a RouteLine and a UserLocation in one Realm object that has no key of its own. The
 * no-arg constructor leaves all three references null, and each one can be replaced through its
 * setter.
 */
package th.co.veltetor.nmlprodelivery.entities;

import io.realm.RealmObject;

public class UserRouteLineLocation extends RealmObject {
  private User user;
  private RouteLine routeLine;
  private UserLocation userLocation;


  public UserRouteLineLocation() {
  }

  public UserRouteLineLocation(User user, RouteLine routeLine,
      UserLocation userLocation) {
    this.user = user;
    this.routeLine = routeLine;
    this.userLocation = userLocation;
  }

  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }

  public RouteLine getRouteLine() {
    return routeLine;
  }

  public void setRouteLine(RouteLine routeLine) {
    this.routeLine = routeLine;
  }

  public UserLocation getUserLocation() {
    return userLocation;
  }

  public void setUserLocation(UserLocation userLocation) {
    this.userLocation = userLocation;
  }
}
