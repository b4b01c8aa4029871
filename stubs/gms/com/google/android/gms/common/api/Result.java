/* Stand-in for Google Play services' com.google.android.gms.common.api.Result: a call's outcome
   carrying a Status. */
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
