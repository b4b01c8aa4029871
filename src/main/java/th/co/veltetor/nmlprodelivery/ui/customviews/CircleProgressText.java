package th.co.veltetor.nmlprodelivery.ui.customviews;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;

import th.co.veltetor.nmlprodelivery.databinding.ViewCircleProgressMessageBinding;
import th.co.veltetor.nmlprodelivery.ui.common.customviews.BaseCustomLinearViewGroup;

/**
 * A custom view group contains a spinning circle progress above a message. The message is the
 * layout's default loading text until setMessage is called. The content is centred when the view
 * is taller than it.
 */
public class CircleProgressText extends BaseCustomLinearViewGroup {

    private ViewCircleProgressMessageBinding mBinding;

    public CircleProgressText(Context context) {
        super(context);

        initInflate();
        initInstances();
    }

    public CircleProgressText(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initInflate();
        initInstances();
    }

    public CircleProgressText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initInflate();
        initInstances();
    }

    private void initInflate() {
        mBinding = ViewCircleProgressMessageBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    private void initInstances() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Nothing is saved; the message comes again from the owner's setter.
     */
    @Override
    protected void saveInstanceState(final Bundle bundle) { }

    @Override
    protected void restoreInstanceState(final Bundle bundle) { }

    public void setMessage(final String message) {
        mBinding.circleProgressMessageTextView.setText(message);
    }
}
