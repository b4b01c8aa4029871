/*
 * Keeps, as a Realm object with no primary key, one record of a job status change: target status,
 * remark category, complacency level, job count, the user and location, the affected job ids, a
 * signature path, a remark, check-in and check-out times, and three photo path lists. Nothing is
 * validated or derived; each field is filled either by the full constructor or by a setter and
 * read back unchanged.
 */
package th.co.veltetor.nmlprodelivery.entities;

import io.realm.RealmList;
import io.realm.RealmObject;

import th.co.veltetor.nmlprodelivery.datatypes.RealmString;

public class NonUpdatedJobHistory extends RealmObject {
    /**
     * Plain int with no range check; the no-arg constructor leaves it and the other int fields at
     * 0.
     */
    private int targetOrderStatus;

    private int targetRemarkCategoryId;

    private int selectedComplacencyLevel;

    /**
     * Stored independently of jobIdsToBeUpdated; nothing in this class keeps the count and the ids
     * in step.
     */
    private int totalJob;

    private User user;
    private SimpleLocation simpleLocation;
    /**
     * All job ids share one String rather than a list; this class never parses or splits it.
     */
    private String jobIdsToBeUpdated;
    /**
     * Holds a file path, not image data; the file itself lives outside this record.
     */
    private String signingImageFilePath;
    private String remark;
    /**
     * Check-in and check-out times are kept as Strings, so their format is whatever the caller
     * passes in; nothing here parses or compares them.
     */
    private String checkInDate;
    private String checkOutDate;

    /**
     * Three separate path lists for general photos, check-in photos and check-out photos; each
     * holds RealmString wrappers rather than plain Strings, and each is null when the no-arg
     * constructor is used.
     */
    private RealmList<RealmString> capturedPhotoFilePathList;
    private RealmList<RealmString> capturedCheckInPhotoFilePathList;

    private RealmList<RealmString> capturedCheckOutPhotoFilePathList;

    public String getRemark() {
        return remark;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public RealmList<RealmString> getCapturedCheckInPhotoFilePathList() {
        return capturedCheckInPhotoFilePathList;
    }

    public void setCapturedCheckInPhotoFilePathList(RealmList<RealmString> capturedCheckInPhotoFilePathList) {
        this.capturedCheckInPhotoFilePathList = capturedCheckInPhotoFilePathList;
    }

    public RealmList<RealmString> getCapturedCheckOutPhotoFilePathList() {
        return capturedCheckOutPhotoFilePathList;
    }

    public void setCapturedCheckOutPhotoFilePathList(RealmList<RealmString> capturedCheckOutPhotoFilePathList) {
        this.capturedCheckOutPhotoFilePathList = capturedCheckOutPhotoFilePathList;
    }


    /**
     * Realm needs a public no-arg constructor to create instances itself; here all references stay
     * null and all ints 0.
     */
    public NonUpdatedJobHistory() {

    }

    /**
     * Copies each argument straight into its field; the lists are assigned by reference, so later
     * changes to a passed list show through this object.
     */
    public NonUpdatedJobHistory(int targetOrderStatus, int targetRemarkCategoryId, int selectedComplacencyLevel, int totalJob, User user, SimpleLocation simpleLocation, String jobIdsToBeUpdated, String signingImageFilePath, String remark, String checkInDate, String checkOutDate, RealmList<RealmString> capturedPhotoFilePathList, RealmList<RealmString> capturedCheckInPhotoFilePathList, RealmList<RealmString> capturedCheckOutPhotoFilePathList) {
        this.targetOrderStatus = targetOrderStatus;
        this.targetRemarkCategoryId = targetRemarkCategoryId;
        this.selectedComplacencyLevel = selectedComplacencyLevel;
        this.totalJob = totalJob;
        this.user = user;
        this.simpleLocation = simpleLocation;
        this.jobIdsToBeUpdated = jobIdsToBeUpdated;
        this.signingImageFilePath = signingImageFilePath;
        this.remark = remark;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.capturedPhotoFilePathList = capturedPhotoFilePathList;
        this.capturedCheckInPhotoFilePathList = capturedCheckInPhotoFilePathList;
        this.capturedCheckOutPhotoFilePathList = capturedCheckOutPhotoFilePathList;
    }

    public int getTotalJob() {
        return totalJob;
    }

    public void setTotalJob(int totalJob) {
        this.totalJob = totalJob;
    }

    public void setSimpleLocation(SimpleLocation simpleLocation) {
        this.simpleLocation = simpleLocation;
    }

    public int getTargetOrderStatus() {
        return targetOrderStatus;
    }

    public void setTargetOrderStatus(int targetOrderStatus) {
        this.targetOrderStatus = targetOrderStatus;
    }

    public int getTargetRemarkCategoryId() {
        return targetRemarkCategoryId;
    }

    public void setTargetRemarkCategoryId(int targetRemarkCategoryId) {
        this.targetRemarkCategoryId = targetRemarkCategoryId;
    }

    public int getSelectedComplacencyLevel() {
        return selectedComplacencyLevel;
    }

    public void setSelectedComplacencyLevel(int selectedComplacencyLevel) {
        this.selectedComplacencyLevel = selectedComplacencyLevel;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public SimpleLocation getSimpleLocation() {
        return simpleLocation;
    }

    public String getJobIdsToBeUpdated() {
        return jobIdsToBeUpdated;
    }

    public void setJobIdsToBeUpdated(String jobIdsToBeUpdated) {
        this.jobIdsToBeUpdated = jobIdsToBeUpdated;
    }

    public String getSigningImageFilePath() {
        return signingImageFilePath;
    }

    public void setSigningImageFilePath(String signingImageFilePath) {
        this.signingImageFilePath = signingImageFilePath;
    }

    public RealmList<RealmString> getCapturedPhotoFilePathList() {
        return capturedPhotoFilePathList;
    }

    public void setCapturedPhotoFilePathList(RealmList<RealmString> capturedPhotoFilePathList) {
        this.capturedPhotoFilePathList = capturedPhotoFilePathList;
    }


    /**
     * Leaves out remark, targetRemarkCategoryId, checkInDate, checkOutDate and the check-in and
     * check-out photo lists, so two records differing only in those fields print alike.
     */
    @Override
    public String toString() {
        return "NonUpdatedJobHistory{" +
                "targetOrderStatus=" + targetOrderStatus +
                ", selectedComplacencyLevel=" + selectedComplacencyLevel +
                ", totalJob=" + totalJob +
                ", user=" + user +
                ", simpleLocation=" + simpleLocation +
                ", jobIdsToBeUpdated='" + jobIdsToBeUpdated + '\'' +
                ", signingImageFilePath='" + signingImageFilePath + '\'' +
                ", capturedPhotoFilePathList=" + capturedPhotoFilePathList +
                '}';
    }
}
