package th.co.veltetor.nmlprodelivery.util;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Menu;
import android.view.MenuItem;

public class MenuUtil {

  /**
   * Hides the item; a hidden item also leaves the overflow menu.
   */
  public static void gone(MenuItem menuItem) {
    menuItem.setVisible(false);
  }

  /**
   * Tints the icon of every item of this menu with the color. Items without an icon are left as
   * they are. The icon is mutated first, so other users of the same drawable keep their color.
   */
  public static void setColorToMenuItem(Menu menu, int color) {
    for (int i = 0, size = menu.size(); i < size; i++) {
      MenuItem menuItem = menu.getItem(i);
      Drawable icon = menuItem.getIcon();
      if (icon != null) {
        Drawable wrappedIcon = DrawableCompat.wrap(icon.mutate());
        DrawableCompat.setTint(wrappedIcon, color);
        menuItem.setIcon(wrappedIcon);
      }
    }
  }

}
