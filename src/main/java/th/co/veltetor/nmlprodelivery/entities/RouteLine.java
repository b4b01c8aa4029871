/*
 * Describes one route line that Gson reads from JSON and Realm stores with routeLineId as primary
 * key; instances sort by name, then by id.
 */
package th.co.veltetor.nmlprodelivery.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RouteLine extends RealmObject implements Comparable<RouteLine> {
    @PrimaryKey
    @SerializedName("routeline_id")
    private int routeLineId;
    @SerializedName("routename")
    private String routeName;
    @SerializedName("status")
    private boolean status;

    public int getRouteLineId() {
        return routeLineId;
    }

    public void setRouteLineId(int routeLineId) {
        this.routeLineId = routeLineId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RouteLine routeLine = (RouteLine) o;

        if (routeLineId != routeLine.routeLineId) return false;
        if (status != routeLine.status) return false;
        return routeName != null ? routeName.equals(routeLine.routeName) : routeLine.routeName == null;

    }

    @Override
    public int hashCode() {
        return routeLineId;
    }

    @Override
    public String toString() {
        return "RouteLine{" +
                "routeLineId=" + routeLineId +
                ", routeName='" + routeName + '\'' +
                ", status=" + status +
                '}';
    }

    @Override
    public int compareTo(RouteLine o) {
        // Compares names with String.compareTo, a case-sensitive order by character code, so "B"
        // sorts before "a".
        final int nameComparison = this.getRouteName().compareTo(o.getRouteName());
        if (nameComparison != 0) {
            return nameComparison;
        }

        // Breaks name ties by id; two routes both named "North" with ids 7 and 3 put id 3 first.
        return Integer.compare(this.getRouteLineId(), o.getRouteLineId());
    }
}
