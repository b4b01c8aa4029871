/*
 * Response holding a list of remark categories in data alongside the inherited status and message
 * lists; data is null until set.
 */
package th.co.veltetor.nmlprodelivery.entities;

import java.util.List;

public class RejectCatalogResult extends NetworkResult{
    private List<RemarkCategory> data;

    public List<RemarkCategory> getData() {
        return data;
    }

    public void setData(List<RemarkCategory> data) {
        this.data = data;
    }
}
