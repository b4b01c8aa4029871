/*
 * Notification ids shared by the job update service: one for progress, one for failure.
 */
package th.co.veltetor.nmlprodelivery.services;

public class NotificationIdContants {
    public static final int UPDATING_FAILED_JOB = 1;
    public static final int UPDATE_FAILED_JOB_AGAIN = 2;
}
