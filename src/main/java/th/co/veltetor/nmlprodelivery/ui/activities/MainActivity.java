/*
 * Hosts the delivery app's main screen: a navigation drawer, a toolbar whose left icon animates
 * between hamburger and back arrow, and a content frame that starts with the main content fragment
 * and is replaced by job lists and job details pushed onto the back stack. Job list action buttons
 * open a list dialog of update methods. The chosen item and the dialog tag become extras for
 * UpdateJobStatusActivity. A successful result pops the back stack. Drawer items start a route
 * line change or logout through the presenter, which reports back through the MainView callbacks
 * implemented here. Logout cancels scheduled background tasks and returns to the login screen.
 */
package th.co.veltetor.nmlprodelivery.ui.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.google.android.gms.gcm.GcmNetworkManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import th.co.veltetor.nmlprodelivery.BuildConfig;
import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.common.SignalRManager;
import th.co.veltetor.nmlprodelivery.constants.JobConstants;
import th.co.veltetor.nmlprodelivery.databinding.ActivityMainBinding;
import th.co.veltetor.nmlprodelivery.datatypes.CharSequenceParcelable;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.managers.DrawerArrowDrawableManager;
import th.co.veltetor.nmlprodelivery.presenter.MainPresenter;
import th.co.veltetor.nmlprodelivery.services.FileTaskService;
import th.co.veltetor.nmlprodelivery.services.LocationTaskService;
import th.co.veltetor.nmlprodelivery.services.UpdateJobTaskService;
import th.co.veltetor.nmlprodelivery.ui.communicator.MainJobCommunicator;
import th.co.veltetor.nmlprodelivery.ui.communicator.ToolbarCommunicator;
import th.co.veltetor.nmlprodelivery.ui.dialogs.ConfirmDialog;
import th.co.veltetor.nmlprodelivery.ui.dialogs.ListDialog;
import th.co.veltetor.nmlprodelivery.ui.fragments.JobDetailFragment;
import th.co.veltetor.nmlprodelivery.ui.fragments.JobListFragment;
import th.co.veltetor.nmlprodelivery.ui.fragments.MainContentFragment;
import th.co.veltetor.nmlprodelivery.ui.fragments.UpdateJobStatusFragment;
import th.co.veltetor.nmlprodelivery.ui.views.MainView;
import th.co.veltetor.nmlprodelivery.util.ConnectivityUtil;
import th.co.veltetor.nmlprodelivery.util.MenuUtil;
import th.co.veltetor.nmlprodelivery.util.ToastUtil;
import th.co.veltetor.nmlprodelivery.util.ToolbarUtil;
import th.co.veltetor.nmlprodelivery.util.TransitionUtil;

/**
 * The main screen that shows the main content fragment and navigation drawer.
 */
