/*
 * Runs the login screen: username and password fields, two day-range spinners and a login button,
 * with LoginPresenter driving the flow. The button starts attemptToLogin, and the presenter then
 * pulls input through getUsername, getPassword and isInternetConnected. It reports back through
 * the onShow and onDismiss callbacks or through onLoginSucceed. Range lists arrive through
 * onJobBeforeDateRangeReceived and onJobAfterDateRangeReceived, which fill the spinners and save
 * each later selection under a JobConstants key. Successful logins, including an already-saved
 * user, are passed only to the hosting activity's Listener.
 */
package th.co.veltetor.nmlprodelivery.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.constants.JobConstants;
import th.co.veltetor.nmlprodelivery.databinding.FragmentLoginBinding;
import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.presenter.LoginPresenter;
import th.co.veltetor.nmlprodelivery.ui.common.fragments.MvpFragment;
import th.co.veltetor.nmlprodelivery.ui.customviews.LabelSpinner;
import th.co.veltetor.nmlprodelivery.ui.views.LoginView;
import th.co.veltetor.nmlprodelivery.util.ConnectivityUtil;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LoginFragment#newInstance()} factory method to
 * create an instance of this fragment.
 */
public class LoginFragment extends MvpFragment<LoginPresenter, LoginView> implements LoginView
{
    private static final String TAG = LoginFragment.class.getSimpleName();

    public static final String EXTRA_TOKEN = "EXTRA_TOKEN";
    public static final String TOKEN_ACTION = "TOKEN_ACTION";
    /**
     * Reported to the presenter through getJobBeforeDateLimit and getJobAfterDateLimit; nothing in
     * this class builds a range from them.
     */
    private static final int BEFORE_DATE_LIMIT = 31;
    private static final int AFTER_DATE_LIMIT = 31;
    private FragmentLoginBinding mBinding;

    /**
     * Created empty in initLabelSpinner and filled only when the presenter delivers a range list,
     * so the spinners show nothing until then.
     */
    ArrayAdapter<CharSequence> mBeforeDateAdapter;
    ArrayAdapter<CharSequence> mAfterDateAdapter;
    private static final String KEY_TOKEN = "TOKEN";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment LoginFragment.
     */
    public static LoginFragment newInstance()
    {
        LoginFragment fragment = new LoginFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        initInstances(savedInstanceState);
        return mBinding.getRoot();
    }

    private void initInstances(Bundle savedInstanceState)
    {
        initLabelSpinner();

        // The click carries no data; the presenter reads the fields back through getUsername and
        // getPassword.
        mBinding.loginButton.setOnClickListener(v -> getPresenter().attemptToLogin());
    }

    private void initLabelSpinner()
    {

        mBeforeDateAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        mAfterDateAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);

        // getDimension returns a pixel value, which is why setSpinnerTextSize applies it with
        // COMPLEX_UNIT_PX rather than letting it be scaled again as sp.
        float textSizeLarge = getResources().getDimension(R.dimen.default_text_body_large);

        mBinding.beforeDateRangeSpinner.getSpinner().setAdapter(mBeforeDateAdapter);
        mBinding.afterDateRangeSpinner.getSpinner().setAdapter(mAfterDateAdapter);

