/*
 * Shows the route line list in a single fragment inside a toolbar screen. Callers build the
 * launching intent with startRouteLineIntent, which carries whether to show the up button and
 * which route line ids to hide. Choosing a route line opens the main screen and clears the back
 * history.
 */
package th.co.veltetor.nmlprodelivery.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import th.co.veltetor.nmlprodelivery.entities.RouteLine;
import th.co.veltetor.nmlprodelivery.presenter.MvpPresenter;
import th.co.veltetor.nmlprodelivery.ui.fragments.RouteLineFragment;

/**
 * An activity that shows the route lines.
 */
public class RouteLineActivity extends ToolbarActivity implements RouteLineFragment.Listener {

    private static final String ROUTE_LINE_FRAGMENT_TAG = "tag:routeLineFragment";
    private static final String EXTRA_HIDE_ROUTE_LINE_IDS = "HIDE_ROUTE_LINE_IDS";
    private static final String EXTRA_SHOULD_SHOW_UP_BUTTON = "SHOULD_SHOW_UP_BUTTON";

    /**
     * The varargs ids may be empty. With none given, an empty int array is stored, not null.
     */
    public static Intent startRouteLineIntent(Context from, boolean shouldShowUpButton, int... hideRouteLineIds) {
        Intent intent = new Intent(from, RouteLineActivity.class);
        intent.putExtra(EXTRA_SHOULD_SHOW_UP_BUTTON, shouldShowUpButton);
        intent.putExtra(EXTRA_HIDE_ROUTE_LINE_IDS, hideRouteLineIds);

        return intent;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The up button is set on every creation, because toolbar state is not restored with the
        // fragments.
        init();

        if (savedInstanceState == null) {
            // The fragment is added only on first creation. After recreation the fragment manager
            // restores it under ROUTE_LINE_FRAGMENT_TAG.
            initOnce();
        }
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button closes this screen and returns to whatever launched it.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void init() {
        boolean showUpButton =
                getIntent().getBooleanExtra(EXTRA_SHOULD_SHOW_UP_BUTTON, false);

        setDisplayHomeAsUpEnabled(showUpButton);
    }

    private void initOnce() {

        int[] hideRouteLineIds = getIntent().getIntArrayExtra(EXTRA_HIDE_ROUTE_LINE_IDS);

        RouteLineFragment routeLineFragment = new RouteLineFragment.Builder()
                .hideRouteLineIds(hideRouteLineIds)
                .build();

        addFragment(getDefaultBinding().contentContainerFrameLayout.getId(),
                routeLineFragment, ROUTE_LINE_FRAGMENT_TAG);
    }

    @Override
    public void onRouteLineItemClick(RouteLine routeLine) {
        // Every route line click opens the main screen with history cleared, whichever route line
        // was chosen.
        openActivityAndClearHistory(MainActivity.class);
    }
}
