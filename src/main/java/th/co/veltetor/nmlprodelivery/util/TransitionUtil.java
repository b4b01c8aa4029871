/*
 * Starts TransitionManager auto-transitions on a view group on KitKat and above; older versions
 * apply view changes with no animation.
 */
package th.co.veltetor.nmlprodelivery.util;

import android.os.Build;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

public class TransitionUtil {

  /**
   * Call this just before changing views inside sceneRoot, so the next layout pass animates those
   * changes.
   */
  public static void beginDelayedTransition(ViewGroup sceneRoot) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      TransitionManager.beginDelayedTransition(sceneRoot);
    }
  }

  public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
  }

}