public class MainActivity extends LocationTrackerActivity<MainPresenter, MainView> implements
        ToolbarCommunicator, MainView, MainContentFragment.Listener, JobListFragment.Listener,
        ConfirmDialog.OnBaseDialogClickFragmentListener,
        ListDialog.OnItemClickListener,
        MainJobCommunicator {

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Tag under which the main content fragment is added in onCreate and looked up again in
     * findFragments, including after recreation.
     */
    private static final String KEY_MAIN_FRAGMENT = TAG + ".MAIN_FRAGMENT";

    /**
     * Dialog tags. onListItemClick maps each of these to a current status group and a target
     * status, so any tag used with showListDialog must appear in both lookup switches below.
     */
    private static final String KEY_RECEIVE_JOB_ACTIONS_DIALOG = "key:JOB_RECEIVE_ACTIONS_DIALOG";
    private static final String KEY_SEND_JOB_ACTIONS_DIALOG = "key:JOB_SEND_ACTIONS_DIALOG";
    private static final String KEY_REJECT_JOB_ACTIONS_DIALOG = "key:JOB_REJECT_ACTIONS_DIALOG";

    private static final String KEY_NOTIFY_UN_UPDATED_JOB_DIALOG = "NOTIFY_UN_UPDATED_JOB_DIALOG";
    private static final String KEY_USER_LOGOUT_CONFIRM_DIALOG = "USER_LOGOUT_CONFIRM_DIALOG";

    /**
     * Fragment tags for the four job lists. Each is used as both the fragment tag and the back
     * stack name, and is passed back as the tag in onJobListActionButtonClick.
     */
    private static final String KEY_OPEN_JOB_DESC_FRAGMENT = "OPEN_JOB_DESC_FRAGMENT";
    private static final String KEY_RECEIVED_JOB_DESC_FRAGMENT = "RECEIVED_JOB_DESC_FRAGMENT";
    private static final String KEY_SENT_JOB_DESC_FRAGMENT = "SENT_JOB_DESC_FRAGMENT";
    private static final String KEY_REJECTED_JOB_DESC_FRAGMENT = "REJECTED_JOB_DESC_FRAGMENT";
    private static final String KEY_JOB_DETAIL_FRAGMENT = "JOB_DETAIL_FRAGMENT";
    /*
    ---
     Views
    --
     */

    ActivityMainBinding mBinding;

    private TextView mHeaderUsernameTextView;
    private TextView mHeaderRouteLineTextView;

    private DrawerArrowDrawableManager mDrawerArrowDrawableManager;

    /*
    ---
     Variables
    --
     */

    private CharSequence[] mJobActionTexts; // For displaying [Job actions dialog]

    /**
     * Built once in init from the job_actions array. The receive and send dialogs both show this
     * same list, so its order must match the position switch in
     * getJobMethodFromListDialogItemPosition.
     */
    private ArrayList<CharSequenceParcelable> mJobActionTextsStyled;

    /*
    * Request code for start activity for result
    * */
    private static final int JOB_ACTION_REQUEST_CODE = 100;

    /*
    ---
     Fragments
    --
     */

    private MainContentFragment mMainFragment;


    /*
    ---
     Initiators
    ---
     */

    private NavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener = item -> onNavigationItemSelectedClick(item);

    /**
     * Set as the toolbar navigation click handler in initToolbar and again whenever
     * setDisplayHomeAsUpEnabled reapplies the icon.
     */
    private View.OnClickListener onNavigationIconToolbarClickListener = view -> onNavigationIconToolbarClick();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT); // make transparent status bar
        }
        // Init

        init();
        // Schedules the file storage cleaner task on every creation of this activity.
        // onLogoutSucceed cancels the FileTaskService tasks.
        GcmNetworkManager.getInstance(this).schedule(FileTaskService.getCleanerFileStorageTask());

        // On recreation the fragment manager restores the main fragment itself, so it is added
        // only on first creation to avoid a duplicate.
        if (savedInstanceState == null) {
            addFragmentAndCommitNow(R.id.mainContentFrameLayout, MainContentFragment.newInstance(), KEY_MAIN_FRAGMENT);
        }


        // Runs in both cases, after the add, so mMainFragment points at the fragment held under
        // KEY_MAIN_FRAGMENT, whether new or restored.
        findFragments();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed updates leave the current screen in place.
        if(resultCode != RESULT_OK) return;

        switch(requestCode) {
            case JOB_ACTION_REQUEST_CODE:
                // A successful job status update pops the top back stack entry, leaving the job
                // list that launched the update.
                getSupportFragmentManager().popBackStack();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();


        // The left arrow when the main fragment is not attached, for example after a job list
        // replaced it, and the hamburger when the main content is showing. This restores the
        // drawer arrow to match the visible screen when the activity resumes.
        int swapMode = !mMainFragment.isAdded() ? DrawerArrowDrawableManager.TO_LEFT_ARROW : DrawerArrowDrawableManager.TO_HAMBURGER;

        mDrawerArrowDrawableManager.swap(swapMode, false);

    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuUtil.setColorToMenuItem(menu, Color.WHITE);

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Closes the navigation drawer if visible, otherwise pops the back stack,
     * otherwise leaves the screen.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public void onBackPressed() {

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Back is handled in three steps: first the open drawer is closed, then one fragment is
        // popped, and only with an empty back stack does the activity itself handle back.
        if (mBinding.mainDrawerLayout.isDrawerVisible(mBinding.mainNavigationView)) {
            mBinding.mainDrawerLayout.closeDrawer(mBinding.mainNavigationView);

        } else if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();

            // popBackStack is asynchronous, so the count read here still includes the entry being
            // popped. A value of 1 means the last job screen is leaving and the main content
            // returns, so the drawer arrow is swapped back.
            if (fragmentManager.getBackStackEntryCount() == 1) {
                mDrawerArrowDrawableManager.smartSwap();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu clicks are not handled here.
        return false;
    }

    /*
    ---
     Implemented Methods
    ---
     */

    @Override
    public void setTitle(String title) {
        TransitionUtil.beginDelayedTransition(mBinding.mainToolbarContainer.simpleAppbar);
        mBinding.mainToolbarContainer.simpleToolbarTitleTextView.setText(title);
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        TransitionUtil.beginDelayedTransition(mBinding.mainToolbarContainer.simpleAppbar);
        Toolbar toolbar = mBinding.mainToolbarContainer.simpleToolbar;

        ToolbarUtil.setDisplayHomeAsUpEnabled(
                toolbar,
                showHomeAsUp,
                mDrawerArrowDrawableManager.getDrawable(),
                android.R.color.white,
                onNavigationIconToolbarClickListener);

    }

    @Override
    public void inflateMenu(int menuId) {
        TransitionUtil.beginDelayedTransition(mBinding.mainToolbarContainer.simpleAppbar);

        Menu menu = mBinding.mainToolbarContainer.simpleToolbar.getMenu();

        // A menuId of -1 or below only clears the menu, so a screen can drop all its toolbar
        // items.
        if (menuId > -1) {
            // Cleared first because inflateMenu adds to the existing items rather than replacing
            // them.
            menu.clear(); // clear old menu items
            mBinding.mainToolbarContainer.simpleToolbar.inflateMenu(menuId);

            int size = menu.size();

            for (int i = 0; i < size; i++) {
                MenuItem menuItem = menu.getItem(i);
                Drawable icon = menuItem.getIcon();

                if (icon != null) {
                    // SRC_IN keeps each icon's shape but paints it fully white to match the
                    // toolbar text.
                    icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                }
            }
        } else {
            menu.clear();
        }
    }

    @Override
    public void setIcon(int drawableRes) {
        // do nothing here
    }

    @Override
    public Menu getMenu() {
        return mBinding.mainToolbarContainer.simpleToolbar.getMenu();
    }

    @Override
    public void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        mBinding.mainToolbarContainer.simpleToolbar.setOnMenuItemClickListener(onMenuItemClickListener);
    }

    /*
   ---
    Life cycle
   ---
    */

    private void init() {

        // Must run before every other init step, because all view access in this class goes
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        initToolbar();

        initNavigationView();

        // The order of this array sets the dialog positions that
        // getJobMethodFromListDialogItemPosition maps, with index 0 as the group barcode method.
        mJobActionTexts = getResources().getStringArray(R.array.job_actions);

        applyStyleToSpanJobAction();

    }

    private void initToolbar() {
        // The same drawable instance is the toolbar navigation icon and is animated by the
        // manager, so swapping it changes the icon shown.
        DrawerArrowDrawable drawerArrowDrawable = new DrawerArrowDrawable(this);
        drawerArrowDrawable.setColor(Color.WHITE);

        mDrawerArrowDrawableManager =
                new DrawerArrowDrawableManager(drawerArrowDrawable,
                        getResources().getInteger(android.R.integer.config_shortAnimTime));

        mBinding.mainToolbarContainer.simpleToolbar.setNavigationIcon(drawerArrowDrawable);

        mBinding.mainToolbarContainer.simpleToolbar.setNavigationOnClickListener(
                onNavigationIconToolbarClickListener);
    }

    private void initNavigationView() {
        mBinding.mainNavigationView.setNavigationItemSelectedListener(onNavigationItemSelectedListener);

        MenuItem versionItem = mBinding.mainNavigationView.getMenu().findItem(R.id.headerVersion);
        versionItem.setTitle(getString(R.string.main_version) + " " + BuildConfig.VERSION_NAME);

        // Index 0 is the first header view of the navigation view, which holds the user name and
        // route line text views filled by onShowUserInfo.
        View headerView = mBinding.mainNavigationView.getHeaderView(0);

        mHeaderUsernameTextView = (TextView) headerView.findViewById(R.id.main_header_user_name_TextView);
        mHeaderRouteLineTextView = (TextView) headerView.findViewById(R.id.main_header_route_line_TextView);
    }


    private void applyStyleToSpanJobAction() {

        mJobActionTextsStyled = new ArrayList<>(mJobActionTexts.length);
        // Styling the span
        for (CharSequence jobActionText : mJobActionTexts) {
            SpannableString spannableString =
                    new SpannableString(jobActionText);

            // Styling the span
            spannableString.setSpan(new RelativeSizeSpan(1.2f),
                    0,
                    spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The styled text is wrapped in CharSequenceParcelable before being handed to
            // showListDialog.
            mJobActionTextsStyled.add(new CharSequenceParcelable(spannableString));
        }

    }

    /**
     * Find fragments from supportFragmentManager to avoid duplicate fragment.
     */
    private void findFragments() {
        mMainFragment = (MainContentFragment) findFragmentByTag(KEY_MAIN_FRAGMENT);
    }

    /*
    ---
    Listener implementation
    ---
     */

    @Override
    public void onNavigateToOpenJobDescriptionScreen(int[] orderStatuses) {

        // The open job list gets a receive action button, whose click onJobListActionButtonClick
        // turns into the receive dialog.
        replaceJobListFragment(
                getString(R.string.main_open_job),
                getString(R.string.receive_job),
                orderStatuses,
                KEY_OPEN_JOB_DESC_FRAGMENT);
    }

    @Override
    public void onNavigateToReceivedJobDescriptionScreen(int[] orderStatuses) {
        replaceJobListFragment(
                getString(R.string.main_received_job),
                getString(R.string.send_job),
                orderStatuses,
                KEY_RECEIVED_JOB_DESC_FRAGMENT);
    }

    @Override
    public void onNavigateToSentJobDescriptionScreen(int[] orderStatuses) {
        // A null action text is passed for sent and rejected lists. onJobListActionButtonClick
        // ignores their tags anyway.
        replaceJobListFragment(
                getString(R.string.main_sent_job),
                null,
                orderStatuses,
                KEY_SENT_JOB_DESC_FRAGMENT);
    }

    @Override
    public void onNavigateToRejectedJobDescriptionScreen(int[] orderStatuses) {
        replaceJobListFragment(
                getString(R.string.main_rejected_job),
                null,
                orderStatuses,
                KEY_REJECTED_JOB_DESC_FRAGMENT);
    }

    @Override
    public void onJobListActionButtonClick(String tag, List<JobDetail> jobDetail) {
        // Only the open and received lists lead to a dialog. For example, the tag
        // OPEN_JOB_DESC_FRAGMENT shows the receive dialog, and any other tag does nothing.
        switch (tag) {
            case KEY_OPEN_JOB_DESC_FRAGMENT:
                showReceiveActionJobDialog();
                break;
            case KEY_RECEIVED_JOB_DESC_FRAGMENT:
                showSendActionDialog();
                break;
        }
    }

    /**
     * Handle job item click in this method.
     */
    @Override
    public void onJobItemClick(String tag, int position, JobDetail jobDetail, int selectionMode) {
        // The detail fragment replaces the current content and is pushed with a null back stack
        // name, so back or the toolbar arrow pops it and returns to the list.
        JobDetailFragment jobDetailFragment = JobDetailFragment.newInstance(jobDetail, true);
        getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(mBinding.mainContentFrameLayout.getId(), jobDetailFragment, KEY_JOB_DETAIL_FRAGMENT)
                .addToBackStack(null)
                .commit();
    }


    @Override
    public void onJobItemLongClick(String tag, int position, JobDetail jobDetail, int selectionMode) {
        // Do nothing here
    }

    @Override
    public void onCloseAfterRemoveAllJobs() {
        // Do nothing here.
    }

    @Override
    public void showReceiveActionJobDialog() {
        showListDialog(
                getString(R.string.receive_job_by),
                KEY_RECEIVE_JOB_ACTIONS_DIALOG,
                mJobActionTextsStyled);

    }

    @Override
    public void showSendActionDialog() {
        showListDialog(
                getString(R.string.send_job_by),
                KEY_SEND_JOB_ACTIONS_DIALOG,
                mJobActionTextsStyled);
    }

    @Override
    public void onChangeRouteLine(User user) {
        // Any job load still running in the main fragment is cancelled before leaving for the
        // route line screen.
        mMainFragment.cancelLoadAllJobsIfLoading();
        // The user's current route line id is passed as the only hidden id, so it is left out of
        // the choices, and the up button is shown.
        Intent intent = RouteLineActivity.startRouteLineIntent(this, true, user.getRouteLineId());
        startActivity(intent);
    }

    @Override
    public void onShowRemainingNonUpdatedJobs() {
        showInfoDialog(getString(R.string.main_update_job_failed_title),
                getString(R.string.main_app_needs_to_update_to_server_in_order_to_change_route_line),
                getString(R.string.ok),
                KEY_NOTIFY_UN_UPDATED_JOB_DIALOG);
    }

    @Override
    public void onShowErrorCheckRemainingNonUpdatedJobs(Throwable throwable) {
        ToastUtil.showLongToast(this, throwable.toString());
    }

    @Override
    public void onCheckRemainingNonUpdatedJobInternetError() {
        ToastUtil.showLongToast(this, getString(R.string.main_error_internet_change_route_line));
    }

    @Override
    public boolean isInternetConnected() {
        return ConnectivityUtil.getInstance().isNetworkConnected(this);
    }


    @Override
    public void onListItemClick(String tag, int position, Object selectedItem) {


        // The chosen item is decoded into three values. For example, tag
        // KEY_SEND_JOB_ACTIONS_DIALOG at position 1 gives the by-list method, the SENDING_GROUP
        // statuses and target status SENT.
        String changeJobMethod = getJobMethodFromListDialogItemPosition(position);

        int[] currentOrderStatusGroup = getCurrentOrderStatusGroupFromTag(tag);

        int targetOrderStatus = getTargetOrderStatusFromTag(tag);


        Bundle bundle = new Bundle(3);
        bundle.putString(UpdateJobStatusFragment.EXTRA_UPDATE_ORDER_METHOD, changeJobMethod);
        bundle.putIntArray(UpdateJobStatusFragment.EXTRA_ORDER_STATUSES, currentOrderStatusGroup);
        bundle.putInt(UpdateJobStatusFragment.EXTRA_TARGET_ORDER_STATUS, targetOrderStatus);

        // The request code routes a successful result to onActivityResult, which pops the job
        // list.
        openActivityForResult(UpdateJobStatusActivity.class, bundle,  JOB_ACTION_REQUEST_CODE);
    }

    private String getJobMethodFromListDialogItemPosition(int position) {
        switch (position) {
            case 0:
                return UpdateJobStatusFragment.EXTRA_BY_GROUP_BARCODE_METHOD;
            case 1:
                return UpdateJobStatusFragment.EXTRA_BY_LIST_METHOD;
            case 2:
                return UpdateJobStatusFragment.EXTRA_BY_TYPE_BARCODE_METHOD;
            case 3:
                return UpdateJobStatusFragment.EXTRA_BY_SCAN_BARCODE_METHOD;
            case 4:
                return UpdateJobStatusFragment.EXTRA_BY_CUSTOMER_GROUP_METHOD;
            case 5:
                return UpdateJobStatusFragment.EXTRA_BY_FULL_NAME_ADDRESS_METHOD;
        }

        // Positions outside 0 to 5 throw, so adding an entry to the job_actions array also needs a
        // new case here.
        throw new ArrayIndexOutOfBoundsException();
    }
    // Maps the dialog tag to the order status the jobs are updated to.
    private int getTargetOrderStatusFromTag(String tag) {
        switch (tag) {
            case KEY_RECEIVE_JOB_ACTIONS_DIALOG:
                return JobConstants.SENDING;
            case KEY_SEND_JOB_ACTIONS_DIALOG:
                return JobConstants.SENT;
            case KEY_REJECT_JOB_ACTIONS_DIALOG:
                return JobConstants.REJECT_SENDING;
        }

        // An unknown tag throws rather than returning a default status, so the two tag switches
        // must list the same tags.
        throw new IllegalArgumentException("Cannot find target order status by the tag: "
                + tag + " That you provided.");
    }
    private int[] getCurrentOrderStatusGroupFromTag(String tag) {
        switch (tag) {
            case KEY_RECEIVE_JOB_ACTIONS_DIALOG:
                return JobConstants.OPEN_GROUP;
            case KEY_SEND_JOB_ACTIONS_DIALOG:
                return JobConstants.SENDING_GROUP;
            case KEY_REJECT_JOB_ACTIONS_DIALOG:
                return JobConstants.REJECTED_GROUP;
        }

        throw new NoSuchElementException("The " + tag +
                " tag that you provided cannot be found.");
    }

    /*
    ---
    Private methods
    --
     */

    private void replaceJobListFragment(String title, String actionText, int[] jobStatusGroup, String key) {
        // An existing fragment under this tag is reused instead of building a second list with the
        // same tag.
        Fragment fragment = findFragmentByTag(key);

        if (fragment == null) {
            fragment = new JobListFragment.Builder()
                    .title(title)
                    .actionButtonText(actionText)
                    .filterByOrderStatuses(jobStatusGroup)
                    .showUpButton(true)
                    .build();

        }

        // The drawer arrow is swapped before the replace, which is paired with the swap made when
        // the back stack returns to one entry.
        mDrawerArrowDrawableManager.smartSwap();


        // The key doubles as the fragment tag, so later lookups and onJobListActionButtonClick can
        // identify which list is showing.
        replaceFragmentAddToBackStack(mBinding.mainContentFrameLayout.getId(), fragment, key);
    }

    /**
     * Handles the click events of the navigation items
     *
     * @param item the item that is clicked
     */
    private boolean onNavigationItemSelectedClick(MenuItem item) {

        // Close navigation drawer
        mBinding.mainDrawerLayout.closeDrawer(mBinding.mainNavigationView);


        switch (item.getItemId()) {

            case R.id.headerChangeRouteLine:
                // The presenter checks for jobs not yet updated before allowing the change. It
                // answers through onChangeRouteLine, onShowRemainingNonUpdatedJobs or one of the
                // error callbacks.
                getPresenter().changeRouteLineBycheckRemainingNonUpdatedJob();
                return true;

            case R.id.headerMainLogout:
                onShowLogoutConfirmDialog();
                return true;

        }

        // Every item reports the selection as handled, including ones with no case above.
        return true;
    }

    /**
     * This navigate back or open the navigation drawer in relative with
     * the fragment manager's back stack entry count.
     */
    private void onNavigationIconToolbarClick() {
        // With an entry on the back stack the arrow acts as back, using the same pop and swap
        // logic as onBackPressed. With no entry it opens the drawer, matching the hamburger icon.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();

            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                mDrawerArrowDrawableManager.smartSwap();
            }

        } else {
            mBinding.mainDrawerLayout.openDrawer(mBinding.mainNavigationView);
        }
    }

    /*
    ---
    MainView contracts' implementation
    ---
     */

    @Override
    public void onCancelDialog(String tag) {
        super.onCancelDialog(tag);
    }

    @Override
    public void onPositiveButtonClick(String tag) {
        super.onPositiveButtonClick(tag);

        // Only the logout confirmation has an action here. The info dialogs, such as the
        // un-updated job notice, close without further work.
        switch (tag) {
            case KEY_USER_LOGOUT_CONFIRM_DIALOG:
                getPresenter().logout();

                // disconnect SignalR
                SignalRManager signalRManager = SignalRManager.getDefaultInstance();
                // SignalR is disconnected right after the logout request starts, without waiting
                // for onLogoutSucceed or onLogoutFailed.
                signalRManager.disconnect();
                break;
        }
    }


    @Override
    public void onNegativeButtonClick(String tag) {
        super.onNegativeButtonClick(tag);
    }

    @Override
    public void onShowUserInfo(User user) {
        mHeaderUsernameTextView.setText(user.getFullName());
        mHeaderRouteLineTextView.setText(user.getRouteLineName());
    }

    @Override
    public void onDismissLoading() {
        dismissProgressDialog(getSupportFragmentManager());

        // Dismiss once more on the next draw pass.
        mBinding.mainDrawerLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                dismissProgressDialog(getSupportFragmentManager());
                mBinding.mainDrawerLayout.getViewTreeObserver().removeOnPreDrawListener(this);

                // Returning false cancels the current draw pass, so the frame is drawn again after
                // the dismissal.
                return false;
            }
        });

    }

    @Override
    public void onShowLoadingLogout() {
        showProgressDialog(getSupportFragmentManager(), getString(R.string.logging_out));
    }

    @Override
    public void onShowRemainingJobsToLogout() {
        showInfoDialog(
                getString(R.string.main_update_job_failed_title),
                getString(R.string.main_app_needs_to_update_to_server_in_order_to_logout),
                getString(R.string.ok),
                KEY_NOTIFY_UN_UPDATED_JOB_DIALOG);
    }

    @Override
    public void onShowLogoutConfirmDialog() {
        showConfirmDialog(
                getString(R.string.logout),
                getString(R.string.main_are_you_sure_to_logout),
                getString(R.string.logout),
                getString(R.string.cancel),
                KEY_USER_LOGOUT_CONFIRM_DIALOG);
    }

    @Override
    public void onLogoutSucceed() {

        GcmNetworkManager gcmNetworkManager = GcmNetworkManager.getInstance(this);
        // Scheduled location, file and job update tasks are cancelled before leaving, so none of
        // them keep running after logout.
        gcmNetworkManager.cancelAllTasks(LocationTaskService.class);
        gcmNetworkManager.cancelAllTasks(FileTaskService.class);
        gcmNetworkManager.cancelAllTasks(UpdateJobTaskService.class);

        // History is cleared, so back from the login screen cannot return to this screen.
        openActivityAndClearHistory(LoginActivity.class);
    }

    @Override
    public void onLogoutFailed(Throwable throwable) {
        ToastUtil.showLongToast(this, getString(R.string.main_error_cannot_logout));
    }

    @Override
    public File getImageFileDirectory() {
        // Resolves to a Pictures folder under the app's internal files directory. This only builds
        // the path and does not create the folder.
        return new File(getFilesDir(), "Pictures");
    }
}
