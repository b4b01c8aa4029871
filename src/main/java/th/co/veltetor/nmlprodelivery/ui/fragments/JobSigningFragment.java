/*
 * Collects a drawn signature and a satisfaction level, and acts as the view through which
 * JobSigningPresenter gets the target file, the bitmap and the image quality it needs to save the
 * signature. Arguments are read once in onCreate; the binding, toolbar menu and click handlers are
 * set up in onCreateView. Methods that touch mBinding are therefore only valid between
 * onCreateView and onDestroyView. The first stroke enables the children of the action container
 * and clearing disables them. A chosen level and the saved file both go to the Listener, which is
 * the parent fragment if there is one and the activity otherwise, while back presses make the
 * presenter delete the current file.
 */
package th.co.veltetor.nmlprodelivery.ui.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.FragmentJobSigningBinding;
import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.managers.OnBackPressedManager;
import th.co.veltetor.nmlprodelivery.presenter.jobs.JobSigningPresenter;
import th.co.veltetor.nmlprodelivery.ui.common.fragments.MvpFragment;
import th.co.veltetor.nmlprodelivery.ui.customviews.drawing.DrawingView;
import th.co.veltetor.nmlprodelivery.ui.views.JobSigningView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link JobSigningFragment#newInstance()} factory method to
 * create an instance of this fragment.
 */
public class JobSigningFragment extends MvpFragment<JobSigningPresenter, JobSigningView> implements JobSigningView, OnBackPressedManager.OnBackPressedListener
{

    /**
     * Argument keys written by Builder.build and read by init; both sides must use the same
     * constants or the values read back are null or -1.
     */
    private static final String KEY_TITLE = "TITLE";
    private static final String KEY_ACTION_TEXT = "ACTION_TEXT";
    private static final String KEY_SIGNING_MESSAGE = "SIGNING_MESSAGE";
    /**
     * Path relative to the app's internal files directory; onCreatedSigningFile appends it to
     * getFilesDir().
     */
    private static final String DEFAULT_SIGNING_DIRECTORY = "Pictures/JobSignatures";
    /**
     * Not used for drawing here; it is handed to the presenter only through
     * getSigningImageQuality.
     */
    private static final int SIGNING_IMAGE_QUALITY = 10;
    /**
     * Levels passed to Listener.onComplacencySelectedLevelReceived: 0 means no comment, and 1 to 5
     * run from very dissatisfied to very satisfied.
     */
    private static final int NO_COMMENTS = 0;
    private static final int VERY_DISSATISFIED = 1;
    private static final int DISSATISFIED = 2;
    private static final int NORMAL = 3;
    private static final int SATISFIED = 4;
    private static final int VERY_SATISFIED = 5;
    /**
     * Read in init with -1 as the default when absent, which matches the Builder's default.
     */
    private static final String KEY_ACTION_BUTTON_RES = "ACTION_BUTTON_RES";

