package th.co.veltetor.nmlprodelivery.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import th.co.veltetor.nmlprodelivery.databinding.ViewCircleProgressMessageBinding;
import th.co.veltetor.nmlprodelivery.ui.common.dialogs.BaseDialogFragment;

/**
 * A spinning progress above a message, for work the user waits on. It cannot be cancelled by the
 * back key or a touch outside; the host dismisses it when the work is done.
 */
public class ProgressMessageDialog extends BaseDialogFragment<BaseDialogFragmentListener> {
    private static final String ARGS_MESSAGE = "args:MESSAGE";

    private ViewCircleProgressMessageBinding mBinding;

    public static ProgressMessageDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(ARGS_MESSAGE, message);
        ProgressMessageDialog fragment = new ProgressMessageDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = ViewCircleProgressMessageBinding.inflate(inflater, container, false);
        removeTitleDialog();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null message keeps the layout's default loading text.
        String message = getArguments().getString(ARGS_MESSAGE);
        if (message != null) {
            mBinding.circleProgressMessageTextView.setText(message);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }
}
