/*
 * Adjusts the height of each line it covers during text layout, moving the line's bottom and
 * descent by a multiple of the font's top metric so the line grows or shrinks.
 */
package th.co.veltetor.nmlprodelivery.span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class ForceLineSpan implements LineHeightSpan {

    private int forceLineNumber;
    private boolean shouldForceDown;

    public ForceLineSpan(int forceLineNumber) {
        this(forceLineNumber, false);
    }

    public ForceLineSpan(int forceLineNumber, boolean shouldForceDown) {
        this.forceLineNumber = forceLineNumber;
        this.shouldForceDown = shouldForceDown;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {

        // fm.top lies above the baseline and is negative, so with 2 and a top of -20 this is -40:
        // forcing down adds 40 to bottom and descent, otherwise removes 40.
        float pixelForForceDown = forceLineNumber * fm.top;

        if (shouldForceDown) {
            fm.bottom -= pixelForForceDown;
            fm.descent -= pixelForForceDown;
        } else {
            fm.bottom += pixelForForceDown;
            fm.descent += pixelForForceDown;
        }
    }
}
