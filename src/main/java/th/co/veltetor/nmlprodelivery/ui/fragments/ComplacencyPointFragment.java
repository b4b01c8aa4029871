/*
 * Shows a satisfaction rating screen with six buttons. Each button maps to a fixed integer level,
 * and the chosen level is reported upward without going through the presenter. onCreateView
 * inflates the binding, then initInstances sets up the toolbar, the button icons and the click
 * handlers. Each click looks up its receiver at click time through getListener, which prefers the
 * parent fragment over the hosting activity, so one of them must implement Listener.
 */
package th.co.veltetor.nmlprodelivery.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.FragmentComplacencyPointBinding;
import th.co.veltetor.nmlprodelivery.presenter.ComplacencyPointPresenter;
import th.co.veltetor.nmlprodelivery.ui.common.fragments.MvpFragment;
import th.co.veltetor.nmlprodelivery.ui.views.ComplacencyPointView;
import th.co.veltetor.nmlprodelivery.util.TextViewUtil;

public class ComplacencyPointFragment extends MvpFragment<ComplacencyPointPresenter, ComplacencyPointView> implements ComplacencyPointView {

    /**
     * Levels sent to the listener run from 5 for the most satisfied down to 1 for the least, and 0
     * is kept for the no-comment choice. Tapping the normal button, for example, sends 3.
     */
    private static final int VERY_SATISFIED = 5;
    private static final int SATISFIED = 4;
    private static final int NORMAL = 3;
    private static final int DISSATISFIED = 2;
    private static final int VERY_DISSATISFIED = 1;
    private static final int NO_COMMENTS = 0;

    private FragmentComplacencyPointBinding mBinding;

    public ComplacencyPointFragment() {
        // required empty constructor
    }

    /**
     * Attaches an empty arguments Bundle, since this screen reads no parameters.
     */
    public static ComplacencyPointFragment newInstance() {
        ComplacencyPointFragment fragment = new ComplacencyPointFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = FragmentComplacencyPointBinding.inflate(inflater, container, false);
        // Must run after inflation, since it reads the bound buttons from mBinding.
        initInstances(savedInstanceState);
        return mBinding.getRoot();
    }

    private void initInstances(Bundle savedInstanceState) {
        // Init Toolbar
        getToolbarCommunicator().setDisplayHomeAsUpEnabled(true);
        getToolbarCommunicator().setTitle(getString(R.string.complacency_point_title));
        getToolbarCommunicator().inflateMenu(-1);

        // Gives each button a left drawable through TextViewUtil, with one sentiment icon per
        // level. The no-comment button gets a notes-off icon.
        TextViewUtil.setLeftDrawable(mBinding.highestSatisfyButton, ContextCompat.getDrawable(getContext(), R.drawable.ic_sentiment_very_satisfied_white_24px));
        TextViewUtil.setLeftDrawable(mBinding.satisfyButton, ContextCompat.getDrawable(getContext(), R.drawable.ic_sentiment_satisfied_white_24px));
        TextViewUtil.setLeftDrawable(mBinding.normalButton, ContextCompat.getDrawable(getContext(), R.drawable.ic_sentiment_neutral_white_24px));
        TextViewUtil.setLeftDrawable(mBinding.dissatisfiedButton, ContextCompat.getDrawable(getContext(), R.drawable.ic_sentiment_dissatisfied_white_24px));
        TextViewUtil.setLeftDrawable(mBinding.veryDissatisfiedButton, ContextCompat.getDrawable(getContext(), R.drawable.ic_sentiment_very_dissatisfied_white_24px));
        TextViewUtil.setLeftDrawable(mBinding.noCommentButton, ContextCompat.getDrawable(getContext(), R.drawable.ic_speaker_notes_off_white_24px));

        // Each lambda calls getListener() on every click instead of caching it. If the resolved
        // host does not implement Listener, the click fails with a ClassCastException at that
        // moment.
        mBinding.highestSatisfyButton.setOnClickListener(v -> getListener().onComplacencySelectedLevelReceived(VERY_SATISFIED));
        mBinding.satisfyButton.setOnClickListener(v -> getListener().onComplacencySelectedLevelReceived(SATISFIED));
        mBinding.normalButton.setOnClickListener(v -> getListener().onComplacencySelectedLevelReceived(NORMAL));
        mBinding.dissatisfiedButton.setOnClickListener(v -> getListener().onComplacencySelectedLevelReceived(DISSATISFIED));
        mBinding.veryDissatisfiedButton.setOnClickListener(v -> getListener().onComplacencySelectedLevelReceived(VERY_DISSATISFIED));
        mBinding.noCommentButton.setOnClickListener(v -> getListener().onComplacencySelectedLevelReceived(NO_COMMENTS));
    }

    /**
     * A non-null parent fragment wins over the activity. The cast is only checked at runtime, and
     * getActivity() returns null once the fragment is detached.
     */
    public Listener getListener() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            return (Listener) parentFragment;
        }
        return (Listener) getActivity();
    }

    @Override
    protected ComplacencyPointPresenter initPresenter() {
        return new ComplacencyPointPresenter();
    }

    @Override
    protected void onBeforePresenterRemoved(ComplacencyPointPresenter presenter) {
    }

    public interface Listener {
        void onComplacencySelectedLevelReceived(int complacencyLevel);
    }
}
