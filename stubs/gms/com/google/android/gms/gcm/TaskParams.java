/* Stand-in for Google Play services' com.google.android.gms.gcm.TaskParams: what a GcmTaskService
   gets when the host runs one of its tasks. */
package com.google.android.gms.gcm;

public class TaskParams {

    private final String mTag;

    public TaskParams(String tag) {
        mTag = tag;
    }

    public String getTag() {
        return mTag;
    }
}
