package th.co.veltetor.nmlprodelivery.entities;

import android.util.SparseIntArray;

import java.util.List;

/**
 * The job list result together with the number of jobs per order status. The counts are keyed by
 * the order status itself (e.g. 17 -> 3); callers add up the statuses of a group.
 */
public class AllJobsResult {
    private GenericResult<List<JobDetail>> jobs;
    private SparseIntArray eachJobCountArray = new SparseIntArray();

    /**
     * Starts with an empty result: data null, no status, no counts.
     */
    public AllJobsResult() {
        this.jobs = new GenericResult<>();
    }

    public AllJobsResult(GenericResult<List<JobDetail>> jobs) {
        this.jobs = jobs;
    }

    public GenericResult<List<JobDetail>> getJobs() {
        return jobs;
    }

    /**
     * Returns the array itself, so counting into it changes this result.
     */
    public SparseIntArray getEachJobCountArray() {
        return eachJobCountArray;
    }

    @Override
    public String toString() {
        return "AllJobsResult{" +
                "jobs=" + jobs +
                ", eachJobCountArray=" + eachJobCountArray +
                '}';
    }
}
