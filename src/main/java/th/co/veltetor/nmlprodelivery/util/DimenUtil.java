package th.co.veltetor.nmlprodelivery.util;

import android.content.Context;

public class DimenUtil {

  /**
   * Pixels divided by the screen density, e.g. 32px at density 2.0 gives 16dp.
   */
  public static float pxToDp(Context context, float px) {
    return px / context.getResources().getDisplayMetrics().density;
  }

}
