package th.co.veltetor.nmlprodelivery.ui.customviews;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import th.co.veltetor.nmlprodelivery.databinding.ViewHeaderMessageBinding;
import th.co.veltetor.nmlprodelivery.ui.common.customviews.BaseCustomLinearViewGroup;

/**
 * A custom view group contains a card with a header line above a message. Several of them can sit
 * on one screen: the base class keeps their equal child ids from sharing saved state.
 */
public class HeaderMessage extends BaseCustomLinearViewGroup {

    private ViewHeaderMessageBinding mBinding;

    public HeaderMessage(Context context) {
        super(context);

        initInflate();
        initInstances();
    }

    public HeaderMessage(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initInflate();
        initInstances();
    }

    public HeaderMessage(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initInflate();
        initInstances();
    }

    private void initInflate() {
        mBinding = ViewHeaderMessageBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    private void initInstances() {
        setOrientation(VERTICAL);
    }

    /**
     * Nothing is saved; header and message come again from the owner's setters.
     */
    @Override
    protected void saveInstanceState(final Bundle bundle) { }

    @Override
    protected void restoreInstanceState(final Bundle bundle) { }

    public void setHeader(final CharSequence header) {
        mBinding.headerTextView.setText(header);
    }

    public void setMessage(final CharSequence message) {
        mBinding.messageTextView.setText(message);
    }
}
