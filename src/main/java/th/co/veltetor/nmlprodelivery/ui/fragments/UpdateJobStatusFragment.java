/*
 * Runs a multi-step job status update inside one screen, swapping child fragments in one content
 * area and answering each child screen's listener callbacks. The Builder writes the entry method,
 * the current status group and the target status into the arguments. init reads them, and on first
 * creation the entry screen for that method is shown. Every path reaches a job list, then goes
 * either straight to a confirm dialog (target SENDING) or through check-in photos, send
 * confirmation, optional signing, required photos and check-out photos before that dialog. Choices
 * collect in fields that survive recreation and are exposed to the presenter through the view
 * getters once the dialog's positive button calls updateOrderStatus.
 */
package th.co.veltetor.nmlprodelivery.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.View;

import com.google.android.gms.gcm.GcmNetworkManager;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.constants.JobConstants;
import th.co.veltetor.nmlprodelivery.entities.Customer;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.entities.RemarkCategory;
import th.co.veltetor.nmlprodelivery.managers.OnBackPressedManager;
import th.co.veltetor.nmlprodelivery.presenter.PresenterManager;
import th.co.veltetor.nmlprodelivery.presenter.jobs.UpdateJobStatusPresenter;
import th.co.veltetor.nmlprodelivery.services.UpdateJobForegroundService;
import th.co.veltetor.nmlprodelivery.services.UpdateJobTaskService;
import th.co.veltetor.nmlprodelivery.ui.common.fragments.MvpToolbarFragment;
import th.co.veltetor.nmlprodelivery.ui.communicator.ToolbarCommunicator;
import th.co.veltetor.nmlprodelivery.ui.dialogs.ConfirmDialog;
import th.co.veltetor.nmlprodelivery.ui.views.UpdateJobStatusView;
import th.co.veltetor.nmlprodelivery.util.ConnectivityUtil;
import th.co.veltetor.nmlprodelivery.util.HtmlUtil;
import th.co.veltetor.nmlprodelivery.util.LocationUtil;
import th.co.veltetor.nmlprodelivery.util.MenuUtil;
import th.co.veltetor.nmlprodelivery.util.OrientationUtil;
import th.co.veltetor.nmlprodelivery.util.ResourceUtil;
import th.co.veltetor.nmlprodelivery.util.ToastUtil;
import th.co.veltetor.nmlprodelivery.util.ToolbarUtil;
import th.co.veltetor.nmlprodelivery.util.TransitionUtil;

/**
 * Serves as listener for every child screen it opens, as the view its presenter drives, as toolbar
 * controller for those children, and as watcher of its own child back stack so it can switch
 * orientation.
 */
