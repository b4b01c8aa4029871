/*
 * Lets the user attach job photos taken with the camera or picked from the gallery, shows them in
 * a one-column list, and hands the files and a typed remark to a host. The fragment is the view
 * half of an MVP pair: buttons and list clicks only forward to CaptureJobPhotoPresenter, which
 * calls back through the CaptureJobPhotoView methods to launch intents, update the list, toggle
 * buttons and deliver results. An action type argument of 0, 1 or 2 selects the title, the button
 * text, whether the remark field shows, and the photo limit. Type 0 reads the limit from Firebase
 * Remote Config; the other types allow one photo. The camera file path is kept in
 * mCurrentAbsolutePath between launching the camera and handling its result, and survives
 * recreation through the saved state bundle.
 */
package th.co.veltetor.nmlprodelivery.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import th.co.veltetor.nmlprodelivery.BuildConfig;
import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.FragmentJobCapturePhotoBinding;
import th.co.veltetor.nmlprodelivery.datatypes.ImageInfoFile;
import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.presenter.jobs.CaptureJobPhotoPresenter;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.CapturePhotoAdapter;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders.CaptureJobPhotoItemHolder;
import th.co.veltetor.nmlprodelivery.ui.common.fragments.MvpFragment;
import th.co.veltetor.nmlprodelivery.ui.dialogs.ConfirmDialog;
import th.co.veltetor.nmlprodelivery.ui.views.CaptureJobPhotoView;
import th.co.veltetor.nmlprodelivery.util.IntentUtil;
import th.co.veltetor.nmlprodelivery.util.TextViewUtil;
import th.co.veltetor.nmlprodelivery.util.UriUtil;

/**
 * Implements three callback roles: the presenter's view, the list item click handler used by the
 * adapter's holders, and the confirm dialog's button listener.
 */
public class CaptureJobPhotoFragment extends MvpFragment<CaptureJobPhotoPresenter, CaptureJobPhotoView> implements CaptureJobPhotoView, CaptureJobPhotoItemHolder.PhotoItemOnAdapterItemClick, ConfirmDialog.OnBaseDialogClickFragmentListener {

    /**
     * The two request codes let onActivityResult tell camera results from gallery results; each
     * result handler returns early on the other code.
     */
    private static final int CAPTURE_PHOTO_REQUEST_CODE = 1;
    private static final int CHOOSE_PHOTO_REQUEST_CODE = 2;
    /**
     * Passed to Remote Config fetch as a cache expiration in seconds, so 60 * 60 gives 3600;
     * developer mode replaces it with 0.
     */
    private static final int MAX_CAPTURED_PHOTO_EXPIRATION = 60 * 60; // 1 hour
    /**
     * Not used here directly; the presenter reads it through getCapturedPhotoQuality.
     */
    private static final int CAPTURED_PHOTO_QUALITY = 100; // best quality
    /**
     * Resolved under the app's private files directory in onCreateFilePhoto, not under external
     * storage.
     */
    private static final String DEFAULT_SEND_JOB_PHOTO_DIRECTORY = "Pictures/SendJobs";
    /**
     * Only this request code is routed to the presenter in onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_STORAGE_REQUEST_CODE = 100;
    private static final String KEY_CURRENT_PHOTO_ABSOLUTE_PATH = "CURRENT_PHOTO_ABSOLUTE_PATH";
    /**
     * Tag given to the remove-photo confirm dialog; onPositiveButtonClick does not check it.
     */
    private static final String KEY_REMOVE_CAPTURED_PHOTO_DIALOG = "REMOVE_CAPTURED_PHOTO_DIALOG";
    private static final String KEY_ACTION_BUTTON_TEXT = "ACTION_BUTTON_TEXT";
    private static final String KEY_ACTION_BUTTON_RES = "ACTION_BUTTON_RES";
    private static final String KEY_ACTION_TYPE = "ACTION_TYPE";

