/* Stand-in for Google Play services' com.google.android.gms.tasks.Task: an asynchronous operation's
   outcome with completion listeners. */
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    /**
     * The listener runs on the main thread once the task is complete.
     */
    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);
}
