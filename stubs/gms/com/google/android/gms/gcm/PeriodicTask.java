/* Stand-in for Google Play services' com.google.android.gms.gcm.PeriodicTask: a task run once per
   period (seconds), somewhere in the last flex seconds of each period. */
package com.google.android.gms.gcm;

public class PeriodicTask extends Task {

    private final long mPeriod;
    private final long mFlex;

    private PeriodicTask(Builder builder) {
        super(builder);
        mPeriod = builder.mPeriod;
        mFlex = builder.mFlex;
    }

    public long getPeriod() {
        return mPeriod;
    }

    public long getFlex() {
        return mFlex;
    }

    public static class Builder extends Task.Builder {
        private long mPeriod = -1L;
        private long mFlex = -1L;

        public Builder setService(Class<? extends GcmTaskService> service) {
            mService = service;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setPeriod(long periodInSeconds) {
            mPeriod = periodInSeconds;
            return this;
        }

        public Builder setFlex(long flexInSeconds) {
            mFlex = flexInSeconds;
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetworkState) {
            mRequiredNetwork = requiredNetworkState;
            return this;
        }

        public Builder setPersisted(boolean isPersisted) {
            mPersisted = isPersisted;
            return this;
        }

        public Builder setUpdateCurrent(boolean updateCurrent) {
            mUpdateCurrent = updateCurrent;
            return this;
        }

        @Override
        public PeriodicTask build() {
            if (mPeriod == -1L) {
                throw new IllegalArgumentException("Must call setPeriod(long) to establish an execution interval for this periodic task.");
            }
            if (mPeriod <= 0L) {
                throw new IllegalArgumentException("Period set cannot be less than or equal to 0: " + mPeriod);
            }
            if (mFlex == -1L) {
                mFlex = (long) (mPeriod * 0.1f);
            }
            return new PeriodicTask(this);
        }
    }
}
