/*
 * Runs the login screen: it checks the typed credentials, starts the login through LoginModel, and
 * maps the result or the failure to view callbacks. The observer may fire while no view is
 * attached, so results are kept in mLoggedInUser, mErrorCode and mLoggedInThrowable and shown
 * again by updateView once a view is back. mIsLoggingIn blocks a second request and holds back
 * that replay until the current one ends. The presenter also fills the two day-range pickers that
 * set how far before and after today to load jobs, restoring saved choices from the model's
 * key/value store.
 */
package th.co.veltetor.nmlprodelivery.presenter;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import rx.Observer;

import th.co.veltetor.nmlprodelivery.entities.PairString;
import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.models.LoginModel;
import th.co.veltetor.nmlprodelivery.ui.views.LoginView;

public class LoginPresenter extends MvpPresenter<LoginModel, LoginView> {
    
    private static final int ERROR_DEFAULT = 0;
    private static final int ERROR_INTERNET = 1;
    private static final int ERROR_TIME_OUT = 2;
    private static final int ERROR_WRONG_CREDENTIAL = 3;
    private static final int DEFAULT_DAY_RANGE = 15;
    /**
     * A value of -1 means no pending error; the switch in showLoggedInErrorByCode has no case for
     * it, so it shows nothing.
     */
    int mErrorCode = -1;
    Throwable mLoggedInThrowable;
    User mLoggedInUser;
    boolean mIsLoggingIn;

    @Override
    protected LoginModel createModel() {
        return new LoginModel();
    }

    @Override
    protected void updateView() {
        // A stored, valid user is reported first; the login result and the picker setup then
        // follow.
        checkAlreadyLoggedIn();
        updateLoggedInStatus();
        updateJobLoadRange();
    }

    private void updateJobLoadRange() {
        int beforeLimit = view().getJobBeforeDateLimit();
        int afterLimit = view().getJobAfterDateLimit();

        // Rejects zero or negative limits from the view before any list is built.
        if (beforeLimit <= 0) throw new IllegalArgumentException("beforeLimit must greater than 0");
        if (afterLimit <= 0) throw new IllegalArgumentException("afterLimit must greater than 0");

        String beforeSelectedKey = view().getJobKeyBeforeDateSelected();
        String afterSelectedKey = view().getJobKeyAfterDateSelected();

        PairString beforeSelectedDayPair = model().getPairString(beforeSelectedKey);
        PairString afterSelectedDayPair = model().getPairString(afterSelectedKey);

        view().onJobBeforeDateRangeReceived(
                getDayRangeList(beforeLimit)
                , getSelectedDayPosition(beforeSelectedDayPair)
        );

        view().onJobAfterDateRangeReceived(
                getDayRangeList(afterLimit)
                , getSelectedDayPosition(afterSelectedDayPair)
        );
    }

    /**
     * The counter is increased inside the loop condition, so labels start at 1: a limit of 3 gives
     * "1", "2", "3", and a label's position is its value minus 1.
     */
    private List<CharSequence> getDayRangeList(int limit) {
        List<CharSequence> dayRangeList = new ArrayList<>(limit);
        for (int i = 0; (i++) < limit;) {
            dayRangeList.add(String.valueOf(i));
        }
        return dayRangeList;
    }

    /**
     * With nothing saved, the position is 14, which selects label "15"; a saved "7" gives position
     * 6. A value that is not a number makes parseInt throw.
     */
    private int getSelectedDayPosition(PairString pairString) {
        if (pairString == null) {
            return DEFAULT_DAY_RANGE - 1;
        }

        return Integer.parseInt(pairString.getValue()) - 1;
    }

    /**
     * The stored value is later read back with parseInt by getSelectedDayPosition, so it should be
     * one of the numeric labels.
     */
    public void saveSelectedDateRange(String keyBeforeDateSelected, String beforeDateSelected) {
        model().savePairString(keyBeforeDateSelected, beforeDateSelected);
    }

    void dismissDialog() {
        if (isViewAttached()) {
            view().onDismissLoggingInDialog();
        }
    }

