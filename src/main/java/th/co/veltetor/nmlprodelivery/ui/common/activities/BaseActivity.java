/*
 * Common base for screens that pair an activity with an MVP presenter. It also handles locale
 * wrapping, the Google Play services check, connectivity-driven service starts, and fragment and
 * dialog helpers. The presenter is built in onCreate, or reused from PresenterManager when one was
 * saved under this class's tag. It is attached with the activity as its view in onStart, detached
 * in onStop, saved in onSaveInstanceState, and removed only when the activity finishes.
 * UpdateJobForegroundService is started on every onStart. On Android N and later it is also
 * started from a connectivity receiver that is live between onResume and onPause. Back presses go
 * to fragments first through OnBackPressedManager.
 */
package th.co.veltetor.nmlprodelivery.ui.common.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.managers.LanguageManager;
import th.co.veltetor.nmlprodelivery.managers.OnBackPressedManager;
import th.co.veltetor.nmlprodelivery.presenter.MvpPresenter;
import th.co.veltetor.nmlprodelivery.presenter.PresenterManager;
import th.co.veltetor.nmlprodelivery.services.UpdateJobForegroundService;
import th.co.veltetor.nmlprodelivery.ui.dialogs.ConfirmDialog;
import th.co.veltetor.nmlprodelivery.ui.dialogs.ListDialog;
import th.co.veltetor.nmlprodelivery.ui.dialogs.ProgressMessageDialog;
import th.co.veltetor.nmlprodelivery.ui.views.MvpView;
import th.co.veltetor.nmlprodelivery.util.ConnectivityUtil;
import th.co.veltetor.nmlprodelivery.util.SnackbarUtil;
import th.co.veltetor.nmlprodelivery.util.ToastUtil;

