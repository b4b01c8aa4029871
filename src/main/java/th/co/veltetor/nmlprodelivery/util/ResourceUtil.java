/*
 * Picks one of two string resources by count and formats the chosen string with the same
 * arguments.
 */
package th.co.veltetor.nmlprodelivery.util;

import android.content.res.Resources;

public class ResourceUtil {

  public static String getQuantityString(Resources resources,
                                         int oneStringId,
                                         int otherStringId,
                                         int quantity,
                                         Object... formatArguments) {
    // Only a count of exactly 1 takes the singular id, so 0 and negative counts use the other
    // string.
    if (quantity == 1) {
      return resources.getString(oneStringId, formatArguments);
    }
    return resources.getString(otherStringId, formatArguments);
  }

}
