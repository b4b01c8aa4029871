/* Stand-in for Google Play services' com.google.android.gms.common.api.PendingResults: PendingResult
   instances for results that are already known. */
package com.google.android.gms.common.api;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

public final class PendingResults {

    private PendingResults() {
    }

    public static <R extends Result> PendingResult<R> immediatePendingResult(final R result) {
        return new PendingResult<R>() {
            @Override
            public R await() {
                checkNotMainThread();
                return result;
            }

            @Override
            public R await(long time, TimeUnit unit) {
                // Refuses the UI thread even at zero time, unlike Play services, which then allows
                // it.
                checkNotMainThread();
                return result;
            }
        };
    }

    static void checkNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("await must not be called on the UI thread");
        }
    }
}
