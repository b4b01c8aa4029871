/*
 * Decides whether a back press is consumed by fragments by searching the fragment tree
 * depth-first. In list order, each visible fragment first lets its children try, then tries itself
 * if it implements OnBackPressedListener. The search stops at the first true; false means no
 * fragment took the press, so the caller can fall back to default back handling.
 */
package th.co.veltetor.nmlprodelivery.managers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class OnBackPressedManager {
    public boolean isHandleByOnBackPressedListenerInFragments(List<Fragment> fragments) {
        // A null list handles nothing.
        if (fragments == null) return false;
        final int count = fragments.size();
        for (int i = 0; i < count; i++) {
            final Fragment fragment = fragments.get(i);

            // A fragment must be visible to handle
            if (fragment == null || !fragment.isVisible()) continue;

            // To handle let child fragments handle first
            final boolean handleByChildFragment = isHandleByChildFragment(fragment);
            if (handleByChildFragment) return true;

            // If no child fragment handled it then try to let parent handle
            final boolean handleByParent = isHandleByParent(fragment);
            if (handleByParent) return true;
        }
        return false;
    }

    private boolean isHandleByChildFragment(Fragment fragment) {
        final FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        final List<Fragment> childFragments = childFragmentManager.getFragments();
        // A null child list counts as not handled, so only the fragment itself is tried.
        return childFragments != null && isHandleByOnBackPressedListenerInFragments(childFragments);
    }

    private boolean isHandleByParent(Fragment fragment) {
        // Fragments that do not implement the listener never consume the press.
        if (!(fragment instanceof OnBackPressedListener)) return false;
        final OnBackPressedListener onBackPressedListener = (OnBackPressedListener) fragment;
        return onBackPressedListener.onHandleBackPressed();
    }

    public interface OnBackPressedListener {
        boolean onHandleBackPressed();
    }
}
