/* Stand-in for Google Play services' com.google.android.gms.common.api.PendingResult: the result of
   an API call, read by blocking with await. */
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {

    /**
     * Blocks until the result is ready. Like the device's, it refuses to block the main thread.
     */
    public abstract R await();

    /**
     * Blocks at most the given time; on time-out the result carries a failed status.
     */
    public abstract R await(long time, TimeUnit unit);
}
