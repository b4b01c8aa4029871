/*
 * Shows a Snackbar whose message text is white, either from an Activity or from a view that the
 * caller passes in.
 */
package th.co.veltetor.nmlprodelivery.util;

import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

public class SnackbarUtil {

  public static void show(Activity activity,
                          CharSequence message,
                          int duration,
                          CharSequence actionMessage,
                          View.OnClickListener onActionClickListener) {
    // A null activity, or one with no content view, shows nothing and raises no error.
    if (activity == null) {
      return;
    }
    View contentView = activity.findViewById(android.R.id.content);
    if (contentView != null) {
      show(contentView, message, duration, actionMessage, onActionClickListener);
    }
  }

  public static void show(View contentView,
                          CharSequence message,
                          int duration,
                          CharSequence actionMessage,
                          View.OnClickListener onActionClickListener) {
    // The foreground span covers the whole message, from 0 to its length, so every character is
    // drawn white no matter what colour the Snackbar theme uses.
    SpannableString messageSpannable = new SpannableString(message);
    messageSpannable.setSpan(
        new ForegroundColorSpan(Color.WHITE),
        0,
        messageSpannable.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    Snackbar.make(contentView, messageSpannable, duration)
        .setAction(actionMessage, onActionClickListener)
        .show();
  }

}