    FragmentJobCapturePhotoBinding mBinding;
    /**
     * Set in onStartCamera before the camera starts and read when the result arrives; it is saved
     * in onSaveInstanceState because this fragment can be recreated while the camera app is in
     * front.
     */
    String mCurrentAbsolutePath;
    private CapturePhotoAdapter mCapturePhotoAdapter;
    private CharSequence mActionButtonText;
    private int mActionButtonRes;
    /**
     * 0, 1 and 2 are the only values the branches below handle; any other value gets no title and
     * no button change.
     */
    private int mActionType = 0;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * The arguments are read back in init during onCreate. Passing -1 as actionButtonRes keeps the
     * layout's own button background.
     */
    public static CaptureJobPhotoFragment newInstance(CharSequence actionButtonText,
                                                      int actionButtonRes,
                                                      int actionType) {

        CaptureJobPhotoFragment captureJobPhotoFragment = new CaptureJobPhotoFragment();
        Bundle args = new Bundle();
        args.putCharSequence(KEY_ACTION_BUTTON_TEXT, actionButtonText);
        args.putInt(KEY_ACTION_BUTTON_RES, actionButtonRes);
        args.putInt(KEY_ACTION_TYPE, actionType);
        captureJobPhotoFragment.setArguments(args);

        return captureJobPhotoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Runs before the view exists, so the arguments and Remote Config are ready when
        // initInstances and the presenter callbacks need them.
        init();

        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_capture_photo, container, false);
        // Called after inflation because it configures views held by the new binding.
        initInstances(savedInstanceState);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A static AppCompat switch that lets vector resources load through compat paths for the
        // whole process, not only this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private void init() {
        Bundle bundle = getArguments();
        mActionButtonText = bundle.getCharSequence(KEY_ACTION_BUTTON_TEXT);
        // A default of -1 matches the 'no custom background' check in initInstances.
        mActionButtonRes = bundle.getInt(KEY_ACTION_BUTTON_RES, -1);
        mActionType = bundle.getInt(KEY_ACTION_TYPE);

