/*
 * Reports the outcome of a logout as the list of jobs whose update failed plus a success flag.
 */
package th.co.veltetor.nmlprodelivery.entities;

import java.util.List;

public class LogoutResult {
    private List<JobDetail> jobUpdatedFailedList;
    private boolean isSucceed;

    /**
     * Leaves the list null and the flag false.
     */
    public LogoutResult() {

    }

    /**
     * Derives success from the list: an empty list gives true, a list holding two failed jobs
     * gives false; a null list throws NullPointerException from isEmpty.
     */
    public LogoutResult(List<JobDetail> jobUpdatedFailedList) {
        this(jobUpdatedFailedList, jobUpdatedFailedList.isEmpty());
    }

    public LogoutResult(List<JobDetail> jobUpdatedFailedList, boolean isSucceed) {
        this.jobUpdatedFailedList = jobUpdatedFailedList;
        this.isSucceed = isSucceed;
    }

    public List<JobDetail> getJobUpdatedFailedList() {
        return jobUpdatedFailedList;
    }

    public boolean isSucceed() {
        return isSucceed;
    }

    public void setJobUpdatedFailedList(List<JobDetail> jobUpdatedFailedList) {
        this.jobUpdatedFailedList = jobUpdatedFailedList;
    }

    public void setSucceed(boolean succeed) {
        isSucceed = succeed;
    }

    @Override
    public String toString() {
        return "LogoutResult{" +
                "jobUpdatedFailedList=" + jobUpdatedFailedList +
                ", isSucceed=" + isSucceed +
                '}';
    }
}
