/*
 * Extends SpannableStringBuilder with append overloads that attach each given span object to just
 * the newly appended range.
 */
package th.co.veltetor.nmlprodelivery.managers;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class MySpannableStringBuilder extends SpannableStringBuilder {
    public MySpannableStringBuilder() {
        super();
    }

    public MySpannableStringBuilder(CharSequence text) {
        super(text);
    }

    public MySpannableStringBuilder(CharSequence text, int start, int end) {
        super(text, start, end);
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge from taking on these
     * spans.
     */
    public SpannableStringBuilder append(CharSequence text, Object... what) {
        return append(text, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, what);
    }

    public SpannableStringBuilder append(CharSequence text, int flags, Object... what) {
        // The range is the length before and after appending; e.g. adding "ab" to "xyz" spans 3 to
        // 5. With no span objects the text is appended plain.
        int start = length();
        append(text);
        int end = length();
        for (Object o : what) {
            setSpan(o, start, end, flags);
        }
        return this;
    }
}
