package th.co.veltetor.nmlprodelivery.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class HtmlUtil {

  /**
   * Turns HTML markup (e.g. "&lt;b&gt;", "&lt;br&gt;") into styled text. From Android N the legacy
   * mode is asked for, which is how the older single-argument method reads the markup.
   */
  @SuppressWarnings("deprecation")
  public static Spanned fromHtml(String html) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
    return Html.fromHtml(html);
  }

}