        initRemoteConfig();
    }

    private void initRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // The XML defaults supply values such as the one getMaximumCapturedLimit reads until a
        // fetched config is activated.
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        // Only debug builds turn on developer mode, which onFetchedCapturedLimitOnServer reads to
        // bypass the fetch cache.
        if (BuildConfig.DEBUG) {
            FirebaseRemoteConfigSettings debugFirebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setDeveloperModeEnabled(BuildConfig.DEBUG)
                    .build();

            mFirebaseRemoteConfig.setConfigSettings(debugFirebaseRemoteConfigSettings);
        }
    }

    private void initInstances(Bundle savedInstanceState) {
        getToolbarCommunicator().inflateMenu(-1); // clean menu
        getToolbarCommunicator().setDisplayHomeAsUpEnabled(true);

        mBinding.capturedPhotoActionButton.setText(mActionButtonText);


        // The action type picks the toolbar title; onShowTotalPhotoCaptured later replaces it with
        // a version that includes the photo count.
        if (mActionType == 0) {
            getToolbarCommunicator().setTitle(getString(R.string.capture_job_photo_capture_job));
        } else if (mActionType == 1) {
            // Types 1 and 2 start with the action button enabled; for type 0 it keeps the layout's
            // state until the presenter calls onShouldEnableActionButton.
            mBinding.capturedPhotoActionButton.setEnabled(true);
            getToolbarCommunicator().setTitle(getString(R.string.capture_job_checkin_photo_capture_job));
        } else if (mActionType == 2) {
            mBinding.capturedPhotoActionButton.setEnabled(true);
            // For type 2 a fixed literal label replaces the text passed to newInstance.
            mBinding.capturedPhotoActionButton.setText("ส่งงาน");
            getToolbarCommunicator().setTitle(getString(R.string.capture_job_checkout_photo_capture_job));
        }


        if (mActionButtonRes != -1) {
            mBinding.capturedPhotoActionButton.setBackgroundResource(mActionButtonRes);
        }

        // A span count of 1 makes the grid a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        mBinding.jobPhotoRecyclerView.setLayoutManager(gridLayoutManager);
        mCapturePhotoAdapter = new CapturePhotoAdapter();
        // The adapter reports remove-button clicks back to this fragment, which passes the
        // position to the presenter.
        mCapturePhotoAdapter.setOnPhotoAdapterItemClick(this);
        mBinding.jobPhotoRecyclerView.setAdapter(mCapturePhotoAdapter);

        Drawable galleryDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_photo_black_24dp);
        TextViewUtil.setLeftDrawable(mBinding.galleryPhotoButton, galleryDrawable);
        Drawable capturedPhotoDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_camera_alt_black_24dp);
        TextViewUtil.setLeftDrawable(mBinding.capturedPhotoButton, capturedPhotoDrawable);

        // Index 0 of the relative drawables is the start slot; the white tint assumes
        // setLeftDrawable has put the icon there.
        mBinding.capturedPhotoButton.getCompoundDrawablesRelative()[0].setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        mBinding.galleryPhotoButton.getCompoundDrawablesRelative()[0].setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

        // Each button only forwards to the presenter, which answers through callbacks such as
        // onStartCamera, onStartChoosePhotos or onSendAllPhoto.
        mBinding.capturedPhotoButton.setOnClickListener(v -> getPresenter().capturePhoto());
        mBinding.galleryPhotoButton.setOnClickListener(v -> getPresenter().choosePhotos());
        mBinding.capturedPhotoActionButton.setOnClickListener(v -> getPresenter().sendAllImages());


        // The remark field is shown only for type 0.
        if (mActionType != 0) {
            mBinding.remarkTextView2.setVisibility(View.GONE);
        }

        // get text change event
        mBinding.remarkTextView2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the field's full text rather than the changed segment, so the presenter
                // always gets the whole remark.
                String currentText = mBinding.remarkTextView2.getText().toString();
                // Empty text is forwarded too, so clearing the field clears the remark with the
                // presenter and listener.
                getPresenter().remarkTextChanged(currentText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; onCreateView builds a new binding when
        // the view is recreated.
        mBinding = null;
    }

    @Override
    public void onRemarkTextChanged(String remark) {
        getListener().onRemarkTextChanged(remark);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both handlers are called for every result; each ignores codes that are not its own.
        onCapturedPhotoResultReceived(requestCode, resultCode);
        onChosePhotoResultReceived(requestCode, resultCode, data);
    }

    private void onCapturedPhotoResultReceived(int requestCode, final int resultCode) {
        if (requestCode != CAPTURE_PHOTO_REQUEST_CODE) {
            return;
        }

        // The presenter call waits until the list is about to draw, so a list that is laid out
        // again after the camera returns exists before photos are added.
        mBinding.jobPhotoRecyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                // On cancel or failure the presenter is asked to delete the file, since
                // onCreateFilePhoto created it, empty, before the camera started.
                if (resultCode == Activity.RESULT_OK) {
                    getPresenter().addPhoto(mCurrentAbsolutePath);
                } else {
                    getPresenter().deleteCapturedPhotoFile(mCurrentAbsolutePath);
                }

                // Remove the listener before proceeding
                mBinding.jobPhotoRecyclerView.getViewTreeObserver().removeOnPreDrawListener(this);

                // Returning false cancels the current draw
                return false;
            }
        });


    }

    private void onChosePhotoResultReceived(int requestCode, int resultCode, final Intent data) {
        if (requestCode != CHOOSE_PHOTO_REQUEST_CODE) {
            return;
        }

        mBinding.jobPhotoRecyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                if (resultCode == Activity.RESULT_OK) {
                    // The picked content Uri is passed as a string; the presenter turns it back
                    // into a path or descriptor through getUriAbsolutePath or
                    // getUriParcelFileDescriptor.
                    Uri uri = data.getData();
                    getPresenter().addPhotoFromGallery(uri.toString());
                }

                // Remove the listener before proceeding
                mBinding.jobPhotoRecyclerView.getViewTreeObserver().removeOnPreDrawListener(this);

                // Returning false cancels the current draw
                return false;
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results with other request codes are ignored.
        switch (requestCode) {
            case REQUEST_WRITE_STORAGE_REQUEST_CODE:
                getPresenter().choosePhotosIfPermissionsGranted(permissions, grantResults);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The path is saved only once a camera launch has set it, so restore finds the key only in
        // that case.
        if (mCurrentAbsolutePath != null) {
            outState.putString(KEY_CURRENT_PHOTO_ABSOLUTE_PATH, mCurrentAbsolutePath);
        }
    }

    private void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey(KEY_CURRENT_PHOTO_ABSOLUTE_PATH)) {
            mCurrentAbsolutePath = savedInstanceState.getString(KEY_CURRENT_PHOTO_ABSOLUTE_PATH);
        }
    }

    /**
     * Empties the visible list at once, then lets the presenter delete the files; the flag and the
     * action type are passed through unchanged.
     */
    public void removeAllCapturedPhoto(boolean shouldClearList) {
        mCapturePhotoAdapter.clear(); // for remove all from list
        getPresenter().removeAllCapturedPhotoFile(shouldClearList, mActionType);
    }

    @Override
    protected CaptureJobPhotoPresenter initPresenter() {
        return new CaptureJobPhotoPresenter();
    }

    @Override
    protected void onBeforePresenterRemoved(@NonNull CaptureJobPhotoPresenter presenter) {
    }

    /**
     * A parent fragment takes priority over the activity. The cast throws ClassCastException when
     * the chosen host does not implement Listener.
     */
    Listener getListener() {
        Listener listener;

        if (getParentFragment() == null) {
            listener = (Listener) getActivity();
        } else {
            listener = (Listener) getParentFragment();
        }

        return listener;
    }

    @Override
    public void onShowRemoveCapturedPhotoDialog() {
        showConfirmDialog(getFragmentManager(), getString(R.string.capture_job_photo_remove_photo), getString(R.string.capture_job_photo_remove_photo_message_dialog), getString(R.string.capture_job_photo_remove), getString(R.string.capture_job_photo_cancel), KEY_REMOVE_CAPTURED_PHOTO_DIALOG);
    }

    @Override
    public File onCreateFilePhoto(@NonNull User currentUser) throws IOException {
        File storageDir = getContext().getFilesDir();
        File sendJobDirectory = new File(storageDir, DEFAULT_SEND_JOB_PHOTO_DIRECTORY);
        if (!sendJobDirectory.exists()) {
            sendJobDirectory.mkdirs();
        }

        // Locale.US keeps the digits and calendar of the stamp fixed, whatever the device locale
        // is.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String fileNamePrefix = String.format(Locale.US, "%d_%s_", currentUser.getRouteLineId(), timeStamp);

        return File.createTempFile(fileNamePrefix, ".png", sendJobDirectory);
    }

    @Override
    public void onStartCamera(@NonNull File photoFile) {
        // FileProvider throws IllegalArgumentException unless this authority is declared and the
        // file lies in a path it exposes.
        Uri photoURI = FileProvider.getUriForFile(getContext(), "th.co.veltetor.nmlprodelivery.fileprovider", photoFile);
        mCurrentAbsolutePath = photoFile.getAbsolutePath();

        Intent capturePhotoIntent = IntentUtil.getCapturePhotoIntent(getContext(), photoURI);
        // When no intent comes back, nothing starts, but the path set above stays stored.
        if (capturePhotoIntent != null) {
            startActivityForResult(capturePhotoIntent, CAPTURE_PHOTO_REQUEST_CODE);
        }
    }

    @Override
    public void onStartChoosePhotos() {
        // Opens a chooser for one openable local image; without EXTRA_ALLOW_MULTIPLE only the
        // single Uri in the result's data is read.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.setType("image/*");
        Intent choosePhotoIntent = Intent.createChooser(intent, getString(R.string.capture_job_photo_choose_photos));

        startActivityForResult(choosePhotoIntent, CHOOSE_PHOTO_REQUEST_CODE);
    }

    @Override
    public void onShowTotalPhotoCaptured(int totalPhoto, int maxPhotoAllowed) {
        // The title shows count and limit, for example 'title (2/5)'; types 1 and 2 show 1 as the
        // limit, matching getMaximumCapturedLimit.
        if (mActionType == 0) {
            getToolbarCommunicator().setTitle(String.format(Locale.getDefault(), "%s (%d/%d)", getString(R.string.capture_job_photo_capture_job), totalPhoto, maxPhotoAllowed));
        } else if (mActionType == 1) {
            getToolbarCommunicator().setTitle(String.format(Locale.getDefault(), "%s (%d/%d)", getString(R.string.capture_job_checkin_photo_capture_job), totalPhoto, 1));
        } else if (mActionType == 2) {
            getToolbarCommunicator().setTitle(String.format(Locale.getDefault(), "%s (%d/%d)", getString(R.string.capture_job_checkout_photo_capture_job), totalPhoto, 1));
        }

    }

    @Override
    public void onAddCapturedPhotoToList(@NonNull ImageInfoFile imageInfoFile) {
        // A photo already in the adapter is ignored, so a repeated callback does not duplicate it.
        if (mCapturePhotoAdapter.contains(imageInfoFile)) {
            return;
        }

        // The first photo goes into the backing list directly and position 0 is refreshed; later
        // photos go through addLast.
        if (mCapturePhotoAdapter.getItems().isEmpty()) {
            mCapturePhotoAdapter.getItems().add(imageInfoFile);
            mCapturePhotoAdapter.notifyItemChanged(0);
        } else {
            mCapturePhotoAdapter.addLast(imageInfoFile);
        }

    }

    @Override
    public void onRemoveCapturedPhotoFromList(@NonNull ImageInfoFile imageInfoFile) {
        mCapturePhotoAdapter.remove(imageInfoFile);
    }

    @Override
    public void onSendAllPhoto(@NonNull List<File> listImage) {
        // Hands the final files and the action type to the host, which can tell which kind of
        // photo set it received.
        getListener().onReceivedCapturedPhoto(listImage, mActionType);
    }

    @Override
    public void onShouldEnableActionButton(boolean shouldEnable) {
        mBinding.capturedPhotoActionButton.setEnabled(shouldEnable);
    }

    @Override
    public void onShouldEnableCapturePhotoButton(boolean shouldEnable) {
        mBinding.capturedPhotoButton.setEnabled(shouldEnable);
    }

    @Override
    public void onShouldEnableChoosePhotoButton(boolean shouldEnable) {
        mBinding.galleryPhotoButton.setEnabled(shouldEnable);
    }

    @Override
    public void onPositiveButtonClick(String tag) {
        // Removes the photo the presenter recorded when showRemovePhotoDialog was called with the
        // clicked position.
        getPresenter().removeSelectedPhoto();
    }

    @Override
    public void onNegativeButtonClick(String tag) {
    }

    @Override
    public void onCancelDialog(String tag) {
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onLongItemClick(View view, int position) {
    }

    @Override
    public void onRemovePhotoButtonClick(View view, int position) {
        // The presenter stores the position and asks the view to show the confirm dialog through
        // onShowRemoveCapturedPhotoDialog.
        getPresenter().showRemovePhotoDialog(position);
    }

    @Override
    public ImageInfoFile getImageInfoByPosition(int position) {
        // Lets the presenter map a list position to its ImageInfoFile without holding the adapter.
        return mCapturePhotoAdapter.getItem(position);
    }

    @Override
    public void onFetchedCapturedLimitOnServer() {
        // Developer mode comes from the settings applied in initRemoteConfig, which only debug
        // builds change.
        boolean isDeveloperMode = mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled();
        long cacheExpiration = MAX_CAPTURED_PHOTO_EXPIRATION;

        if (isDeveloperMode) {
            cacheExpiration = 0;
        }

        // Fetched values become visible to getLong only after activateFetched; a failed fetch
        // keeps the earlier or default values. The listener is bound to the activity, so it is
        // dropped when the activity stops.
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(getActivity(), task -> {
            if (task.isSuccessful()) {
                mFirebaseRemoteConfig.activateFetched();
            }
        });

    }

    @Override
    public void onTryAgainButtonClick() {
    }

    @Override
    public void onShowLoadingPhotoProgressDialog() {
        showProgressDialog(getFragmentManager(), getString(R.string.capture_job_photo_loading_photo));
    }

    @Override
    public void onHideProgressDialog() {
        // Posted to the root view's queue, so the dismiss runs after the work already queued for
        // this view.
        mBinding.getRoot().post(() -> dismissProgressDialog(getFragmentManager()));
    }

    @Override
    public void onRequestRuntimePermissions(@NonNull String[] permissions) {
        // The answer comes back through onRequestPermissionsResult with this same code.
        requestPermissions(permissions, REQUEST_WRITE_STORAGE_REQUEST_CODE);
    }

    @Override
    public boolean isPermissionsGranted(String[] permissions) {
        boolean granted = true;
        // From Android 13 the storage permission is never granted to an app targeting 33 or more
        // (the target is 34), and reading the picked content needs none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true;

        // Every permission must be granted for the result to be true; an empty array leaves it
        // true.
        for (String permission : permissions) {
            granted = granted && (ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED);
        }

        return granted;
    }

    @Override
    public String getUriAbsolutePath(@NonNull String stringUri) {
        // Rebuilds the Uri from the string the presenter was given in onChosePhotoResultReceived.
        return UriUtil.getFilePath(getContext(), Uri.parse(stringUri));
    }

    @Override
    public String getWriteStoragePermission() {
        return Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    @Override
    public int getActionType() {
        return mActionType;
    }

    @Override
    public ParcelFileDescriptor getUriParcelFileDescriptor(@NonNull String stringUri) throws IOException {
        // Opens the content read-only; the caller owns the returned descriptor and must close it.
        return getContext().getContentResolver().openFileDescriptor(Uri.parse(stringUri), "r");
    }

    @Override
    public int getMaximumCapturedLimit() {
        // The long from Remote Config is cast to int; types 1 and 2 are fixed at one photo.
        if (mActionType == 0) {
            return (int) mFirebaseRemoteConfig.getLong("capture_photo_limit");
        } else {
            return 1;
        }
    }

    @Override
    public int getCapturedPhotoQuality() {
        return CAPTURED_PHOTO_QUALITY;
    }

    /**
     * Implemented by the host, either the parent fragment or the activity, as chosen in
     * getListener.
     */
    public interface Listener {
        void onReceivedCapturedPhoto(List<File> listImage, int actionType);

        void onRemarkTextChanged(String remark);
    }
}
