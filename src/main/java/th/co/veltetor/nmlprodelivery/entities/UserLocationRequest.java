/*
 * Carries one location report that callers fill through the setters and that Gson turns into JSON
 * under the @SerializedName keys. Gson reads the private fields by reflection, so the setter names
 * have no effect on the JSON. Fields never set are written with Java defaults: 0 for the ints, 0.0
 * for the coordinates. Null Strings are dropped under Gson's default settings.
 */
package th.co.veltetor.nmlprodelivery.entities;

import com.google.gson.annotations.SerializedName;

/**
 * One location fix as Gson writes it for the hub's SendLocation call. The keys follow the
 * server's names, e.g. "routeline_id", not the field names.
 */
public class UserLocationRequest {
    /**
     * If setUserId is never called, the report goes out with user_id 0.
     */
    @SerializedName("user_id")
    private int userId;
    @SerializedName("loginname")
    private String loginName;
    @SerializedName("token")
    private String token;
    @SerializedName("routeline_id")
    private int routeLineId;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    /**
     * Text in the form yyyy-MM-dd-HH-mm-ss.
     */
    @SerializedName("date_location")
    private String dateLocation;
    @SerializedName("battery_level")
    private int batteryLevel;
    /**
     * "c" when charging, "nc" when not.
     */
    @SerializedName("is_charging")
    private String isCharging;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRouteLineId(int routeLineId) {
        this.routeLineId = routeLineId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * The text is stored as given, and nothing here checks it against the expected format.
     */
    public void setDateLocation(String dateLocation) {
        this.dateLocation = dateLocation;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    /**
     * Stores whatever text is passed, and nothing restricts it to "c" or "nc".
     */
    public void setIsCharging(String isCharging) {
        this.isCharging = isCharging;
    }

    /**
     * The token is left out.
     */
    @Override
    public String toString() {
        // Builds the text from every field except token.
        return "UserLocationRequest{" +
                "userId=" + userId +
                ", loginName='" + loginName + '\'' +
                ", routeLineId=" + routeLineId +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", dateLocation='" + dateLocation + '\'' +
                ", batteryLevel=" + batteryLevel +
                ", isCharging='" + isCharging + '\'' +
                '}';
    }
}
