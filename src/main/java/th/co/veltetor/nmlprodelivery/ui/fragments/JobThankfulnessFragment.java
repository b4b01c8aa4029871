/*
 * Shows a thank-you screen with one action button whose text and optional background resource come
 * from the arguments given to newInstance. Arguments are read in onCreate and applied to the views
 * in onCreateView, which also resets the toolbar and hides the illustration in landscape. A button
 * click is forwarded to the Listener, meaning the parent fragment if present and the activity
 * otherwise. The presenter is created but never called from this fragment.
 */
package th.co.veltetor.nmlprodelivery.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.FragmentJobThankfulnessBinding;
import th.co.veltetor.nmlprodelivery.presenter.JobThankfulnessPresenter;
import th.co.veltetor.nmlprodelivery.ui.common.fragments.MvpFragment;
import th.co.veltetor.nmlprodelivery.ui.views.JobThankfulnessView;
import th.co.veltetor.nmlprodelivery.util.OrientationUtil;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link JobThankfulnessFragment#newInstance(CharSequence, int)} factory method to
 * create an instance of this fragment.
 */
public class JobThankfulnessFragment extends MvpFragment<JobThankfulnessPresenter, JobThankfulnessView> implements JobThankfulnessView
{

    /**
     * Keys shared by newInstance, which writes them, and init, which reads them.
     */
    private static final String KEY_ACTION_BUTTON_TEXT = "ACTION_BUTTON_TEXT";
    private static final String KEY_ACTION_BUTTON_RES = "ACTION_BUTTON_RES";

    private CharSequence mActionButtonText;
    private int mActionButtonRes;
    private FragmentJobThankfulnessBinding mBinding;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param actionButtonText the action button text.
     * @param actionButtonRes  the action button background resource.
     * @return A new instance of fragment JobThankfulnessFragment.
     */
    public static JobThankfulnessFragment newInstance(CharSequence actionButtonText, int actionButtonRes)
    {
        JobThankfulnessFragment fragment = new JobThankfulnessFragment();
        Bundle args = new Bundle();
        args.putCharSequence(KEY_ACTION_BUTTON_TEXT, actionButtonText);
        args.putInt(KEY_ACTION_BUTTON_RES, actionButtonRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Reads the arguments before onCreateView so initInstances can apply them.
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        mBinding = FragmentJobThankfulnessBinding.inflate(inflater, container,false);
        initInstances(savedInstanceState);
        return mBinding.getRoot();
    }

    private void init()
    {
        final Bundle arguments = getArguments();
        mActionButtonText = arguments.getCharSequence(KEY_ACTION_BUTTON_TEXT);
        // -1 is both the default and the sentinel meaning "keep the layout's own background".
        mActionButtonRes = arguments.getInt(KEY_ACTION_BUTTON_RES, -1);
    }

    private void initInstances(Bundle savedInstanceState)
    {
        getToolbarCommunicator().inflateMenu(-1);
        getToolbarCommunicator().setDisplayHomeAsUpEnabled(true);
        getToolbarCommunicator().setTitle("");
        // Decided each time the view is created, so the image is gone in landscape and visible in
        // portrait.
        mBinding.thankfulnessImageView.setVisibility(OrientationUtil.isLandscape(getResources()) ? View.GONE : View.VISIBLE);
        // For example, newInstance(text, -1) leaves the button's layout background as it is.
        if (mActionButtonRes != -1)
        {
            mBinding.thankfulnessActionButton.setBackgroundResource(mActionButtonRes);
        }

        mBinding.thankfulnessActionButton.setText(mActionButtonText);
        mBinding.thankfulnessActionButton.setOnClickListener(v -> getListener().onThankfulnessActionButtonClick());
        mBinding.thankfulnessTextView.setText(R.string.job_thankfulness_thank_message);
    }

    /**
     * The cast throws ClassCastException if the chosen host does not implement Listener.
     */
    Listener getListener()
    {
        if (getParentFragment() != null)
        {
            return (Listener) getParentFragment();
        } else
        {
            return (Listener) getActivity();
        }
    }

    @Override
    protected JobThankfulnessPresenter initPresenter()
    {
        return new JobThankfulnessPresenter();
    }

    @Override
    protected void onBeforePresenterRemoved(JobThankfulnessPresenter presenter)
    {

    }

    public interface Listener
    {
        void onThankfulnessActionButtonClick();
    }
}