public abstract class BaseActivity<P extends MvpPresenter, V extends MvpView> extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Request code for the Play services error dialog. onGoogleApiReceiveResult matches it so the
     * check runs again when the user comes back without RESULT_OK.
     */
    private static final int REQUEST_CODE_GOOGLE_API = 1;
    /**
     * Default tag for the confirm dialog. It is protected so subclasses can look the dialog up in
     * the fragment manager.
     */
    protected static final String KEY_CONFIRM_DIALOG = "KEY_ACTIVITY_CONFIRM_DIALOG";
    /**
     * Tag the progress dialog is stored under. showProgressDialog uses it to avoid a second
     * dialog, and dismissProgressDialog uses it to find the one to close.
     */
    private static final String KEY_PROGRESS_DIALOG = "KEY_PROGRESS_DIALOG";
    private OnBackPressedManager mOnBackPressedManager;

    /**
     * Created in attachBaseContext, which runs before onCreate, so it already exists by the time
     * onResume uses it.
     */
    private LanguageManager languageManager;
    /**
     * Set once in onCreate. It may be an instance kept in PresenterManager across recreation
     * rather than the one initPresenter just built.
     */
    private P mPresenter;
    /**
     * On each connectivity broadcast, asks ConnectivityUtil for network availability. On a value
     * it starts UpdateJobForegroundService on the main thread. An error from the observable is
     * ignored, so no service start follows it.
     */
    private BroadcastReceiver mConnectivityChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityUtil.getInstance().getNetworkAvailableObservableOrError()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        BaseActivity.this.startService(new Intent(context, UpdateJobForegroundService.class));
                    }, throwable -> {});
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        languageManager = new LanguageManager(this);
        ContextWrapper languageManagerWrapperContext = languageManager.wrap(newBase, "th");
        super.attachBaseContext(languageManagerWrapperContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the window and any views created
        // afterwards use BaseTheme.
        setTheme(R.style.BaseTheme);
        super.onCreate(savedInstanceState);
        // The presenter must exist before onStart, which attaches the view to it.
        createPresenter();
        // Runs the Play services check on each creation. A problem shows a dialog or toast, but
        // the activity carries on either way.
        updateGooglePlayServicesIfAvailable();
        mOnBackPressedManager = new OnBackPressedManager();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getPresenter() != null) {
            try {
                // The cast is checked against MvpView, the erasure of V. An activity that does not
                // implement MvpView therefore fails here, and the exception is rethrown with a
                // message.
                V mvpView = (V) this;
                getPresenter().attachView(mvpView);
            } catch (ClassCastException e) {
                throw new ClassCastException("Your fragment must implemented MvpView.");
            }
        }
        // Starts the service each time the activity becomes visible, independent of the
        // connectivity receiver.
        startService(new Intent(this, UpdateJobForegroundService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        languageManager.onResume();
        // From Android N, CONNECTIVITY_ACTION reaches apps through receivers registered at
        // runtime. So on those versions the receiver is registered here, only while the activity
        // is resumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(mConnectivityChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The unregister uses the same version check as the register in onResume.
            // Unregistering a receiver that was never registered throws IllegalArgumentException.
            unregisterReceiver(mConnectivityChangeReceiver);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (getPresenter() != null) {
            // Detaching here means the presenter holds no reference to a stopped activity while it
            // may outlive it in PresenterManager.
            getPresenter().detachView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is destroyed for a configuration change. In that
        // case the saved presenter stays in PresenterManager for the next instance, and only a
        // finishing activity drops it.
        if (isFinishing()) {
            removePresenterFromManager();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to the Play services handler, which acts only on
        // REQUEST_CODE_GOOGLE_API.
        onGoogleApiReceiveResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Storing the presenter under this class's tag lets the recreated instance pick it up in
        // initPresenterIfNotExists instead of using a fresh one.
        savePresenterToManager(getPresenter());
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Fragments get the back press first. The default handling, such as popping the back stack
        // or finishing, runs only when no fragment listener takes it.
        if (!mOnBackPressedManager.isHandleByOnBackPressedListenerInFragments(fragmentList)) {
            super.onBackPressed();
        }
    }

    /**
     * Returns true only when Play services reports SUCCESS. A user-resolvable code shows Google's
     * error dialog with REQUEST_CODE_GOOGLE_API. Any other non-success code shows its error text
     * in a long toast.
     */
    private boolean updateGooglePlayServicesIfAvailable() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int errorCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        String errorMessage = googleApiAvailability.getErrorString(errorCode);

        if (googleApiAvailability.isUserResolvableError(errorCode)) {
            googleApiAvailability.showErrorDialogFragment(this, errorCode, REQUEST_CODE_GOOGLE_API,
                    onCancelGoogleErrorDialogActionListener(errorMessage, errorCode));
            return false;
        } else if (errorCode != ConnectionResult.SUCCESS) {
            ToastUtil.showLongToast(this, errorMessage);
            return false;
        } else {
            return true;
        }
    }

    /**
     * When the error dialog is cancelled, a long snackbar shows the error text with an update
     * action. That action runs the check again, which can bring the dialog back.
     */
    private DialogInterface.OnCancelListener onCancelGoogleErrorDialogActionListener(String errorMessage, int errorCode) {
        return dialogInterface -> {
            SnackbarUtil.show(this, errorMessage, Snackbar.LENGTH_LONG,
                    getString(R.string.update),
                    v -> updateGooglePlayServicesIfAvailable());
        };
    }

    /**
     * Only REQUEST_CODE_GOOGLE_API is handled. Any result other than RESULT_OK runs the check
     * again, and other request codes fall through untouched.
     */
    private void onGoogleApiReceiveResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_GOOGLE_API:
                if (resultCode != Activity.RESULT_OK) {
                    updateGooglePlayServicesIfAvailable();
                    return;
                }
        }
    }

    /**
     * These overloads all reach openActivity(cls, bundle, isFinish), defaulting to no extras and
     * keeping this activity open.
     */
    public void openActivity(Class cls) {
        openActivity(cls, null, false);
    }

    public void openActivity(Class cls, boolean isFinish) {
        openActivity(cls, null, isFinish);
    }

    public void openActivity(Class cls, Bundle bundle) {
        openActivity(cls, bundle, false);
    }

    /**
     * Extras are copied into the intent only when a bundle is given. The result comes back through
     * onActivityResult with this requestCode.
     */
    public void openActivityForResult(Class cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivityForResult(intent, requestCode);
    }

    /**
     * finish() only marks this activity to close, so startActivity still runs from this context
     * afterwards. The new screen opens and this one leaves the back stack.
     */
    protected void openActivity(Class cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (isFinish) {
            finish();
        }
        startActivity(intent);
    }

    protected void openActivityAndClearHistory(Class<? extends Activity> cls) {
        openActivityAndClearHistory(cls, null);
    }

    /**
     * NEW_TASK combined with CLEAR_TASK clears the task before starting the target, so it becomes
     * the root and back does not return to earlier screens.
     */
    protected void openActivityAndClearHistory(Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected Fragment findFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected Fragment findFragmentById(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    /**
     * Every helper below starts from this transaction, so each add, replace, detach or attach uses
     * the open transition.
     */
    protected FragmentTransaction beginTransaction() {
        return getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    }

    /**
     * Adds the fragment with no container, so it has no place in the layout.
     */
    protected void addFragment(Fragment fragment, String tag) {
        beginTransaction()
                .add(fragment, tag)
                .commit();
    }

    protected void addFragment(int containerId, Fragment fragment, String tag) {
        beginTransaction()
                .add(containerId, fragment, tag)
                .commit();
    }

    /**
     * commitNow applies the add before returning, so the fragment can be found by tag right after
     * the call. commit, by contrast, only schedules it.
     */
    protected void addFragmentAndCommitNow(int containerId, Fragment fragment, String tag) {
        beginTransaction()
                .add(containerId, fragment, tag)
                .commitNow();
    }

    protected void replaceFragment(int containerId, Fragment fragment, String tag) {
        beginTransaction()
                .replace(containerId, fragment, tag)
                .commit();
    }

    /**
     * The replacement goes on the back stack with no name, so a back press undoes it and brings
     * back the previous fragment.
     */
    protected void replaceFragmentAddToBackStack(int containerId, Fragment fragment, String tag) {
        beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(null)
                .commit();
    }

    /**
     * A detached fragment is still held by the manager, so it is re-attached rather than added
     * again. The manager rejects adding a fragment that is already added.
     */
    protected void detachAndAddFragment(int containerId, Fragment detachFragment, Fragment addFragment, String tag) {
        if (addFragment.isDetached()) {
            detachAndAttachFragment(detachFragment, addFragment);
        } else {
            beginTransaction()
                    .detach(detachFragment)
                    .add(containerId, addFragment, tag)
                    .commit();
        }
    }

    protected void detachAndAttachFragment(Fragment detachFragment, Fragment attachFragment) {
        beginTransaction()
                .detach(detachFragment)
                .attach(attachFragment)
                .commit();
    }

    protected void showSnackbarMessage(@StringRes int res) {
        showSnackbarMessage(getString(res));
    }

    protected void showSnackbarMessage(String message) {
        showSnackbarMessage(message, Snackbar.LENGTH_SHORT);
    }

    protected void showSnackbarMessage(String message, int duration) {
        showSnackbarMessage(message, duration, null, null);
    }

    protected void showSnackbarMessage(String message,
                                       int duration,
                                       String actionMessage,
                                       View.OnClickListener onActionClickListener) {
        // The snackbar is anchored to the content root. If that view is missing, the call shows
        // nothing.
        View view = findViewById(android.R.id.content);
        if (view != null) {
            Snackbar.make(view, message, duration)
                    .setAction(actionMessage, onActionClickListener)
                    .show();
        }
    }

    /**
     * Uses the shared KEY_CONFIRM_DIALOG tag, so a confirm dialog already registered under that
     * tag is reused instead of built anew.
     */
    protected void showConfirmDialog(String title,
                                     String content,
                                     String okButton,
                                     String cancelButton) {
        ConfirmDialog confirmDialog = createConfirmDialog(
                title,
                content,
                okButton,
                cancelButton,
                KEY_CONFIRM_DIALOG);

        confirmDialog.showIfNotAdded(getSupportFragmentManager(), KEY_CONFIRM_DIALOG);
    }

    /**
     * Builds a single-button dialog. The negative button is hidden with empty text, the positive
     * one stays, and the dialog can be cancelled.
     */
    protected void showInfoDialog(String title, String content, String okButton, String tag) {
        ConfirmDialog confirmDialog = createConfirmDialog(title,
                content, okButton, "", true, true, false, tag);
        confirmDialog.showIfNotAdded(getSupportFragmentManager(), tag);
    }

    protected void showConfirmDialog(String title,
                                     String content,
                                     String okButton,
                                     String cancelButton,
                                     String tag) {
        ConfirmDialog confirmDialog = createConfirmDialog(title, content, okButton, cancelButton, tag);
        confirmDialog.showIfNotAdded(getSupportFragmentManager(), tag);
    }

    /**
     * A new dialog is shown only when none is found under KEY_PROGRESS_DIALOG in the given
     * manager. Repeated calls therefore keep the first dialog and its message.
     */
    protected void showProgressDialog(FragmentManager fm, String message) {
        ProgressMessageDialog progressMessageDialog =
                (ProgressMessageDialog) fm.findFragmentByTag(KEY_PROGRESS_DIALOG);
        if (progressMessageDialog == null) {
            progressMessageDialog = ProgressMessageDialog.newInstance(message);
            progressMessageDialog.setHasListener(false);
            createDialog(fm, progressMessageDialog, KEY_PROGRESS_DIALOG);
        }
    }

    private void createDialog(FragmentManager fm, DialogFragment dialogFragment, String tag) {
        dialogFragment.show(fm, tag);
    }

    /**
     * Does nothing when no dialog is registered under the progress tag.
     */
    protected void dismissProgressDialog(FragmentManager fm) {
        dismissDialogInternal(fm, KEY_PROGRESS_DIALOG);
    }

    private void dismissDialogInternal(FragmentManager fm, String key) {
        DialogFragment dialogFragment = (DialogFragment) fm.findFragmentByTag(key);
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    /**
     * Defaults to a cancelable dialog with both buttons visible.
     */
    protected ConfirmDialog createConfirmDialog(String title,
                                                String content,
                                                String okButton,
                                                String cancelButton,
                                                String tag) {
        return createConfirmDialog(title, content, okButton, cancelButton, true, false, false, tag);
    }

    protected ConfirmDialog createConfirmDialog(String title,
                                                String content,
                                                String okButton,
                                                String cancelButton,
                                                boolean cancelable,
                                                String tag) {
        return createConfirmDialog(title, content, okButton, cancelButton, cancelable, false, false, tag);
    }

    /**
     * If a fragment is already registered under tag, it is returned as is, and the texts and flags
     * passed in are not applied to it. The tag is not given to the builder, so a new dialog gets
     * it only when it is shown.
     */
    protected ConfirmDialog createConfirmDialog(String title,
                                                String content,
                                                String okButton,
                                                String cancelButton,
                                                boolean cancelable,
                                                boolean shouldHideNegativeButton,
                                                boolean shouldHidePositiveButton,
                                                String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new ConfirmDialog.Builder()
                    .title(title)
                    .content(content)
                    .positiveButtonText(okButton)
                    .negativeButtonText(cancelButton)
                    .cancelable(cancelable)
                    .shouldHideNegativeButton(shouldHideNegativeButton)
                    .shouldHidePositiveButton(shouldHidePositiveButton)
                    .build();
        }
        return (ConfirmDialog) fragment;
    }

    /**
     * Reuses a ListDialog already under tag, in which case the title and list passed in are not
     * used. Otherwise it builds a new one.
     */
    protected void showListDialog(CharSequence title,
                                  String tag,
                                  ArrayList<? extends Parcelable> list) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = ListDialog.newInstance(title, list);
        }
        ((ListDialog) fragment).showAllowingStateLossIfNotAdded(fragmentManager, tag);
    }

    /**
     * initPresenter is called every time, even when a stored presenter is then used instead. The
     * freshly built one is dropped in that case.
     */
    private void createPresenter() {
        P presenter = initPresenter();
        mPresenter = initPresenterIfNotExists(presenter);
    }

    protected abstract P initPresenter();

    private P initPresenterIfNotExists(P presenter) {
        // Unchecked cast: whatever PresenterManager holds under this class's tag is taken to be of
        // type P.
        P pres = (P) PresenterManager.getInstance().getPresenter(getMvpTag());
        return null == pres ? presenter : pres;
    }

    protected void savePresenterToManager(MvpPresenter presenter) {
        PresenterManager.getInstance().put(getMvpTag(), presenter);
    }

    protected void removePresenterFromManager() {
        PresenterManager.getInstance().remove(getMvpTag());
    }

    /**
     * The key is the Package.toString() text followed directly by the simple class name. Each
     * activity class therefore has one presenter slot, and live instances of the same class share
     * it.
     */
    private String getMvpTag() {
        return TextUtils.concat(getClass().getPackage().toString(), getClass().getSimpleName()).toString();
    }

    protected P getPresenter() {
        return mPresenter;
    }
}