    private void showDialog() {
        if (isViewAttached()) {
            view().onShowLoggingInDialog();
        }
    }

    private void updateLoggedInStatus() {
        // While a request is running, nothing is replayed here; the observer reports the outcome
        // itself when the request ends.
        if (mIsLoggingIn) return;

        dismissDialog();

        if (mLoggedInUser != null) {
            view().onLoginSucceed(mLoggedInUser);
            // Cleared after delivery so the same success is not reported again on the next
            // updateView.
            mLoggedInUser = null;
        } else {
            showLoggedInErrorByCode(mErrorCode);
        }
    }

    void showLoggedInErrorByCode(int errorCode) {
        switch (errorCode) {
            case ERROR_DEFAULT:
                view().onShowLoginError(mLoggedInThrowable);
                break;

            case ERROR_INTERNET:
                view().onShowInternetError();
                break;

            case ERROR_TIME_OUT:
                view().onShowInternetTimeout();
                break;

            case ERROR_WRONG_CREDENTIAL:
                view().onShowIncorrectCredential();
                break;
        }

        // Reset after display so a replayed error appears only once.
        mErrorCode = -1;
    }

    public void checkAlreadyLoggedIn() {
        User validatedLoggedInUser = model().getValidatedLoggedInUser();

        if (validatedLoggedInUser != null) {
            view().onAlreadyLoggedIn(validatedLoggedInUser);
        }
    }

    /**
     * Connectivity is checked before the fields, so an offline user sees the internet error even
     * when both fields are empty.
     */
    public void attemptToLogin() {
        if (!view().isInternetConnected()) {
            view().onShowInternetError();
            return;
        }

        String username = view().getUsername();
        String password = view().getPassword();

        if (validateUsernamePassword(username, password)) {
            showDialog();
            login(username, password);
        } else {
            dismissDialog();
        }
    }

    private void login(String username, String password) {
        // Ignores repeat taps while a request is running; the flag is cleared in onCompleted or
        // onError.
        if (mIsLoggingIn) return;
        mIsLoggingIn = true;
        model().login(userObserver, username, password);
    }

    private boolean validateUsernamePassword(String username, String password) {
        if (isTextEmpty(username)) {
            view().onShowEmptyUsername();
            return false;
        }

        if (isTextEmpty(password)) {
            view().onShowEmptyPassword();
            return false;
        }

        return true;
    }

    private boolean isTextEmpty(String text) {
        // Whitespace-only input counts as empty, although the untrimmed text is what gets sent.
        return text == null || text.trim().isEmpty();
    }

    private Observer<User> userObserver = new Observer<User>() {

        @Override
        public void onCompleted() {
            mIsLoggingIn = false;
            dismissDialog();
        }

        @Override
        public void onError(Throwable e) {
            dismissDialog();
            mLoggedInThrowable = e;
            mIsLoggingIn = false;
            // The code is stored before the attachment check, so updateView can show it later if
            // no view is attached right now.
            mErrorCode = getErrorCodeFromThrowable(e);
            if (isViewAttached()) {
                view().onDismissLoggingInDialog();
                showLoggedInErrorByCode(mErrorCode);
            }
        }

        @Override
        public void onNext(User user) {
            // A null user is treated as rejected credentials rather than as a failure.
            if (user == null) {
                mErrorCode = ERROR_WRONG_CREDENTIAL;
                showLoggedInErrorByCode(mErrorCode);
            } else {
                // Kept until a view can show it, and cleared at once when the view is attached.
                mLoggedInUser = user;
                if (isViewAttached()) {
                    view().onLoginSucceed(user);
                    mLoggedInUser = null;
                }
            }
        }

    };

    /**
     * UnknownHostException maps to the internet error, TimeoutException or SocketTimeoutException
     * map to the timeout error, and anything else maps to the default error, which shows the
     * stored throwable.
     */
    int getErrorCodeFromThrowable(Throwable throwable) {
        if (throwable instanceof UnknownHostException) {
            return ERROR_INTERNET;
        } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
            return ERROR_TIME_OUT;
        }
        return ERROR_DEFAULT;
    }

}
