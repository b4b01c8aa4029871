/*
 * Persists one Date in a Realm record whose integer id is the primary key, so instances saved with
 * the same id refer to the same stored row.
 */
package th.co.veltetor.nmlprodelivery.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class JobLatestUpdateTime extends RealmObject {
    @PrimaryKey
    private int id;
    private Date latestDate;

    public JobLatestUpdateTime() {
        this.id = 1; // default id
    }

    public JobLatestUpdateTime(int id, Date latestDate) {
        this.id = id;
        this.latestDate = latestDate;
    }

    /**
     * Builds an instance with id -1, not the id 1 the no-arg constructor picks, dated to the
     * moment of the call.
     */
    public static JobLatestUpdateTime newDefaultInstance() {
        return new JobLatestUpdateTime(-1, new Date());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getLatestDate() {
        return latestDate;
    }

    public void setLatestDate(Date latestDate) {
        this.latestDate = latestDate;
    }
}
