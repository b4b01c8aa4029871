/*
 * Shows or hides a toolbar's navigation (up) icon. When shown, the icon is tinted with a colour
 * resource and wired to a click listener; when hidden, both are cleared.
 */
package th.co.veltetor.nmlprodelivery.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class ToolbarUtil {

  /**
   * Loads the drawable resource with the toolbar's context and then hands it to the Drawable
   * overload.
   */
  public static void setDisplayHomeAsUpEnabled(Toolbar toolbar,
                                               boolean isDisplay,
                                               @DrawableRes int navigationDrawable,
                                               @ColorRes int navigationColor,
                                               View.OnClickListener onNavigationClickListener) {
    Drawable drawable = ContextCompat.getDrawable(toolbar.getContext(), navigationDrawable);
    setDisplayHomeAsUpEnabled(toolbar, isDisplay, drawable, navigationColor, onNavigationClickListener);
  }

  public static void setDisplayHomeAsUpEnabled(Toolbar toolbar,
                                               boolean isDisplay,
                                               Drawable navigationDrawable,
                                               @ColorRes int navigationColor,
                                               View.OnClickListener onNavigationClickListener) {
    if (isDisplay) {
      // The colour resource is resolved against the toolbar's own context, so themed resources
      // follow that context.
      int navigationColorValue = ContextCompat.getColor(toolbar.getContext(), navigationColor);
      toolbar.setNavigationOnClickListener(onNavigationClickListener);
      toolbar.setNavigationIcon(navigationDrawable);
      // Reads the icon back from the toolbar because a null drawable leaves no icon. SRC_IN keeps
      // the icon's shape but replaces its colours with the single tint.
      Drawable navigationIcon = toolbar.getNavigationIcon();
      if (navigationIcon != null) {
        navigationIcon.setColorFilter(navigationColorValue, PorterDuff.Mode.SRC_IN);
      }
    } else {
      hideHomeAsUp(toolbar);
    }
  }

  /**
   * Clears both the icon and the listener, so a hidden button leaves no stale click handler.
   */
  public static void hideHomeAsUp(Toolbar toolbar) {
    toolbar.setNavigationIcon(null);
    toolbar.setNavigationOnClickListener(null);
  }

}
