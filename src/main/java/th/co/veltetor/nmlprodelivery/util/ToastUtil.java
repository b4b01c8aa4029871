/*
 * Shows a short or long Toast with the given message on the given context.
 */
package th.co.veltetor.nmlprodelivery.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

  public static void showShortToast(Context context, String message) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }

  public static void showLongToast(Context context, String message) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
  }

}
