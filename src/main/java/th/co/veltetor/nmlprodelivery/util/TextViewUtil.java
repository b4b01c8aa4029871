/*
 * Small TextView helpers: visibility based on the text, a start-side compound drawable, and an
 * underline paint flag.
 */
package th.co.veltetor.nmlprodelivery.util;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.TextViewCompat;
import android.view.View;
import android.widget.TextView;

public class TextViewUtil {

  public static void hideIfTextEmptyOrShowIfNot(TextView textView) {
    // Text made only of whitespace counts as empty. GONE also removes the view's layout space.
    if (textView.getText().toString().trim().isEmpty()) {
      textView.setVisibility(View.GONE);
    } else {
      textView.setVisibility(View.VISIBLE);
    }
  }

  public static void setLeftDrawable(TextView textview, Drawable leftDrawable) {
    // Uses the relative start slot, so in right-to-left layouts the drawable sits on the right.
    // The drawable is sized to its intrinsic bounds.
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textview, leftDrawable, null, null, null);
  }

  public static void toUnderline(TextView textView) {
    // ORs in the underline flag so any existing paint flags are kept.
    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
  }

}
