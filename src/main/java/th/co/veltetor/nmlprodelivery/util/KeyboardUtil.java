package th.co.veltetor.nmlprodelivery.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

  /**
   * Hides the soft keyboard of the activity's window. The focused view's token is used, or the
   * window's root view when nothing has focus.
   */
  public static void hide(Activity activity) {
    if (activity == null) {
      return;
    }

    View view = activity.getCurrentFocus();
    if (view == null) {
      view = activity.getWindow().getDecorView();
    }

    InputMethodManager inputMethodManager =
        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

}
