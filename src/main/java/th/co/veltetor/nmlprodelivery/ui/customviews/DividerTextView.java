package th.co.veltetor.nmlprodelivery.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView with a divider line along its bottom edge, for list rows. The line is the theme's
 * android:listDivider drawable at its own height (1px when it has none).
 */
public class DividerTextView extends AppCompatTextView {

    private Drawable mDividerDrawable;

    public DividerTextView(Context context) {
        super(context);

        initInstances();
    }

    public DividerTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initInstances();
    }

    public DividerTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initInstances();
    }

    private void initInstances() {
        TypedArray typedArray = getContext().getTheme()
                .obtainStyledAttributes(new int[]{android.R.attr.listDivider});

        try {
            mDividerDrawable = typedArray.getDrawable(0);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // A theme without listDivider draws no line.
        if (mDividerDrawable == null) {
            return;
        }

        // The canvas is moved by the scroll offset, so the line is placed in scrolled
        // coordinates to stay at the visible bottom.
        final int dividerHeight = Math.max(mDividerDrawable.getIntrinsicHeight(), 1);
        final int left = getScrollX();
        final int bottom = getScrollY() + getHeight();
        mDividerDrawable.setBounds(left, bottom - dividerHeight, left + getWidth(), bottom);
        mDividerDrawable.draw(canvas);
    }
}
