package th.co.veltetor.nmlprodelivery.entities;

import java.util.List;

/**
 * Adds the route line list to the inherited status and messages.
 */
public class RouteLineResult extends NetworkResult{
    private List<RouteLine> data;

    public List<RouteLine> getData() {
        return data;
    }

    public void setData(List<RouteLine> data) {
        this.data = data;
    }
}
