/*
 * A Realm-persisted record of a logged-in user, which Gson fills from snake_case JSON keys. userId
 * is both the Realm primary key and the only field used by equals and hashCode. Two records with
 * the same id are therefore equal even when token, login date or route details differ. Only the
 * route line id, the route line name and the last sync date have setters here.
 */
package th.co.veltetor.nmlprodelivery.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

@SuppressWarnings({"unused", "WeakerAccess"})
public class User extends RealmObject {

  @PrimaryKey
  @SerializedName("user_id")
  private int userId;
  @SerializedName("loginname")
  private String loginName;
  @SerializedName("fullname")
  private String fullName;
  @SerializedName("login_date")
  private Date loginDate;
  @SerializedName("token")
  private String token;
  // A primitive boolean, so it stays false when the JSON lacks the status key.
  @SerializedName("status")
  private boolean status;
  @SerializedName("routeline_id")
  private int routeLineId;
  @SerializedName("routeline_name")
  private String routeLineName;
  @SerializedName("last_sync_date")
  private Date lastSyncDate;

  // The token is printed, but routeLineName and lastSyncDate are left out.
  @Override public String toString() {
    return "User{" +
        "userId=" + userId +
        ", loginName='" + loginName + '\'' +
        ", fullName='" + fullName + '\'' +
        ", loginDate=" + loginDate +
        ", token='" + token + '\'' +
        ", status=" + status +
        ", routeLineId=" + routeLineId +
        '}';
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    User user = (User) o;

    return userId == user.userId;
  }

  @Override public int hashCode() {
    // The id itself is the hash, which keeps it consistent with equals comparing only userId.
    return userId;
  }

  public int getUserId() {
    return userId;
  }

  public String getLoginName() {
    return loginName;
  }

  public String getFullName() {
    return fullName;
  }

  public Date getLoginDate() {
    return loginDate;
  }

  public String getToken() {
    return token;
  }

  public boolean isStatus() {
    return status;
  }

  public int getRouteLineId() {
    return routeLineId;
  }

  public String getRouteLineName() {
    return routeLineName;
  }

  public Date getLastSyncDate() {
    return lastSyncDate;
  }

  // With the two setters below, these are the only fields the class lets callers change after
  // creation.
  public void setRouteLineId(int routeLineId) {
    this.routeLineId = routeLineId;
  }

  public void setRouteLineName(String routeLineName) {
    this.routeLineName = routeLineName;
  }

  public void setLastSyncDate(Date lastSyncDate) {
    this.lastSyncDate = lastSyncDate;
  }

}
