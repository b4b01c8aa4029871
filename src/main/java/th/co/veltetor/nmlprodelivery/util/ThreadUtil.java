package th.co.veltetor.nmlprodelivery.util;

import android.os.Looper;

public class ThreadUtil {

  /**
   * Threads without a Looper always report false.
   */
  public static boolean isMainThread() {
    // Comparing the current thread's looper with the main looper
    Looper loop = Looper.myLooper();
    return loop != null && Looper.getMainLooper() == loop;
  }

}