        setSpinnerTextSize(mBinding.beforeDateRangeSpinner, textSizeLarge);
        setSpinnerTextSize(mBinding.afterDateRangeSpinner, textSizeLarge);
    }

    private void setSpinnerTextSize(LabelSpinner labelSpinner, float textSizeLarge)
    {
        labelSpinner.getLeftLabelTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLarge);
        labelSpinner.getRightLabelTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLarge);
    }

    private void onDateRangeReceived(Spinner spinner, ArrayAdapter<CharSequence> adapter, final String dayRangeKey, List<CharSequence> rangeList, int selectedPosition)
    {
        // Clearing first makes a repeated delivery replace the list instead of appending to it.
        adapter.clear();
        adapter.addAll(rangeList);
        // selectedPosition has to be a valid index into rangeList as just added.
        spinner.setSelection(selectedPosition);
        // Replaces any earlier listener on this spinner, and captures dayRangeKey so each spinner
        // saves under its own key.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Stores the item's text, not its index; for example, choosing an item "7" saves
                // the string "7" under dayRangeKey.
                getPresenter().saveSelectedDateRange(dayRangeKey, String.valueOf(adapter.getItem(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    public String getUsername()
    {
        // Trimmed, so input made only of spaces comes back as an empty string.
        return mBinding.usernameEditText.getText().toString().trim();
    }

    @Override
    public String getPassword()
    {
        // Leading and trailing spaces are removed from the password before the presenter sees it.
        return mBinding.passwordEditText.getText().toString().trim();
    }

    @Override
    public String getJobKeyBeforeDateSelected()
    {
        // This key and the one below must stay equal to the keys passed in
        // onJobBeforeDateRangeReceived and onJobAfterDateRangeReceived. Otherwise the saved
        // selection lands under a different key than the one read.
        return JobConstants.KEY_BEFORE_DATE_SELECTED;
    }

    @Override
    public String getJobKeyAfterDateSelected()
    {
        return JobConstants.KEY_AFTER_DATE_SELECTED;
    }

    @Override
    public int getJobBeforeDateLimit()
    {
        return BEFORE_DATE_LIMIT;
    }

    @Override
    public int getJobAfterDateLimit()
    {
        return AFTER_DATE_LIMIT;
    }

    @Override
    public boolean isInternetConnected()
    {
        // Lets the presenter check connectivity before attempting the request.
        return ConnectivityUtil.getInstance().isNetworkConnected(getContext());
    }

    @Override
    public void onJobBeforeDateRangeReceived(List<CharSequence> rangeList, int selectedPosition)
    {
        onDateRangeReceived(mBinding.beforeDateRangeSpinner.getSpinner(), mBeforeDateAdapter, JobConstants.KEY_BEFORE_DATE_SELECTED, rangeList, selectedPosition);
    }

    @Override
    public void onJobAfterDateRangeReceived(List<CharSequence> rangeList, int selectedPosition)
    {
        onDateRangeReceived(mBinding.afterDateRangeSpinner.getSpinner(), mAfterDateAdapter, JobConstants.KEY_AFTER_DATE_SELECTED, rangeList, selectedPosition);
    }

    @Override
    public void onAlreadyLoggedIn(User preSavedUser)
    {
        ((Listener) getActivity()).onAutoLoggedInSucceed(preSavedUser);
    }

    @Override
    public void onShowLoggingInDialog()
    {
        showProgressDialog(getFragmentManager(), getString(R.string.logging_in));
    }

    @Override
    public void onDismissLoggingInDialog()
    {
        dismissProgressDialog(getFragmentManager());
    }

    @Override
    public void onShowEmptyUsername()
    {
        // Shows the message inline on the field rather than in a snackbar.
        mBinding.usernameEditText.setError(getString(R.string.please_fill_username));
    }

    @Override
    public void onShowEmptyPassword()
    {
        mBinding.passwordEditText.setError(getString(R.string.please_fill_password));
    }

    @Override
    public void onLoginSucceed(User user)
    {
        ((Listener) getActivity()).onLoginSucceed(user);
    }

    @Override
    public void onShowIncorrectCredential()
    {
        showSnackbarMessage(getString(R.string.error_invalid_username_or_password), Snackbar.LENGTH_SHORT);
    }

    @Override
    public void onShowInternetError()
    {
        showSnackbarMessage(getString(R.string.error_check_internet_connection_and_try_again), Snackbar.LENGTH_SHORT);
    }

    @Override
    public void onShowInternetTimeout()
    {
        showSnackbarMessage(getString(R.string.error_logging_in_took_too_long), Snackbar.LENGTH_SHORT);
    }

    @Override
    public void onShowLoginError(Throwable throwable)
    {
        // The throwable is not shown; every unclassified failure gets the same generic retry
        // message.
        showSnackbarMessage(getString(R.string.error_try_login_again), Snackbar.LENGTH_SHORT);
    }

    @Override
    protected LoginPresenter initPresenter()
    {
        return new LoginPresenter();
    }

    @Override
    protected void onBeforePresenterRemoved(LoginPresenter presenter)
    {

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface Listener
    {
        void onAutoLoggedInSucceed(User user);

        void onLoginSucceed(User user);
    }
}
