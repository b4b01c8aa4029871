/*
 * Switches a DrawerArrowDrawable between the hamburger icon and the left arrow, either by
 * animating its "progress" property with ObjectAnimator or by setting it directly. The two mode
 * constants are used as the target progress values, with 0 for hamburger and 1 for arrow. The
 * drawable is held weakly, so every entry point does nothing once it has been collected. smartSwap
 * reads the current progress and swaps to the opposite state.
 */
package th.co.veltetor.nmlprodelivery.managers;

import android.animation.ObjectAnimator;
import android.support.annotation.IntDef;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class DrawerArrowDrawableManager {
    /**
     * These values are passed straight to the drawable as its progress: 0 is hamburger and 1 is
     * left arrow.
     */
    public static final int TO_HAMBURGER = 0;
    public static final int TO_LEFT_ARROW = 1;
    @IntDef({
            TO_HAMBURGER,
            TO_LEFT_ARROW
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SwapMode {}

    /**
     * Held weakly so the manager does not keep the drawable alive.
     */
    private WeakReference<DrawerArrowDrawable> mDrawerArrowDrawable;
    /**
     * Duration of each animation in milliseconds.
     */
    private int mAnimateDuration;

    public DrawerArrowDrawableManager(DrawerArrowDrawable drawerArrowDrawable, int animateDuration) {
        mDrawerArrowDrawable = new WeakReference<>(drawerArrowDrawable);
        mAnimateDuration = animateDuration;
    }

    public void smartSwap() {
        smartSwap(true);
    }

    public void smartSwap(boolean shouldAnimateWhenSwapping) {
        if (getDrawable() == null) {
            return;
        }

        @SwapMode int swapMode;

        // check progress in 1 or 0 only.
        boolean shouldAnimateToHamburgerOrViceVersa = getDrawable().getProgress() == TO_LEFT_ARROW;
        swapMode = shouldAnimateToHamburgerOrViceVersa ? TO_HAMBURGER : TO_LEFT_ARROW;
        swap(swapMode, shouldAnimateWhenSwapping);
    }

    public void swapToHamburger() {
        swapToHamburger(true);
    }

    public void swapToHamburger(boolean shouldAnimateWhenSwapping) {
        swap(TO_HAMBURGER, shouldAnimateWhenSwapping);
    }

    public void swapToLeftArrow() {
        swapToLeftArrow(true);
    }

    public void swapToLeftArrow(boolean shouldAnimateWhenSwapping) {
        swap(TO_LEFT_ARROW, shouldAnimateWhenSwapping);
    }

    /**
     * This overload always animates.
     */
    public void swap(@SwapMode int swapMode) {
        animateSwappingByProgress(swapMode);
    }

    public void swap(@SwapMode int swapMode, boolean shouldAnimateWhenSwapping) {
        if (shouldAnimateWhenSwapping) {
            animateSwappingByProgress(swapMode);
        } else if (getDrawable() != null) {
            // Jumps straight to 0 or 1 with no animation.
            getDrawable().setProgress(swapMode);
        }
    }

    private void animateSwappingByProgress(@SwapMode int swapMode) {
        if (getDrawable() == null) {
            return;
        }
        // With a single value, the animation runs from the current progress to the target, and it
        // sets the value through the drawable's setProgress.
        ObjectAnimator changeAnim = ObjectAnimator.ofFloat(getDrawable(), "progress", swapMode);
        changeAnim.setDuration(mAnimateDuration);
        changeAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        changeAnim.start();
    }

    public DrawerArrowDrawable getDrawable() {
        return mDrawerArrowDrawable.get();
    }
}
