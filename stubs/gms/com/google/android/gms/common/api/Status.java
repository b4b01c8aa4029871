/* Stand-in for Google Play services' com.google.android.gms.common.api.Status: a status code, a
   message and, when the user can fix the cause, a PendingIntent that resolves it. */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Without equals or hashCode, two statuses are equal only when they are the same object, unlike
 * Play services' Status, which compares code, message and resolution.
 */
public final class Status implements Result, Parcelable {

    private final int mStatusCode;
    private final String mStatusMessage;
    private final PendingIntent mPendingIntent;

    public Status(int statusCode) {
        this(statusCode, null, null);
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent) {
        mStatusCode = statusCode;
        mStatusMessage = statusMessage;
        mPendingIntent = pendingIntent;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getStatusMessage() {
        return mStatusMessage;
    }

    public boolean isSuccess() {
        return mStatusCode <= CommonStatusCodes.SUCCESS;
    }

    public boolean hasResolution() {
        return mPendingIntent != null;
    }

    /**
     * Starts the resolution's activity; its outcome returns to the activity's onActivityResult
     * with requestCode. Without a resolution nothing happens.
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (hasResolution()) {
            activity.startIntentSenderForResult(mPendingIntent.getIntentSender(), requestCode, null, 0, 0, 0);
        }
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + mStatusCode + ", message=" + mStatusMessage
                + ", resolution=" + mPendingIntent + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mStatusCode);
        dest.writeString(mStatusMessage);
        PendingIntent.writePendingIntentOrNullToParcel(mPendingIntent, dest);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            int statusCode = in.readInt();
            String statusMessage = in.readString();
            PendingIntent pendingIntent = PendingIntent.readPendingIntentOrNullFromParcel(in);
            return new Status(statusCode, statusMessage, pendingIntent);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
