/*
 * Hosts the login fragment and navigates when it reports success: an automatic login goes to
 * MainActivity, a manual login to RouteLineActivity.
 */
package th.co.veltetor.nmlprodelivery.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.presenter.MvpPresenter;
import th.co.veltetor.nmlprodelivery.ui.common.activities.BaseActivity;
import th.co.veltetor.nmlprodelivery.ui.fragments.LoginFragment;

public class LoginActivity extends BaseActivity implements LoginFragment.Listener {

    private static final String LOGIN_FRAGMENT_TAG = "tag:LOGIN_FRAGMENT";

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is used; the screen's work happens in the hosted fragment.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding again would create a duplicate.
        if (savedInstanceState == null) addLoginFragment();
    }

    private void addLoginFragment() {
        addFragment(R.id.loginContainer, LoginFragment.newInstance(), LOGIN_FRAGMENT_TAG);
    }

    @Override
    public void onAutoLoggedInSucceed(User user) {
        openActivity(MainActivity.class, true);
    }

    /**
     * Unlike auto-login, a manual login opens the route line screen rather than the main screen.
     */
    @Override
    public void onLoginSucceed(User user) {
        openActivity(RouteLineActivity.class, true);
    }
}
