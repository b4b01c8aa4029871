package th.co.veltetor.nmlprodelivery.ui.customviews;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import th.co.veltetor.nmlprodelivery.databinding.ViewMessageButtonBinding;
import th.co.veltetor.nmlprodelivery.ui.common.customviews.BaseCustomLinearViewGroup;

/**
 * A custom view group contains a message TextView above a Button, e.g. an error and "retry".
 * The content is centred when the view is taller than it.
 */
public class MessageButton extends BaseCustomLinearViewGroup {

    private ViewMessageButtonBinding mBinding;

    public MessageButton(Context context) {
        super(context);

        initInflate();
        initInstances();
    }

    public MessageButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initInflate();
        initInstances();
    }

    public MessageButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initInflate();
        initInstances();
    }

    private void initInflate() {
        mBinding = ViewMessageButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    private void initInstances() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Nothing is saved; the texts and the listener come again from the owner's setters.
     */
    @Override
    protected void saveInstanceState(final Bundle bundle) { }

    @Override
    protected void restoreInstanceState(final Bundle bundle) { }

    public void setMessageText(final String message) {
        mBinding.messageTextView.setText(message);
    }

    public void setButtonText(final String buttonText) {
        mBinding.messageButton.setText(buttonText);
    }

    /**
     * The listener is set on the button only; taps elsewhere on the view do nothing.
     */
    public void setOnButtonClickListener(final View.OnClickListener onClickListener) {
        mBinding.messageButton.setOnClickListener(onClickListener);
    }
}
