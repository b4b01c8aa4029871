/*
 * Holds two string keys, a broadcast action name and the numeric job status codes, plus arrays
 * that sort those codes into four groups. Each of the eight status codes belongs to exactly one
 * group.
 */
package th.co.veltetor.nmlprodelivery.constants;

public class JobConstants {

    public static final String KEY_AFTER_DATE_SELECTED = "JOB_AFTER_DATE_SELECTED";
    public static final String KEY_BEFORE_DATE_SELECTED = "JOB_BEFORE_DATE_SELECTED";

    /**
     * The simple class name, JobConstants, used here only to build PACKAGE_NAME.
     */
    private static final String TAG = JobConstants.class.getSimpleName();
    /**
     * The prefix is package, class name and a dot, so UPDATED_JOB_ACTION is
     * "th.co.veltetor.nmlprodelivery.constants.JobConstants.UPDATED_JOB_ACTION".
     */
    private static final String PACKAGE_NAME = JobConstants.class.getPackage().getName() + "." + TAG + ".";
    public static final String UPDATED_JOB_ACTION = PACKAGE_NAME + "UPDATED_JOB_ACTION";

    //Specific Job Status
    public static final int NEW_CREATED = 0;
    /**
     * The codes are not contiguous: 1 to 12 and 16 have no constant here.
     */
    public static final int CREATE_JOB_DETAIL = 13;
    public static final int TO_WAREHOUSE = 14;
    public static final int DOCUMENTED = 15;
    public static final int SENDING = 17;
    public static final int SENT = 18;
    public static final int REJECT_SENDING = 19;
    public static final int REMARK_SENT = 99;

    //Group of Job Status
    public static final int[] OPEN_GROUP = new int[]{NEW_CREATED, CREATE_JOB_DETAIL, TO_WAREHOUSE, DOCUMENTED};
    /**
     * REMARK_SENT (99) is counted with SENDING (17), not with SENT (18).
     */
    public static final int[] SENDING_GROUP = new int[]{SENDING, REMARK_SENT};
    public static final int[] SENT_GROUP = new int[]{SENT};
    public static final int[] REJECTED_GROUP = new int[]{REJECT_SENDING};
}
