/*
 * Persists one token string in Realm; id is fixed at 1, has no setter and is not marked as primary
 * key.
 */
package th.co.veltetor.nmlprodelivery.entities;

import io.realm.RealmObject;

public class UserToken extends RealmObject {
  private int id = 1;
  private String token;

  public UserToken() {
  }

  public UserToken(String token) {
    this.token = token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public int getId() {
    return id;
  }

  public String getToken() {
    return token;
  }
}