public class UpdateJobStatusFragment extends MvpToolbarFragment<UpdateJobStatusPresenter, UpdateJobStatusView>
        implements OnBackPressedManager.OnBackPressedListener,
        JobListFragment.Listener,
        SendJobConfirmationFragment.Listener,
        TypeBarcodeFragment.Listener,
        ScanBarcodeFragment.Listener,
        CustomerListFragment.Listener,
        JobSigningFragment.Listener,
        FullNameAddressListFragment.Listener,
        CaptureJobPhotoFragment.Listener,
        JobBarcodeListFragment.Listener,
        JobThankfulnessFragment.Listener,
        ConfirmDialog.OnBaseDialogClickFragmentListener,
        UpdateJobStatusView,
        ToolbarCommunicator,
        FragmentManager.OnBackStackChangedListener {

    /**
     * Limits method strings to the six entry-path values; with SOURCE retention the check exists
     * only when compiling, so a wrong string passed at run time still reaches the switch in
     * replaceFragmentFirstTimeByOrderStatusMethod and throws there.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({EXTRA_BY_LIST_METHOD, EXTRA_BY_TYPE_BARCODE_METHOD, EXTRA_BY_SCAN_BARCODE_METHOD,
            EXTRA_BY_CUSTOMER_GROUP_METHOD, EXTRA_BY_FULL_NAME_ADDRESS_METHOD, EXTRA_BY_GROUP_BARCODE_METHOD})
    public @interface MethodMode {}
    /**
     * Entry-path values carried under EXTRA_UPDATE_ORDER_METHOD; each selects one case in
     * replaceFragmentFirstTimeByOrderStatusMethod, and any other value throws
     * NoSuchElementException on first view creation.
     */
    public static final String EXTRA_BY_LIST_METHOD = "extra:updateJobMethodByList";
    public static final String EXTRA_BY_TYPE_BARCODE_METHOD = "extra:updateJobMethodByTypeBarcode";
    public static final String EXTRA_BY_SCAN_BARCODE_METHOD = "extra:updateJobMethodByScanBarcode";
    public static final String EXTRA_BY_CUSTOMER_GROUP_METHOD = "extra:updateJobMethodByCustomerGroup";
    public static final String EXTRA_BY_FULL_NAME_ADDRESS_METHOD = "extra:updateJobMethodByFullNameAddress";
    public static final String EXTRA_BY_GROUP_BARCODE_METHOD = "extra:updateJobMethodByGroupBarcode";
    /**
     * Argument keys written only by Builder.build and read once per creation in init; the
     * arguments survive recreation, so init gets the same values each time.
     */
    public static final String EXTRA_UPDATE_ORDER_METHOD = "extra:updateJobMethod";
    public static final String EXTRA_ORDER_STATUSES = "extra:currentOrderStatus";
    public static final String EXTRA_TARGET_ORDER_STATUS = "extra:targetOrderStatus";

    /**
     * Tags for the confirm dialogs and child screens. The same strings find fragments with
     * findFragmentByTag and name presenters removed from PresenterManager, so changing a value
     * changes both lookups. KEY_SEND_JOB_BY_CONFIRM_DIALOG tags both the send confirmation screen
     * and the final confirm dialog.
     */
    private static final String KEY_RECEIVE_JOB_BY_CONFIRM_DIALOG = "RECEIVE_JOB_BY_CONFIRM_DIALOG";
    private static final String KEY_SEND_JOB_BY_CONFIRM_DIALOG = "SEND_JOB_BY_CONFIRM_DIALOG";
    private static final String KEY_JOB_CHECKOUT_CAPTURE_PHOTO_FRAGMENT = "JOB_CHECKOUT_CAPTURE_PHOTO_FRAGMENT";
    private static final String KEY_JOB_CHECKIN_CAPTURE_PHOTO_FRAGMENT = "JOB_CHECKOUT_CAPTURE_PHOTO_FRAGMENT";
    private static final String KEY_JOB_CAPTURE_PHOTO_FRAGMENT = "JOB_CAPTURE_PHOTO_FRAGMENT";
    private static final String KEY_JOB_SIGNING_FRAGMENT = "JOB_SIGNING_FRAGMENT";
    private static final String KEY_CURRENT_CHECKIN_DATE = "KEY_CURRENT_CHECKIN_DATE";
    private static final String KEY_CURRENT_CHECKOUT_DATE = "KEY_CURRENT_CHECKOUT_DATE";

    /**
     * Saved-state keys, each paired with one field in onSaveInstanceState and
     * onRestoreInstanceState; a new saved field needs a key here and a line in both methods.
     */
    private static final String KEY_CURRENT_REMARK_CATEGORY = "SELECTED_REMARK_CATEGORY";
    private static final String KEY_CURRENT_JOB_LIST_RECEIVED = "CURRENT_JOB_LIST_RECEIVED";
    private static final String KEY_CURRENT_SIGNING_IMAGE_FILE = "CURRENT_SIGNING_IMAGE_FILE";
    private static final String KEY_CURRENT_CAPTURED_IMAGE_FILE_LIST = "CURRENT_CAPTURED_IMAGE_FILE_LIST";
    private static final String KEY_CURRENT_CHECKIN_CAPTURED_IMAGE_FILE_LIST = "CURRENT_CHECKIN_CAPTURED_IMAGE_FILE_LIST";
    private static final String KEY_CURRENT_CHECKOUT_CAPTURED_IMAGE_FILE_LIST = "CURRENT_CHECKOUT_CAPTURED_IMAGE_FILE_LIST";
    private static final String KEY_CURRENT_REMARK = "KEY_CURRENT_REMARK";
    private static final String KEY_TARGET_ORDER_STATUS = "TARGET_ORDER_STATUS";
    private static final String KEY_ACTION_BUTTON_BACKGROUND_RES = "ACTION_BUTTON_BACKGROUND_RES";
    private static final String KEY_COMPLACENCY_SELECTED_LEVEL = "COMPLACENCY_SELECTED_LEVEL";

    /**
     * Key list of job fragment
     */
    public static final String KEY_JOB_LIST_FRAGMENT = "ACTION_JOB_LIST_FRAGMENT";
    /**
     * Public tags for child screens. onCloseAfterRemoveAllJobs and the finishSelf methods look up
     * entry screens by these tags to decide whether to stay open, defer to that screen, or finish
     * the activity.
     */
    public static final String KEY_TYPE_BARCODE_FRAGMENT = "TYPE_BARCODE_FRAGMENT";
    public static final String KEY_SCAN_BARCODE_FRAGMENT = "SCAN_BARCODE_FRAGMENT";
    public static final String KEY_FULL_NAME_ADDRESS_LIST_FRAGMENT = "FULL_NAME_ADDRESS_LIST_FRAGMENT";
    public static final String KEY_CUSTOMER_LIST_FRAGMENT = "CUSTOMER_LIST_FRAGMENT";
    public static final String KEY_JOB_GROUP_BARCODE_LIST_FRAGMENT = "JOB_BARCODE_GROUP_LIST_FRAGMENT";
    public static final String KEY_JOB_DETAIL_FRAGMENT = "JOB_DETAIL_FRAGMENT";
    public static final String KEY_JOB_THANKFULNESS_FRAGMENT = "JOB_THANKFULNESS_FRAGMENT";
    public static final String KEY_COMPLACENCY_POINT_FRAGMENT = "COMPLACENCY_POINT_FRAGMENT";

    /**
     * Entry method from the arguments; read only on first view creation to choose the starting
     * screen.
     */
    private String mUpdateOrderStatusMethod;
    /**
     * Receive or send wording derived from the status group; init recomputes it on every creation,
     * which is why it is not saved.
     */
    private String mUpdateActionText;
    private LocationManager mLocationManager;
    /**
     * Jobs chosen on the job list. They are stored by cast, so the list handed over must be an
     * ArrayList, and they are saved as a parcelable list.
     */
    private ArrayList<JobDetail> mCurrentSelectedJobListToBeUpdated;
    /**
     * Signature image from the signing screen; null until one arrives, and set back to null by
     * onResetUnusedFiles and deleteJobSigningFragment.
     */
    private File mCurrentSigningImageFile;
    /**
     * Photo lists per step: required photos (actionType 0), check-in (1) and check-out (2); each
     * is set from onReceivedCapturedPhoto by cast to ArrayList.
     */
    private ArrayList<File> mCurrentCapturedPhotoFileList;
    private ArrayList<File> mCurrentCheckInPhotoFileList;
    private ArrayList<File> mCurrentCheckOutPhotoFileList;
    /**
     * Timestamps in yyyy-MM-dd-HH-mm-ss form taken when the check-in and check-out photo steps
     * finish.
     */
    private String mCheckInDate;
    private String mCheckOutDate;
    /**
     * Statuses that every job list and entry screen filter by; it must equal OPEN_GROUP or
     * SENDING_GROUP, or the text lookups throw.
     */
    private int[] mCurrentOrderStatusGroup;
    /**
     * -1 until the arguments or a remark category set it; onReceivedRemarkCategory can change it
     * after creation, so it is saved rather than reread from arguments.
     */
    private int mTargetOrderStatus = -1;
    /**
     * -1 until a remark category arrives; passed to the photo, signing and confirm screens as
     * their button background.
     */
    private int mActionButtonBackgroundRes = -1;
    private String mRemark;
    /**
     * -1 until the thankfulness screen reports a level through onComplacencySelectedLevelReceived.
     */
    private int mComplacencySelectedLevel = -1;
    /**
     * null means no category chosen, and getTargetRemarkCategoryId then reports -1.
     */
    private RemarkCategory mSelectedRemarkCategory;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before restore, so saved values such as a target status changed by a remark
        // category overwrite the argument values instead of the reverse.
        init();
        // Registered here so every push and pop of a child screen passes through
        // onBackStackChanged and the orientation follows the signing screen.
        getChildFragmentManager().addOnBackStackChangedListener(this);
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * getArguments must be non-null, so the fragment must come from Builder.build.
     * getUpdateActionTextByOrderStatusGroup throws for any group other than OPEN_GROUP or
     * SENDING_GROUP, so a wrong group fails already in onCreate.
     */
    private void init() {
        Bundle arg = getArguments();
        mUpdateOrderStatusMethod = arg.getString(EXTRA_UPDATE_ORDER_METHOD);
        mCurrentOrderStatusGroup = arg.getIntArray(EXTRA_ORDER_STATUSES);
        // A missing target key gives -1, which later switch statements reject by throwing.
        mTargetOrderStatus = arg.getInt(EXTRA_TARGET_ORDER_STATUS, -1);
        mUpdateActionText = getUpdateActionTextByOrderStatusGroup();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On recreation the child fragment manager restores the child screens itself, so replacing
        // again would put a second entry screen over the restored stack.
        if (savedInstanceState == null) {
            replaceFragmentFirstTimeByOrderStatusMethod(mUpdateOrderStatusMethod, mUpdateActionText, mCurrentOrderStatusGroup);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Object fields are written only when non-null; restore checks containsKey, so an absent
        // entry leaves the field null as it was.
        super.onSaveInstanceState(outState);
        if (mCurrentSelectedJobListToBeUpdated != null) {
            outState.putParcelableArrayList(KEY_CURRENT_JOB_LIST_RECEIVED, mCurrentSelectedJobListToBeUpdated);
        }
        if (mCurrentSigningImageFile != null) {
            outState.putSerializable(KEY_CURRENT_SIGNING_IMAGE_FILE, mCurrentSigningImageFile);
        }
        if (mCurrentCapturedPhotoFileList != null) {
            outState.putSerializable(KEY_CURRENT_CAPTURED_IMAGE_FILE_LIST, mCurrentCapturedPhotoFileList);
        }
        if (mCurrentCheckInPhotoFileList != null) {
            outState.putSerializable(KEY_CURRENT_CHECKIN_CAPTURED_IMAGE_FILE_LIST, mCurrentCheckInPhotoFileList);
        }
        if (mCurrentCheckOutPhotoFileList != null) {
            outState.putSerializable(KEY_CURRENT_CHECKOUT_CAPTURED_IMAGE_FILE_LIST, mCurrentCheckOutPhotoFileList);
        }
        // The primitive, string and remark category fields are always written, even when unset.
        // Restore falls back to -1 or null.
        outState.putInt(KEY_TARGET_ORDER_STATUS, mTargetOrderStatus);
        outState.putInt(KEY_COMPLACENCY_SELECTED_LEVEL, mComplacencySelectedLevel);
        outState.putInt(KEY_ACTION_BUTTON_BACKGROUND_RES, mActionButtonBackgroundRes);
        outState.putString(KEY_CURRENT_REMARK, mRemark);
        outState.putString(KEY_CURRENT_CHECKIN_DATE, mCheckInDate);
        outState.putString(KEY_CURRENT_CHECKOUT_DATE, mCheckOutDate);
        outState.putParcelable(KEY_CURRENT_REMARK_CATEGORY, mSelectedRemarkCategory);
    }

    /**
     * Called from onCreate after init. The serializable lists are cast back to ArrayList<File>,
     * matching the types written in onSaveInstanceState.
     */
    private void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey(KEY_CURRENT_JOB_LIST_RECEIVED)) {
            mCurrentSelectedJobListToBeUpdated = savedInstanceState.getParcelableArrayList(KEY_CURRENT_JOB_LIST_RECEIVED);
        }
        if (savedInstanceState.containsKey(KEY_CURRENT_SIGNING_IMAGE_FILE)) {
            mCurrentSigningImageFile = (File) savedInstanceState.getSerializable(KEY_CURRENT_SIGNING_IMAGE_FILE);
        }
        if (savedInstanceState.containsKey(KEY_CURRENT_CAPTURED_IMAGE_FILE_LIST)) {
            mCurrentCapturedPhotoFileList = (ArrayList<File>) savedInstanceState.getSerializable(KEY_CURRENT_CAPTURED_IMAGE_FILE_LIST);
        }
        if (savedInstanceState.containsKey(KEY_CURRENT_CHECKIN_CAPTURED_IMAGE_FILE_LIST)) {
            mCurrentCheckInPhotoFileList = (ArrayList<File>) savedInstanceState.getSerializable(KEY_CURRENT_CHECKIN_CAPTURED_IMAGE_FILE_LIST);
        }
        if (savedInstanceState.containsKey(KEY_CURRENT_CHECKOUT_CAPTURED_IMAGE_FILE_LIST)) {
            mCurrentCheckOutPhotoFileList = (ArrayList<File>) savedInstanceState.getSerializable(KEY_CURRENT_CHECKOUT_CAPTURED_IMAGE_FILE_LIST);
        }
        mTargetOrderStatus = savedInstanceState.getInt(KEY_TARGET_ORDER_STATUS, -1);
        mComplacencySelectedLevel = savedInstanceState.getInt(KEY_COMPLACENCY_SELECTED_LEVEL, -1);
        mActionButtonBackgroundRes = savedInstanceState.getInt(KEY_ACTION_BUTTON_BACKGROUND_RES, -1);
        mRemark = savedInstanceState.getString(KEY_CURRENT_REMARK);
        mCheckInDate = savedInstanceState.getString(KEY_CURRENT_CHECKIN_DATE);
        mCheckOutDate = savedInstanceState.getString(KEY_CURRENT_CHECKOUT_DATE);
        mSelectedRemarkCategory = savedInstanceState.getParcelable(KEY_CURRENT_REMARK_CATEGORY);

    }

    @Override
    public void setTitle(@Nullable String title) {
        // A null title is ignored, so the toolbar keeps its current text.
        if (title == null) {
            return;
        }
        // Animates the title change within the toolbar.
        TransitionUtil.beginDelayedTransition(getToolbar());
        getBinding().toolbarContainer.simpleToolbarTitleTextView.setText(title);
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        Toolbar toolbar = getToolbar();
        TransitionUtil.beginDelayedTransition(toolbar);
        ToolbarUtil.setDisplayHomeAsUpEnabled(
                toolbar,
                showHomeAsUp,
                R.drawable.ic_arrow_back_black_24dp,
                android.R.color.white,
                v -> {
                    // With an empty child stack, up finishes the host activity. The job list
                    // opened by the list method is added without a back stack entry, so up from it
                    // closes the whole screen.
                    if (getChildFragmentManager().getBackStackEntryCount() == 0) {
                        getActivity().finish();
                    } else {
                        getChildFragmentManager().popBackStack();
                    }
                }
        );
    }

    @Override
    public void inflateMenu(int menuId) {
        Toolbar toolbar = getToolbar();
        TransitionUtil.beginDelayedTransition(toolbar);
        Menu menu = toolbar.getMenu();
        // Ids above -1 count as menu resources: old items are cleared, the new menu is inflated
        // and tinted white. An id of -1 or lower only clears the menu.
        if (menuId > -1) {
            if (menu != null) menu.clear();
            toolbar.inflateMenu(menuId);
            if (menu != null)
                MenuUtil.setColorToMenuItem(menu, Color.WHITE);
        } else {
            menu.clear();
        }
    }

    /**
     * The icon request is ignored; the toolbar icon stays as it is.
     */
    @Override
    public void setIcon(int drawableRes) {
    }

    @Override
    public Menu getMenu() {
        return getToolbar().getMenu();
    }

    @Override
    public void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        getToolbar().setOnMenuItemClickListener(onMenuItemClickListener);
    }

    @Override
    public boolean onHandleBackPressed() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Returns true when a child entry was popped, so the caller stops handling back; false
        // with an empty stack leaves back to the activity.
        if (childFragmentManager.getBackStackEntryCount() > 0) {
            childFragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void onBackStackChanged() {
        Activity activity = getActivity();
        // The signing screen forces landscape while it is added. Otherwise only a user or sensor
        // landscape request is reset to unspecified, so other requested orientations are left as
        // they are.
        Fragment jobSigningFragment = getChildFragmentManager().findFragmentByTag(KEY_JOB_SIGNING_FRAGMENT);
        if (jobSigningFragment != null && jobSigningFragment.isAdded()) {
            OrientationUtil.toLandscape(activity);
        } else {
            if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                    || activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                OrientationUtil.toUnspecified(activity);
            }
        }
    }

    @Override
    public void onUpdateStatusError(Throwable throwable, List<JobDetail> jobListToBeUpdated) {
        // The retry action calls updateOrderStatus again on the same presenter; the fields are
        // unchanged, so the getters expose the same choices as the failed attempt.
        showSnackbarMessage(throwable.toString(), Snackbar.LENGTH_LONG, getString(R.string.retry),
                v -> getPresenter().updateOrderStatus());
    }

    @Override
    public void onUpdateStatusInternetError(List<JobDetail> jobListToBeUpdated) {
        // No-internet and timeout show the same toast; the job list passed in is not used, and the
        // fields stay set so the user can confirm again.
        ToastUtil.showLongToast(getContext(), getString(R.string.update_job_cannot_connect_to_internet));
    }

    @Override
    public void onUpdateStatusInternetTimeout(List<JobDetail> jobListToBeUpdated) {
        ToastUtil.showLongToast(getContext(), getString(R.string.update_job_cannot_connect_to_internet));
    }

    @Override
    public void onUpdateStatusSucceed(List<JobDetail> updatedJobList) {
        // The message is built before the screens are closed. getUpdateStatusSucceedMessage throws
        // for any target other than SENDING, SENT, REJECT_SENDING or REMARK_SENT.
        ToastUtil.showLongToast(getContext(), getUpdateStatusSucceedMessage(mTargetOrderStatus, updatedJobList.size()));
        closeUpdateScreens(updatedJobList);
        // Only targets SENT, REJECT_SENDING and REMARK_SENT start the foreground update service. On
        // API 24 and above they also schedule the GCM network task; target SENDING does neither.
        switch (mTargetOrderStatus) {
            case JobConstants.SENT:
            case JobConstants.REJECT_SENDING:
            case JobConstants.REMARK_SENT:
                getActivity().startService(new Intent(getContext(), UpdateJobForegroundService.class));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    GcmNetworkManager.getInstance(getContext()).schedule(UpdateJobTaskService.getUpdateJobTask());
                }
                break;
        }
    }

    /**
     * The pop sequence runs only when a screen under the check-out photo tag is added. In the
     * SENDING path no photo screen exists, so only the job list is updated.
     */
    private void closeUpdateScreens(List<JobDetail> updatedJobList) {
        FragmentManager childManager = getChildFragmentManager();
        Fragment checkOutPhotoFragment = childManager.findFragmentByTag(KEY_JOB_CHECKOUT_CAPTURE_PHOTO_FRAGMENT);
        if (checkOutPhotoFragment != null && checkOutPhotoFragment.isAdded()) {
            deleteCapturePhotoFragmentAndPresenter(childManager);
            // Pops four back-stack entries in all, five with a signing screen (SENT,
            // REJECT_SENDING): two here, one or two inside deleteJobSigningFragment and one after
            // it. Each pop is immediate, so the next tag lookup already sees the shortened stack.
            // Photo and signing files are released before their screens are popped, while the
            // fragments can still be found by tag.
            childManager.popBackStackImmediate();
            childManager.popBackStackImmediate();
            deleteJobSigningFragment(childManager);
            childManager.popBackStackImmediate();
        }
        // Runs on every success, after any pops, so the job list is the screen being updated.
        finishJobListFragmentIfNoJob(updatedJobList);
    }

    /**
     * Hands the updated jobs to the job list found by tag for removal; when no job list is added
     * under that tag, nothing happens.
     */
    void finishJobListFragmentIfNoJob(List<JobDetail> updatedJobList) {
        Fragment jobListFragment = getChildFragmentManager().findFragmentByTag(KEY_JOB_LIST_FRAGMENT);
        if (jobListFragment != null) {
            JobListFragment foundJobListFragment = (JobListFragment) jobListFragment;
            foundJobListFragment.removeJobList(updatedJobList);
        }
    }

    /**
     * With a group-barcode list present it hands over the jobs to remove; with none, the activity
     * closes with RESULT_OK.
     */
    void finishSelfOrJobBarcodeFragmentIfEmpty(List<JobDetail> jobDetailList) {
        Fragment jobBarcodeListFragment = getChildFragmentManager().findFragmentByTag(KEY_JOB_GROUP_BARCODE_LIST_FRAGMENT);
        if (jobBarcodeListFragment != null) {
            JobBarcodeListFragment foundJobBarcodeListFragment = (JobBarcodeListFragment) jobBarcodeListFragment;
            foundJobBarcodeListFragment.removeJobBarcodeList(jobDetailList);
        } else {
            finishResultOK();
        }
    }

    /**
     * With a customer list present, that list decides whether to close; with none, the activity
     * closes with RESULT_OK.
     */
    void finishSelfOrCustomerFragmentIfNoCustomer() {
        Fragment customerListFragment = getChildFragmentManager().findFragmentByTag(KEY_CUSTOMER_LIST_FRAGMENT);
        if (customerListFragment != null) {
            CustomerListFragment foundCustomerListFragment = (CustomerListFragment) customerListFragment;
            foundCustomerListFragment.finishIfNoCustomer();
        } else {
            finishResultOK();
        }
    }

    /**
     * Same rule as the customer case, for the name and address list.
     */
    void finishSelfOrFullNameAddressIfEmpty() {
        Fragment fullNameAddressFragment = getChildFragmentManager().findFragmentByTag(KEY_FULL_NAME_ADDRESS_LIST_FRAGMENT);
        if (fullNameAddressFragment != null) {
            FullNameAddressListFragment fullNameAddressListFragment = (FullNameAddressListFragment) fullNameAddressFragment;
            fullNameAddressListFragment.finishIfNoFullNameAddress();
        } else {
            finishResultOK();
        }
    }

    @Override
    public void onResetUnusedFiles() {
        mCurrentSigningImageFile = null;
        if (mCurrentCapturedPhotoFileList != null) {
            mCurrentCapturedPhotoFileList.clear();
            mCurrentCapturedPhotoFileList = null;
        }
        if (mCurrentCheckInPhotoFileList != null) {
            mCurrentCheckInPhotoFileList.clear();
            mCurrentCheckInPhotoFileList = null;
        }
        if (mCurrentCheckOutPhotoFileList != null) {
            mCurrentCheckOutPhotoFileList.clear();
            mCurrentCheckOutPhotoFileList = null;
        }
    }

    @Override
    public void onShowUpdatingProgressDialog() {
        // Shown in the parent fragment manager, not the child one, so the dialog is outside the
        // child back stack. Dismissal must use the same manager.
        showProgressDialog(getFragmentManager(), getString(R.string.updating_job_status));
    }

    @Override
    public void onDismissUpdatingProgressDialog() {
        dismissProgressDialog(getFragmentManager());
    }

    @Override
    public void onShowLocationDisabledMessage() {
        ToastUtil.showLongToast(getContext(), getString(R.string.please_enable_location_access));
    }

    @Override
    public boolean isLocationEnabled() {
        return LocationUtil.isEnabled(getContext());
    }

    @Override
    public boolean isInternetConnected() {
        return ConnectivityUtil.getInstance().isNetworkConnected(getContext());
    }

    @Override
    public int getSelectedComplacencyLevel() {
        return mComplacencySelectedLevel;
    }

    @Override
    public int getTargetOrderStatus() {
        return mTargetOrderStatus;
    }

    @Override
    public int getTargetRemarkCategoryId() {
        // No category chosen gives -1, the same sentinel used for unset ints elsewhere in this
        // class.
        if (mSelectedRemarkCategory == null) return -1;
        return mSelectedRemarkCategory.getMstTypeId();
    }

    @Override
    public int[] getOrderStatuses() {
        return mCurrentOrderStatusGroup;
    }

    @Override
    public File getSigningImageFile() {
        return mCurrentSigningImageFile;
    }

    @Override
    public List<File> getCapturedPhotoFileList() {
        return mCurrentCapturedPhotoFileList;
    }

    @Override
    public List<File> getCheckInCapturedPhotoFileList() {
        return mCurrentCheckInPhotoFileList;
    }

    @Override
    public List<File> getCheckOutCapturedPhotoFileList() {
        return mCurrentCheckOutPhotoFileList;
    }

    @Override
    public String getRemark() {
        return mRemark;
    }

    @Override
    public String getCheckInDate() {
        return mCheckInDate;
    }

    @Override
    public String getCheckOutDate() {
        return mCheckOutDate;
    }

    @Override
    public List<JobDetail> getSelectedJobList() {
        return mCurrentSelectedJobListToBeUpdated;
    }

    @Override
    protected UpdateJobStatusPresenter initPresenter() {
        return new UpdateJobStatusPresenter();
    }

    @Override
    protected void onBeforePresenterRemoved(UpdateJobStatusPresenter presenter) {
        // do nothing
    }

    /**
     * Chooses the success message by target: SENDING uses the receive text, SENT and REMARK_SENT
     * the send text, REJECT_SENDING the reject text. Any other value throws.
     */
    private String getUpdateStatusSucceedMessage(int targetOrderStatus, int succeededUpdatedJobCount) {
        switch (targetOrderStatus) {
            case JobConstants.SENDING:
                return getString(R.string.receive_n_job_succeed, succeededUpdatedJobCount);
            case JobConstants.SENT:
            case JobConstants.REMARK_SENT:
                return getString(R.string.send_n_job_succeed, succeededUpdatedJobCount);
            case JobConstants.REJECT_SENDING:
                return getString(R.string.reject_n_job_succeed, succeededUpdatedJobCount);
            default:
                throw new IllegalArgumentException("Target order status you provided is not available");
        }
    }

    /**
     * Calls removeAllCapturedPhoto(false) on each photo screen found by tag, then clears the three
     * file lists. The casts are used without null checks, so a fragment must exist under each tag
     * looked up; closeUpdateScreens calls this only after finding the check-out tag added.
     */
    private void deleteCapturePhotoFragmentAndPresenter(FragmentManager childManager) {
        Fragment capturedPhotoFragment = childManager.findFragmentByTag(KEY_JOB_CAPTURE_PHOTO_FRAGMENT);
        Fragment capturedCheckInPhotoFragment = childManager.findFragmentByTag(KEY_JOB_CHECKOUT_CAPTURE_PHOTO_FRAGMENT);
        Fragment capturedCheckOutPhotoFragment = childManager.findFragmentByTag(KEY_JOB_CHECKOUT_CAPTURE_PHOTO_FRAGMENT);
        
        CaptureJobPhotoFragment captureJobPhotoFragment = (CaptureJobPhotoFragment) capturedPhotoFragment;
        captureJobPhotoFragment.removeAllCapturedPhoto(false);
        CaptureJobPhotoFragment captureJobCheckInPhotoFragment = (CaptureJobPhotoFragment) capturedCheckInPhotoFragment;
        captureJobCheckInPhotoFragment.removeAllCapturedPhoto(false);
        CaptureJobPhotoFragment captureJobCheckOutPhotoFragment = (CaptureJobPhotoFragment) capturedCheckOutPhotoFragment;
        captureJobCheckOutPhotoFragment.removeAllCapturedPhoto(false);
        if (mCurrentCapturedPhotoFileList != null) {
            mCurrentCapturedPhotoFileList.clear();
            mCurrentCapturedPhotoFileList = null;
        }

        if (mCurrentCheckInPhotoFileList != null) {
            mCurrentCheckInPhotoFileList.clear();
            mCurrentCheckInPhotoFileList = null;
        }

        if (mCurrentCheckOutPhotoFileList != null) {
            mCurrentCheckOutPhotoFileList.clear();
            mCurrentCheckOutPhotoFileList = null;
        }
        // The presenters kept for these tags go too (check-in and check-out share one when kept,
        // and its check-in list is not cleared above), so the next job's photo screens start empty.
        PresenterManager.getInstance().remove(KEY_JOB_CAPTURE_PHOTO_FRAGMENT);
        PresenterManager.getInstance().remove(KEY_JOB_CHECKOUT_CAPTURE_PHOTO_FRAGMENT);
    }

    /**
     * Releases the signing file while the signing fragment is still findable, then pops one
     * entry, and one more for the signing screen when it was found.
     */
    private void deleteJobSigningFragment(FragmentManager childManager) {
        JobSigningFragment jobSigningFragment = (JobSigningFragment) childManager.findFragmentByTag(KEY_JOB_SIGNING_FRAGMENT);
        if (jobSigningFragment != null) {
            jobSigningFragment.removeSigningFile(false);
            childManager.popBackStackImmediate();
        }
        childManager.popBackStackImmediate();
        // Drops the signature reference after its screen is gone, so a later job starts without a
        // signature.
        if (mCurrentSigningImageFile != null) {
            mCurrentSigningImageFile = null;
        }
    }

    /**
     * JobList section
     * */

    @Override
    public void onJobListActionButtonClick(String tag, List<JobDetail> jobDetail) {
        // An empty selection throws instead of opening a dialog or photo screen.
        if (jobDetail.isEmpty()) {
            throw new IllegalArgumentException("Job detail list must not be empty");
        }
        // Stored by cast, so the listener must pass an ArrayList; this list later feeds the
        // confirm dialog's count and the presenter's getSelectedJobList.
        mCurrentSelectedJobListToBeUpdated = (ArrayList<JobDetail>) jobDetail;
        // Target SENDING confirms straight away. Targets SENT and REJECT_SENDING start the check-in
        // photo flow, and any other target, including REMARK_SENT, throws here.
        switch (mTargetOrderStatus) {
            case JobConstants.SENDING:
                showUpdateJobDialog(mTargetOrderStatus, jobDetail, KEY_RECEIVE_JOB_BY_CONFIRM_DIALOG);
                break;
            case JobConstants.SENT:
            case JobConstants.REJECT_SENDING:
                openJobConfirmationFragment(true);
                break;
            default:
                throw new IllegalArgumentException("mTargetOrderStatus has wrong value");
        }
    }

    @Override
    public void onJobItemClick(String tag, int position, JobDetail jobDetail, int selectionMode) {
        // Only NONE_SELECT_MODE opens the detail screen. In other modes a tap does nothing here.
        if (selectionMode == JobListFragment.NONE_SELECT_MODE) {
            // The detail screen goes on the back stack, so back returns to the same list and
            // selection.
            replaceFragmentToDefaultMainContent(JobDetailFragment.newInstance(jobDetail, true), KEY_JOB_DETAIL_FRAGMENT, true);
        }
    }

    @Override
    public void onJobItemLongClick(String tag, int position, JobDetail jobDetail, int selectionMode) {
        /* do nothing */
    }

    @Override
    public void onCloseAfterRemoveAllJobs() {
        FragmentManager childManager = getChildFragmentManager();
        // The emptied job list is popped first, so the lookups below see the entry screen under
        // it. With the list method the list has no back stack entry, so no entry tag is found and
        // the activity finishes with RESULT_OK.
        childManager.popBackStackImmediate();
        // Typed and scanned barcode entry screens stay open so another barcode can be entered.
        if (childManager.findFragmentByTag(KEY_TYPE_BARCODE_FRAGMENT) != null
                || childManager.findFragmentByTag(KEY_SCAN_BARCODE_FRAGMENT) != null) {
            /* do nothing */
        } else if (childManager.findFragmentByTag(KEY_CUSTOMER_LIST_FRAGMENT) != null) {
            finishSelfOrCustomerFragmentIfNoCustomer();
        } else if (childManager.findFragmentByTag(KEY_FULL_NAME_ADDRESS_LIST_FRAGMENT) != null) {
            finishSelfOrFullNameAddressIfEmpty();
        } else if (childManager.findFragmentByTag(KEY_JOB_GROUP_BARCODE_LIST_FRAGMENT) != null) {
            // Passes the jobs just selected, so the group-barcode list removes exactly those
            // barcodes.
            finishSelfOrJobBarcodeFragmentIfEmpty(mCurrentSelectedJobListToBeUpdated);
        } else {
            finishResultOK();
        }
    }

    /**
     * Job confirmation section
     * */

    @Override
    public void onPositiveButtonClick(String tag) {
        // Both confirm tags run the update; any other tag throws, so a new dialog tag needs a case
        // here.
        switch (tag) {
            case KEY_RECEIVE_JOB_BY_CONFIRM_DIALOG:
            case KEY_SEND_JOB_BY_CONFIRM_DIALOG:
                getPresenter().updateOrderStatus();
                break;
            default:
                throw new IllegalArgumentException(tag + " tag is not defined");
        }
    }

    /**
     * Cancelling leaves every field set, so the user stays on the current step and can confirm
     * again.
     */
    @Override
    public void onNegativeButtonClick(String tag) {
        /* do nothing */
    }

    @Override
    public void onCancelDialog(String tag) {

    }

    /**
     * TypeBarcode section
     * */

    @Override
    public void onTypedBarcodeJobListReceived(String barcode) {
        // The typed barcode becomes a one-element query. The list goes on the back stack over the
        // barcode screen, and the presenter kept under the job list tag is removed first so the
        // new query is not served by the previous list's presenter.
        JobListFragment jobListFragment = new JobListFragment.Builder()
                .filterByOrderStatuses(mCurrentOrderStatusGroup)
                .actionButtonText(getActionButtonTextByOrderStatus(mTargetOrderStatus))
                .title(getString(R.string.n_by_type_barcode, getUpdateActionTextByOrderStatusGroup()))
                .barcodeQuery(new String[]{barcode})
                .selectionMode(JobListFragment.MULTI_SELECT_MODE)
                .searchable(true)
                .showUpButton(true)
                .showHomeButton(true)
                .build();

        replaceJobListFragmentToMainContent(jobListFragment, true, true, KEY_JOB_LIST_FRAGMENT);
    }

    /**
     * ScanBarcode section
     * */

    @Override
    public void onScannedBarcodeJobListReceived(String barcode) {
        // Same construction as the typed-barcode case, with the scan title; back returns to the
        // scanner.
        JobListFragment jobListFragment = new JobListFragment.Builder()
                .filterByOrderStatuses(mCurrentOrderStatusGroup)
                .actionButtonText(getActionButtonTextByOrderStatus(mTargetOrderStatus))
                .title(getString(R.string.n_by_scan_barcode, getUpdateActionTextByOrderStatusGroup()))
                .barcodeQuery(new String[]{barcode})
                .selectionMode(JobListFragment.MULTI_SELECT_MODE)
                .searchable(true)
                .showUpButton(true)
                .showHomeButton(true)
                .build();

        replaceJobListFragmentToMainContent(jobListFragment, true, true, KEY_JOB_LIST_FRAGMENT);
    }

    /**
     * CustomerList section
     * */

    @Override
    public void onCustomerReceived(Customer customer) {
        // Queries by the chosen customer's id; the customer list stays underneath on the back
        // stack.
        JobListFragment jobListFragment = new JobListFragment.Builder()
                .filterByOrderStatuses(mCurrentOrderStatusGroup)
                .actionButtonText(getActionButtonTextByOrderStatus(mTargetOrderStatus))
                .title(getString(R.string.n_from_customer, getUpdateActionTextByOrderStatusGroup()))
                .customerIdQuery(customer.getId())
                .selectionMode(JobListFragment.MULTI_SELECT_MODE)
                .searchable(true)
                .showUpButton(true)
                .showHomeButton(true)
                .build();

        replaceJobListFragmentToMainContent(jobListFragment, true, true, KEY_JOB_LIST_FRAGMENT);
    }

    @Override
    public void onCloseAfterNoCustomer() {
        finishResultOK();
    }

    /**
     * FullNameAddress section
     * */

    @Override
    public void onFullNameAddressReceived(String fullNameAddress) {
        // Queries by the chosen name and address text, shown over the name and address list.
        JobListFragment jobListFragment = new JobListFragment.Builder()
                .filterByOrderStatuses(mCurrentOrderStatusGroup)
                .actionButtonText(getActionButtonTextByOrderStatus(mTargetOrderStatus))
                .title(getString(R.string.n_from_customer, getUpdateActionTextByOrderStatusGroup()))
                .nameAddressQuery(fullNameAddress)
                .selectionMode(JobListFragment.MULTI_SELECT_MODE)
                .searchable(true)
                .showUpButton(true)
                .showHomeButton(true)
                .build();

        replaceJobListFragmentToMainContent(jobListFragment, true, true, KEY_JOB_LIST_FRAGMENT);
    }

    @Override
    public void onCloseAfterNoFullNameAddress() {
        finishResultOK();
    }

    /**
     * JobGroupBarcode section
     * */

    @Override
    public void onJobBarcodeListActionButtonClick(String tag, List<JobDetail> barcodeList) {
        // Copies each item's barcode into one query; three selected items give a three-barcode
        // array, and the resulting list shows every job matching any of them.
        String[] barcodeArray = new String[barcodeList.size()];
        int size = barcodeList.size();
        for (int i = 0; i < size; ++i) {
            barcodeArray[i] = barcodeList.get(i).getBarcode();
        }
        JobListFragment jobListFragment = new JobListFragment.Builder()
                .filterByOrderStatuses(mCurrentOrderStatusGroup)
                .actionButtonText(getActionButtonTextByOrderStatus(mTargetOrderStatus))
                .title(getString(R.string.job_barcode_receive_by, getUpdateActionTextByOrderStatusGroup()))
                .barcodeQuery(barcodeArray)
                .selectionMode(JobListFragment.MULTI_SELECT_MODE)
                .searchable(true)
                .showUpButton(true)
                .showHomeButton(true)
                .build();

        replaceJobListFragmentToMainContent(jobListFragment, true, true, KEY_JOB_LIST_FRAGMENT);
    }

    @Override
    public void onJobBarcodeItemClick(String tag, int position, String barcode) {
        /* do nothing */
    }

    @Override
    public void onJobBarcodeShowDetail(String tag, int position, String barcode) {
        // Builds a list for one barcode with no action text, no selection mode and no home button,
        // still under KEY_JOB_LIST_FRAGMENT, so that tag's kept presenter is dropped first.
        JobListFragment jobListFragment = new JobListFragment.Builder()
                .filterByOrderStatuses(mCurrentOrderStatusGroup)
                .barcodeQuery(new String[]{barcode})
                .title(getString(R.string.job_barcode_barcode_detail, barcode))
                .searchable(true)
                .showUpButton(true)
                .build();

        replaceJobListFragmentToMainContent(jobListFragment, true, true, KEY_JOB_LIST_FRAGMENT);
    }

    @Override
    public void onCloseAfterRemoveAllJobBarcode() {
        finishResultOK();
    }

    /**
     * Job signing section
     * */

    @Override
    public void onSigningImageFileReceived(File file) {
        // Keeps the signature, then opens the required-photo step (actionType 0) with the
        // background chosen with the remark category.
        mCurrentSigningImageFile = file;

        CaptureJobPhotoFragment jobCheckoutPhotoFragment = CaptureJobPhotoFragment.newInstance(
                getString(R.string.update_job_status_next),
                mActionButtonBackgroundRes,
                0);
        replaceFragmentToDefaultMainContent(jobCheckoutPhotoFragment, KEY_JOB_CAPTURE_PHOTO_FRAGMENT, true);
    }

    /**
     * Remark section
     */

    @Override
    public void onReceivedRemarkCategory(RemarkCategory remarkCategory, int targetOrderStatus, int actionButtonBackgroundRes) {
        // The target can change here from the argument value, for example to REMARK_SENT; the
        // later steps and onUpdateStatusSucceed use this new value.
        mTargetOrderStatus = targetOrderStatus;
        mSelectedRemarkCategory = remarkCategory;
        mActionButtonBackgroundRes = actionButtonBackgroundRes;
        String titleJobAction = getJobActionMessage(mTargetOrderStatus);
        // The signing message starts with the action text underlined over its full length;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the text appended after it un-underlined.
        SpannableStringBuilder builder = new SpannableStringBuilder(titleJobAction);
        builder.setSpan(new UnderlineSpan(), 0, titleJobAction.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" (");

        // Targets SENT and REJECT_SENDING go through signing before photos. Any other target skips
        // signing and goes straight to the required-photo step. getJobActionMessage above already
        // throws for targets outside SENDING, SENT, REJECT_SENDING and REMARK_SENT.
        switch (mTargetOrderStatus) {
            case JobConstants.SENT:
            case JobConstants.REJECT_SENDING:
                openJobSigningFragment(getString(R.string.sign_job), builder, mUpdateActionText, true);
                break;
            default:
                CaptureJobPhotoFragment jobCheckoutPhotoFragment = CaptureJobPhotoFragment.newInstance(
                        getString(R.string.update_job_status_next),
                        mActionButtonBackgroundRes,
                        0);
                replaceFragmentToDefaultMainContent(jobCheckoutPhotoFragment, KEY_JOB_CAPTURE_PHOTO_FRAGMENT, true);
        }
    }

    @Override
    public void onReceivedCapturedPhoto(List<File> capturedPhotoFileList, int actionType) {
        // Only the required-photo step demands at least one photo; the check-in and check-out
        // steps accept an empty list.
        if (capturedPhotoFileList.isEmpty() && actionType == 0) {
            showSnackbarMessage(getString(R.string.capture_job_photo_you_need_to_capture_at_least_one),
                    Snackbar.LENGTH_LONG);
            return;
        }

        // Required photos lead on to the check-out step (actionType 2), opened under the check-out
        // tag.
        if (actionType == 0) {
            mCurrentCapturedPhotoFileList = (ArrayList<File>) capturedPhotoFileList;
            CaptureJobPhotoFragment jobCheckoutPhotoFragment = CaptureJobPhotoFragment.newInstance(
                    getString(R.string.update_job_status_next),
                    mActionButtonBackgroundRes,
                    2);
            replaceFragmentToDefaultMainContent(jobCheckoutPhotoFragment, KEY_JOB_CHECKOUT_CAPTURE_PHOTO_FRAGMENT, true);
        } else if (actionType == 1) {
            Date date = new Date();
            // Locale.US keeps ASCII digits whatever the device locale. A capture at 9:05:07 pm
            // ends in 21-05-07, since HH is the 24-hour hour.
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);
            mCheckInDate = simpleDate.format(date);
            mCurrentCheckInPhotoFileList = (ArrayList<File>) capturedPhotoFileList;
            SendJobConfirmationFragment sendJobConfirmationFragment = SendJobConfirmationFragment.newInstance();

            // The send confirmation screen is tagged with the confirm-dialog tag string and sits
            // on the back stack above the check-in photo screen.
            replaceFragmentToDefaultMainContent(sendJobConfirmationFragment, KEY_SEND_JOB_BY_CONFIRM_DIALOG,true);
        } else if (actionType == 2) {
            Date date = new Date();
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);
            mCheckOutDate = simpleDate.format(date);
            mCurrentCheckOutPhotoFileList = (ArrayList<File>) capturedPhotoFileList;
            // The final confirm dialog; its positive button reaches onPositiveButtonClick, which
            // starts the update.
            showUpdateJobDialog(mTargetOrderStatus, mCurrentSelectedJobListToBeUpdated, KEY_SEND_JOB_BY_CONFIRM_DIALOG);
        }
    }

    /**
     * Thankfulness section
     * */

    @Override
    public void onRemarkTextChanged(String input) {
        // Kept on every keystroke, saved across recreation and read by getRemark.
        mRemark = input;
    }

    @Override
    public void onComplacencySelectedLevelReceived(int level) {
        mComplacencySelectedLevel = level;
    }

    @Override
    public void onThankfulnessActionButtonClick() {
        // Uses the same dialog tag as the photo path, so the positive button runs the same update.
        showUpdateJobDialog(mTargetOrderStatus, mCurrentSelectedJobListToBeUpdated, KEY_SEND_JOB_BY_CONFIRM_DIALOG);
    }

    /* private methods */

    private String getActionButtonTextByOrderStatus(int targetOrderStatus) {
        // Target SENDING gets the receive label. Every other target gets the "next" label, because
        // more steps follow.
        return getString(targetOrderStatus == JobConstants.SENDING ?
                R.string.receive_job : R.string.update_job_status_next);
    }

    /**
     * The list method adds its job list without a back stack entry and keeps its presenter; the
     * other methods open entry screens that later lead to a job list. Any value outside the six
     * methods throws.
     */
    private void replaceFragmentFirstTimeByOrderStatusMethod(@MethodMode String updateOrderStatusMethod,
                                                             String actionText, int[] orderStatuses) {
        switch (updateOrderStatusMethod) {
            case EXTRA_BY_LIST_METHOD:
                JobListFragment jobListFragment = new JobListFragment.Builder()
                        .filterByOrderStatuses(mCurrentOrderStatusGroup)
                        .actionButtonText(getActionButtonTextByOrderStatus(mTargetOrderStatus))
                        .title(getJobActionTitleByOrderStatusGroup())
                        .selectionMode(JobListFragment.MULTI_SELECT_MODE)
                        .searchable(true)
                        .showUpButton(true)
                        .showHomeButton(true)
                        .build();
                replaceJobListFragmentToMainContent(jobListFragment, false, false, KEY_JOB_LIST_FRAGMENT);
                break;
            case EXTRA_BY_TYPE_BARCODE_METHOD:
                openTypeBarcodeFragment(orderStatuses, actionText);
                break;
            case EXTRA_BY_SCAN_BARCODE_METHOD:
                openScanBarcodeFragment(orderStatuses, actionText);
                break;
            case EXTRA_BY_CUSTOMER_GROUP_METHOD:
                openCustomerListFragment(getString(R.string.customer_list),
                        actionText, getString(R.string.custmer_list_search_hint), orderStatuses);
                break;
            case EXTRA_BY_FULL_NAME_ADDRESS_METHOD:
                openFullNameAddressListFragment(getString(R.string.receiver_address_customer_list),
                        actionText, getString(R.string.receiver_address_search_hint), orderStatuses);
                break;
            case EXTRA_BY_GROUP_BARCODE_METHOD:
                JobBarcodeListFragment jobBarcodeListFragment = new JobBarcodeListFragment.Builder()
                        .title(getString(R.string.job_barcode_title))
                        .actionButtonText(getString(R.string.job_barcode_next))
                        .filterByOrderStatuses(orderStatuses)
                        .selectionMode(JobBarcodeListFragment.MULTI_SELECT_MODE)
                        .showUpButton(true)
                        .searchable(true)
                        .build();
                replaceFragmentToDefaultMainContent(jobBarcodeListFragment, KEY_JOB_GROUP_BARCODE_LIST_FRAGMENT);
                break;
            default:
                throw new NoSuchElementException("The tag that you provided not found.");
        }
    }

    private void openTypeBarcodeFragment(int[] orderStatuses, String actionText) {
        TypeBarcodeFragment typeBarcodeFragment = new TypeBarcodeFragment.Builder()
                .filterByOrderStatuses(orderStatuses)
                .jobActionText(actionText)
                .build();
        replaceFragmentToDefaultMainContent(typeBarcodeFragment, KEY_TYPE_BARCODE_FRAGMENT);
    }

    private void openScanBarcodeFragment(int[] orderStatuses, String actionText) {
        ScanBarcodeFragment scanBarcodeFragment = new ScanBarcodeFragment.Builder()
                .filterByOrderStatuses(orderStatuses)
                .jobActionText(actionText)
                .build();
        replaceFragmentToDefaultMainContent(scanBarcodeFragment, KEY_SCAN_BARCODE_FRAGMENT);
    }

    private void openCustomerListFragment(String title, String actionText, String queryHint, int[] orderStatuses) {
        CustomerListFragment customerListFragment = new CustomerListFragment.Builder()
                .title(title)
                .jobActionText(actionText)
                .queryHint(queryHint)
                .filterByOrderStatuses(orderStatuses)
                .build();

        replaceFragmentToDefaultMainContent(customerListFragment, KEY_CUSTOMER_LIST_FRAGMENT);
    }

    private void openFullNameAddressListFragment(String title, String actionText, String queryHint, int[] orderStatuses) {
        FullNameAddressListFragment fullNameAddressListFragment = new FullNameAddressListFragment.Builder()
                .title(title)
                .jobActionText(actionText)
                .queryHint(queryHint)
                .filterByOrderStatuses(orderStatuses)
                .build();

        replaceFragmentToDefaultMainContent(fullNameAddressListFragment, KEY_FULL_NAME_ADDRESS_LIST_FRAGMENT);
    }

    private void openJobSigningFragment(String title, CharSequence message, String actionText, boolean addToBackStack) {
        JobSigningFragment jobSigningFragment = new JobSigningFragment.Builder()
                .title(title)
                .actionText(actionText)
                .message(message)
                .actionButtonRes(mActionButtonBackgroundRes)
                .build();

        replaceFragmentToDefaultMainContent(jobSigningFragment, KEY_JOB_SIGNING_FRAGMENT, addToBackStack);
    }

    private void openJobConfirmationFragment(boolean addToBackStack) {
        CaptureJobPhotoFragment checkInJobPhotoFragment = CaptureJobPhotoFragment.newInstance(
                getString(R.string.update_job_status_next),
                R.drawable.green_rounded_rectangle_background,
                1);

        replaceFragmentToDefaultMainContent(checkInJobPhotoFragment, KEY_JOB_CHECKOUT_CAPTURE_PHOTO_FRAGMENT, addToBackStack);
    }

    private void replaceJobListFragmentToMainContent(JobListFragment jobListFragment,
                                                     boolean addToBackStack,
                                                     boolean shouldRemovePresenter,
                                                     String tag) {
        // Dropping the presenter under the tag gives the new list a fresh one instead of the one
        // kept for an earlier list under the same tag.
        if (shouldRemovePresenter) {
            PresenterManager.getInstance().remove(tag);
        }
        replaceFragmentToDefaultMainContent(jobListFragment, tag, addToBackStack);
    }

    private String getUpdateActionTextByOrderStatusGroup() {
        // Arrays.equals compares length and each element in order, so the group must match
        // exactly; the same statuses in another order throw.
        if (Arrays.equals(mCurrentOrderStatusGroup, JobConstants.OPEN_GROUP)) {
            return getString(R.string.receive_job);
        } else if (Arrays.equals(mCurrentOrderStatusGroup, JobConstants.SENDING_GROUP)) {
            return getString(R.string.send_job);
        } else {
            throw new IllegalArgumentException();
        }
    }

    private String getJobActionTitleByOrderStatusGroup() {
        if (Arrays.equals(mCurrentOrderStatusGroup, JobConstants.OPEN_GROUP)) {
            return getString(R.string.update_job_receive_job);
        } else if (Arrays.equals(mCurrentOrderStatusGroup, JobConstants.SENDING_GROUP)) {
            return getString(R.string.update_job_send_job);
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * This and the two message lookups below map the same targets: SENDING, SENT with REMARK_SENT,
     * and REJECT_SENDING. A new target needs a case in all three, or the dialog throws.
     */
    private CharSequence getTitleDialogJobConfirmation(int targetOrderStatus) {
        switch (targetOrderStatus) {
            case JobConstants.SENDING:
                return HtmlUtil.fromHtml(getString(R.string.update_job_status_receive_job_confirm));
            case JobConstants.SENT:
            case JobConstants.REMARK_SENT:
                return HtmlUtil.fromHtml(getString(R.string.update_job_status_send_job_confirm));
            case JobConstants.REJECT_SENDING:
                return HtmlUtil.fromHtml(getString(R.string.update_job_status_cancel_job_confirm));
            default:
                throw new IllegalArgumentException();
        }
    }

    private String getJobActionMessage(int targetOrderStatus) {
        switch (targetOrderStatus) {
            case JobConstants.SENDING:
                return getString(R.string.update_job_status_receive_job_action);
            case JobConstants.SENT:
            case JobConstants.REMARK_SENT:
                return getString(R.string.update_job_status_send_job_action);
            case JobConstants.REJECT_SENDING:
                return getString(R.string.update_job_status_cancel_job_action);
            default:
                throw new IllegalArgumentException();
        }
    }

    private CharSequence getUpdateJobStatusActionMessage(int targetOrderStatus) {
        switch (targetOrderStatus) {
            case JobConstants.SENDING:
                return getString(R.string.update_job_status_receive_action);
            case JobConstants.SENT:
            case JobConstants.REMARK_SENT:
                return getString(R.string.update_job_status_send_action);
            case JobConstants.REJECT_SENDING:
                return getString(R.string.update_job_status_cancel_action);
            default:
                throw new IllegalArgumentException();
        }
    }

    private void showUpdateJobDialog(int targetOrderStatus, List<JobDetail> jobDetailList, String tag) {
        // Passes both the one-job and many-job resources with the count. The last argument is the
        // job number when exactly one job is chosen, otherwise the count as text, so three jobs
        // give 3.
        String messageDialog = ResourceUtil.getQuantityString(getResources(),
                R.string.update_job_status_are_you_sure_to_one_job,
                R.string.update_job_status_are_you_sure_to_many_job,
                jobDetailList.size(),
                getUpdateJobStatusActionMessage(targetOrderStatus),
                (jobDetailList.size() == 1 ?
                        jobDetailList.get(0).getJobNumber() :
                        String.valueOf(jobDetailList.size())
                ));

        // Shown in the parent fragment manager with the given tag, which comes back through
        // onPositiveButtonClick or onNegativeButtonClick.
        showConfirmDialog(getFragmentManager(),
                getTitleDialogJobConfirmation(targetOrderStatus),
                HtmlUtil.fromHtml(messageDialog),
                getJobActionMessage(targetOrderStatus),
                getString(R.string.cancel),
                tag,
                mActionButtonBackgroundRes,
                null);
    }

    private void finishResultOK() {
        // The result is set before finishing so the calling activity receives RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Unset fields still go into the arguments: a null method, a null group and target -1. The
     * group must be one of the two known groups, or init throws in onCreate.
     */
    public static class Builder {

        private @MethodMode String changeOrderStatusMethod;
        private int[] currentOrderStatusGroup;
        private int targetOrderStatus = -1;

        public Builder changeOrderStatusMethod(@MethodMode String changeOrderStatusMethod) {
            this.changeOrderStatusMethod = changeOrderStatusMethod;
            return this;
        }

        /**
         * A varargs call with an existing int[] passes that same array, so the stored group is the
         * caller's array and not a copy.
         */
        public Builder filterJobByOrderStatuses(int... currentOrderStatusGroup) {
            this.currentOrderStatusGroup = currentOrderStatusGroup;
            return this;
        }

        public Builder targetOrderStatusToBeUpdated(int targetOrderStatus) {
            this.targetOrderStatus = targetOrderStatus;
            return this;
        }

        public UpdateJobStatusFragment build() {
            Bundle args = new Bundle();
            args.putString(EXTRA_UPDATE_ORDER_METHOD, changeOrderStatusMethod);
            args.putIntArray(EXTRA_ORDER_STATUSES, currentOrderStatusGroup);
            // -1 when the target setter was not called; the switch statements that depend on it
            // throw for that value.
            args.putInt(EXTRA_TARGET_ORDER_STATUS, targetOrderStatus);
            UpdateJobStatusFragment updateJobStatusFragment = new UpdateJobStatusFragment();
            updateJobStatusFragment.setArguments(args);
            return updateJobStatusFragment;
        }
    }
}
