/* Stand-in for Google Play services' com.google.android.gms.gcm.Task: a unit of work for a
   GcmTaskService, identified by its service and tag, scheduled through GcmNetworkManager. */
package com.google.android.gms.gcm;

public abstract class Task {

    public static final int NETWORK_STATE_CONNECTED = 0;
    public static final int NETWORK_STATE_UNMETERED = 1;
    public static final int NETWORK_STATE_ANY = 2;

    private final Class<? extends GcmTaskService> mService;
    private final String mServiceName;
    private final String mTag;
    private final int mRequiredNetwork;
    private final boolean mPersisted;
    private final boolean mUpdateCurrent;

    Task(Builder builder) {
        if (builder.mService == null) {
            throw new IllegalArgumentException("Must provide a service class via setService");
        }
        // Only a null tag is rejected here; Play services also rejects tags longer than 100
        // characters with an IllegalArgumentException.
        if (builder.mTag == null) {
            throw new IllegalArgumentException("Must provide a tag via setTag");
        }
        mService = builder.mService;
        mServiceName = builder.mService.getName();
        mTag = builder.mTag;
        mRequiredNetwork = builder.mRequiredNetwork;
        mPersisted = builder.mPersisted;
        mUpdateCurrent = builder.mUpdateCurrent;
    }

    public String getServiceName() {
        return mServiceName;
    }

    Class<? extends GcmTaskService> getService() {
        return mService;
    }

    public String getTag() {
        return mTag;
    }

    public int getRequiredNetwork() {
        return mRequiredNetwork;
    }

    public boolean isPersisted() {
        return mPersisted;
    }

    public boolean isUpdateCurrent() {
        return mUpdateCurrent;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{service=" + mServiceName + ", tag=" + mTag + "}";
    }

    public abstract static class Builder {
        Class<? extends GcmTaskService> mService;
        String mTag;
        int mRequiredNetwork = NETWORK_STATE_CONNECTED;
        boolean mPersisted;
        boolean mUpdateCurrent;

        public abstract Task build();
    }
}
