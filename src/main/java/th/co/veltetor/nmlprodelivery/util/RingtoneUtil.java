/*
 * Gets the device's default ringtone of a given RingtoneManager type as a playable Ringtone
 * object.
 */
package th.co.veltetor.nmlprodelivery.util;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

public class RingtoneUtil {

  public static Ringtone getDefault(Context context, int type) {
    Uri notificationSound = RingtoneManager.getDefaultUri(type);
    return RingtoneManager.getRingtone(context, notificationSound);
  }

}
