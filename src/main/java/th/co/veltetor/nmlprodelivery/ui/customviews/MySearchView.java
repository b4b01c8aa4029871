package th.co.veltetor.nmlprodelivery.ui.customviews;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;

/**
 * The app's search box for menu action views (app:actionViewClass names this class). It is a
 * support SearchView, so RxSearchView can observe it.
 */
public class MySearchView extends SearchView {

    /**
     * The menu inflater builds action views through this one-argument constructor.
     */
    public MySearchView(Context context) {
        super(context);
    }

    public MySearchView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MySearchView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