    private String mTitle;
    private String mActionText;
    private CharSequence mMessage;
    /**
     * Package-private and set to null in onDestroyView, so nothing may dereference it after the
     * view is gone.
     */
    FragmentJobSigningBinding mBinding;
    private int mActionButtonRes;
    /**
     * Ties the action buttons to the drawing state: they become usable once the user starts
     * drawing and unusable again after a clear.
     */
    private DrawingView.OnDrawListener mOnDrawListener = new DrawingView.OnDrawListener()
    {
        @Override
        public void onStartDrawingFirstTime()
        {
            LinearLayout actionContainer = mBinding.jobSigningActionContainer;
            // Walks every child of the container, so any view added to it is enabled or disabled
            // along with the level buttons.
            for (int i = 0; i < actionContainer.getChildCount(); i++)
            {
                actionContainer.getChildAt(i).setEnabled(true);
            }

        }

        @Override
        public void onClearDrawing()
        {
            LinearLayout actionContainer = mBinding.jobSigningActionContainer;
            for (int i = 0; i < actionContainer.getChildCount(); i++)
            {
                actionContainer.getChildAt(i).setEnabled(false);
            }
        }
    };

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment JobSigningFragment.
     */
    public static JobSigningFragment newInstance()
    {
        // An empty Bundle is still attached so getArguments() is non-null in init; the strings
        // then read as null and the button resource as -1.
        JobSigningFragment fragment = new JobSigningFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The menu itself is inflated into the toolbar through the communicator in initMenu, not
        // through onCreateOptionsMenu.
        setHasOptionsMenu(true);
        // Runs before onCreateView, so the fields are filled before initInstances uses mTitle.
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_signing, container, false);
        initInstances(savedInstanceState);
        return mBinding.getRoot();
    }

    private void init()
    {
        final Bundle arguments = getArguments();
        // Requires arguments set by newInstance or Builder.build, because getArguments() returns
        // null for a fragment built with the bare constructor.
        mTitle = arguments.getString(KEY_TITLE);
        mActionText = arguments.getString(KEY_ACTION_TEXT);
        mMessage = arguments.getCharSequence(KEY_SIGNING_MESSAGE);
        mActionButtonRes = arguments.getInt(KEY_ACTION_BUTTON_RES, -1);
    }

    private void initInstances(Bundle savedInstanceState)
    {
        // mTitle is null when the fragment came from newInstance, since that path stores no title.
        setToolbarInstances(mTitle, true);
        initMenu();

        // Each button reports its level first, then asks the presenter to save, from
        // VERY_SATISFIED for the highest down to NO_COMMENTS.
        mBinding.highestSatisfyButton2.setOnClickListener(v -> {
            getListener().onComplacencySelectedLevelReceived(VERY_SATISFIED);
            getPresenter().saveSigning();
        });

        mBinding.satisfyButton2.setOnClickListener(v -> {
            getListener().onComplacencySelectedLevelReceived(SATISFIED);
            getPresenter().saveSigning();
        });

        mBinding.normalButton2.setOnClickListener(v -> {
            getListener().onComplacencySelectedLevelReceived(NORMAL);
            getPresenter().saveSigning();
        });

        mBinding.dissatisfiedButton2.setOnClickListener(v -> {
            getListener().onComplacencySelectedLevelReceived(DISSATISFIED);
            getPresenter().saveSigning();
        });

        mBinding.veryDissatisfiedButton2.setOnClickListener(v -> {
            getListener().onComplacencySelectedLevelReceived(VERY_DISSATISFIED);
            getPresenter().saveSigning();
        });

        mBinding.noCommentButton2.setOnClickListener(v -> {
            getListener().onComplacencySelectedLevelReceived(NO_COMMENTS);
            getPresenter().saveSigning();
        });

        // Without this the action buttons are never enabled or disabled by drawing.
        mBinding.jobSigningView.setOnDrawListener(mOnDrawListener);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        mBinding = null;
    }

    private void initMenu()
    {
        // Toolbar item clicks are routed back into onOptionsItemSelected, so the clear action
        // works without the activity's own menu callbacks.
        getToolbarCommunicator().inflateMenu(R.menu.menu_job_signing);
        getToolbarCommunicator().setOnMenuItemClickListener(this::onOptionsItemSelected);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only actionClearSigning is consumed; any other id returns false so other handlers can
        // take it.
        switch (item.getItemId())
        {
            case R.id.actionClearSigning:
                // The presenter decides what to clear and calls back onClearSigning to wipe the
                // drawing view.
                getPresenter().clearSigning();
                return true;
        }
        return false;
    }

    @SuppressWarnings("unused")
    public void removeSigningFile(boolean shouldDeleteFile)
    {
        // Passes the flag through unchanged; the presenter decides whether the file on disk is
        // deleted or only dropped.
        getPresenter().clearSigningFile(shouldDeleteFile);
    }


    /**
     * When the back button is pressed, the current signing file is deleted.
     *
     * @return always false
     */
    @Override
    public boolean onHandleBackPressed()
    {
        getPresenter().clearSigningFile(true);
        return false;
    }

    @Override
    public void onShouldEnableNextButton(boolean shouldEnable)
    {
    }

    @Override
    public boolean isUserSigned()
    {
        // The presenter can use this to refuse saving an empty signature.
        return mBinding.jobSigningView.isDrawn();
    }

    @Override
    public void onClearSigning()
    {
        mBinding.jobSigningView.clear();
    }

    @Override
    public void onShowLoadingImage()
    {
        showProgressDialog(getFragmentManager(), getString(R.string.job_signing_saving_signing_image));

    }

    @Override
    public void onDismissLoadingImage()
    {
        dismissProgressDialog(getFragmentManager());
    }

    @Override
    public void onReceivedFilePathImageFailed(Throwable throwable)
    {
        // The throwable's toString() is appended directly after the localized message and shown
        // with a duration of 5000, longer than the LENGTH_SHORT used on other screens.
        showSnackbarMessage(getString(R.string.job_signing_cannot_save_signing_image) + throwable.toString(), 5000);
    }

    @Override
    public void onReceivedFilePathImage(File signImageFile)
    {
        // The presenter calls this once the image is written; the fragment only forwards the file
        // to its Listener.
        getListener().onSigningImageFileReceived(signImageFile);
    }

    @Override
    public File onCreatedSigningFile(User user) throws IOException
    {
        // Create an image file name
        File storageDir = getContext().getFilesDir();
        // The mkdirs result is not checked; if the directory cannot be made, createTempFile throws
        // an IOException to the presenter.
        storageDir = new File(storageDir, DEFAULT_SIGNING_DIRECTORY);
        if (!storageDir.exists())
        {
            storageDir.mkdirs();
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        int routeLineId = user.getRouteLineId();
        // With routeLineId 42 the prefix is "42_<yyyyMMdd_HHmmss>_". createTempFile then adds a
        // generated number and ".jpg", so two saves in the same second still get different files.
        String imageFileName = String.format(Locale.US, "%d_%s_", routeLineId, timeStamp);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }


    @Override
    public Bitmap onCreatedSigningBitmap()
    {
        // Supplies the drawn content as a Bitmap; writing it to the file created above is left to
        // the presenter.
        return mBinding.jobSigningView.getBitmap();
    }

    @Override
    public int getSigningImageQuality()
    {
        return SIGNING_IMAGE_QUALITY;
    }

    @Override
    protected JobSigningPresenter initPresenter()
    {
        return new JobSigningPresenter();
    }

    @Override
    protected void onBeforePresenterRemoved(JobSigningPresenter presenter)
    {

    }

    /**
     * Prefers the parent fragment over the activity; whichever host is chosen must implement
     * Listener or the cast throws ClassCastException.
     */
    Listener getListener()
    {
        Listener listener;
        if (this.getParentFragment() == null)
        {
            listener = (Listener) getActivity();
        } else
        {
            listener = (Listener) getParentFragment();
        }
        return listener;
    }

    public interface Listener
    {
        void onSigningImageFileReceived(File file);

        void onComplacencySelectedLevelReceived(int complacencyLevel);
    }

    /**
     * Alternative to newInstance that fills all four arguments; fields not set stay null, and
     * actionButtonRes stays -1.
     */
    @SuppressWarnings("unused")
    public static class Builder
    {
        private String title;
        private String actionText;
        private CharSequence message;
        private int actionButtonRes = -1;

        public Builder title(String title)
        {
            this.title = title;
            return this;
        }

        public Builder actionText(String actionText)
        {
            this.actionText = actionText;
            return this;
        }

        public Builder message(CharSequence message)
        {
            this.message = message;
            return this;
        }

        @SuppressWarnings("SameParameterValue")
        public Builder actionButtonRes(int actionButtonRes)
        {
            this.actionButtonRes = actionButtonRes;
            return this;
        }

        /**
         * Each call builds a new fragment with its own Bundle, so one Builder can produce several
         * independent instances.
         */
        public JobSigningFragment build()
        {
            final Bundle args = new Bundle();
            args.putString(KEY_TITLE, title);
            args.putString(KEY_ACTION_TEXT, actionText);
            args.putCharSequence(KEY_SIGNING_MESSAGE, message);
            args.putInt(KEY_ACTION_BUTTON_RES, actionButtonRes);
            final JobSigningFragment jobSigningFragment = new JobSigningFragment();
            jobSigningFragment.setArguments(args);
            return jobSigningFragment;
        }
    }
}
