/*
 * Shows a confirmation dialog whose title, message, button labels, button visibility,
 * positive-button background and cancelability all travel in the fragment arguments written by the
 * nested Builder. onCreateView inflates and binds the layout, then onViewCreated reads the
 * arguments back and applies them to the bound views. A button click reports to the host listener
 * with the fragment tag and then dismisses the dialog, while a cancel is reported separately
 * through onCancel. Subclasses may replace the button click handlers once the view exists.
 */
package th.co.veltetor.nmlprodelivery.ui.dialogs;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.DialogConfirmBinding;
import th.co.veltetor.nmlprodelivery.ui.common.dialogs.BaseDialogFragment;

public class ConfirmDialog extends BaseDialogFragment<ConfirmDialog.OnBaseDialogClickFragmentListener> {

    /**
     * Builder.build writes these argument keys and initAttribute reads them; if only one side is
     * renamed, the value goes unread and the Bundle default is used instead.
     */
    private static final String KEY_TITLE = "key:TITLE";
    private static final String KEY_CONTENT = "key:CONTENT";
    private static final String KEY_BUTTON_POSITIVE = "key:BUTTON_POSITIVE";
    private static final String KEY_BUTTON_NEGATIVE = "key:BUTTON_NEGATIVE";
    private static final String KEY_CANCEL_ON_TOUCH_OUTSIDE = "key:CANCEL_ON_TOUCH_OUTSIDE";
    private static final String KEY_SHOULD_HIDE_NEGATIVE_BUTTON = "key:SHOULD_HIDE_NEGATIVE_BUTTON";
    private static final String KEY_SHOULD_HIDE_POSITIVE_BUTTON = "key:SHOULD_HIDE_POSITIVE_BUTTON";
    private static final String KEY_POSITIVE_BUTTON_BACKGROUND_RES = "key:POSITIVE_BUTTON_COLOR_RES";

    /**
     * Set in onCreateView and null before it, so every use assumes the view has already been
     * created.
     */
    private DialogConfirmBinding mBinding;

    /**
     * The listener may be absent, so it is checked before the callback, and the dialog dismisses
     * either way. Dismissing does not go through onCancel, so a click never also reports a cancel.
     */
    private View.OnClickListener onOkClickListener = v -> {
        if (getDialogListener() != null) {
            getDialogListener().onPositiveButtonClick(getTag());
        }
        dismiss();
    };

    private View.OnClickListener onCancelClickListener = v -> {
        if (getDialogListener() != null) {
            getDialogListener().onNegativeButtonClick(getTag());
        }
        dismiss();
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is made on an already inflated view. initView reads mBinding, so the bind
        // has to happen before that call.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_confirm, container, false);
        removeTitleDialog();
        mBinding = DataBindingUtil.bind(view);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are applied here rather than in onCreateView, after mBinding is set, because
        // initAttribute writes into the bound views.
        initAttribute();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (getDialogListener() != null)
            getDialogListener().onCancelDialog(getTag());
    }

    private void initView(View view) {
        // Converts 4 dp to pixels for the title elevation: at density 2.0 the title gets 8 px, and
        // at 3.0 it gets 12 px.
        final float scale = getResources().getDisplayMetrics().density;
        ViewCompat.setElevation(mBinding.confirmDialogTitleTextview, 4.0f * scale);
    }

    private void initAttribute() {
        // Requires arguments set by Builder.build, because getArguments() returns null for an
        // instance created without them.
        Bundle args = getArguments();
        CharSequence titleText = args.getCharSequence(KEY_TITLE);
        CharSequence contentText = args.getCharSequence(KEY_CONTENT);
        String buttonOkText = args.getString(KEY_BUTTON_POSITIVE);
        String buttonCancelText = args.getString(KEY_BUTTON_NEGATIVE);
        boolean cancelable = args.getBoolean(KEY_CANCEL_ON_TOUCH_OUTSIDE);
        boolean shouldHideNegativeButton = args.getBoolean(KEY_SHOULD_HIDE_NEGATIVE_BUTTON);
        boolean shouldHidePositiveButton = args.getBoolean(KEY_SHOULD_HIDE_POSITIVE_BUTTON);
        // -1 means no custom background. The Builder defaults to -1, and the same default here
        // covers a missing key, so only an explicit resource id replaces the layout's background.
        int positiveButtonBackgroundRes = args.getInt(KEY_POSITIVE_BUTTON_BACKGROUND_RES, -1);

        if (positiveButtonBackgroundRes != -1) {
            mBinding.confirmDialogPositiveButton.setBackgroundResource(positiveButtonBackgroundRes);
        }

        setCancelable(cancelable);
        // A hidden button gets neither text nor a listener. GONE also removes it from the layout,
        // not just from view.
        if (shouldHideNegativeButton) {
            mBinding.confirmDialogNegativeButton.setVisibility(View.GONE);
        } else {
            mBinding.confirmDialogNegativeButton.setText(buttonCancelText);
            mBinding.confirmDialogNegativeButton.setOnClickListener(onCancelClickListener);
        }
        if (shouldHidePositiveButton) {
            mBinding.confirmDialogPositiveButton.setVisibility(View.GONE);
        } else {
            mBinding.confirmDialogPositiveButton.setText(buttonOkText);
            mBinding.confirmDialogPositiveButton.setOnClickListener(onOkClickListener);
        }
        mBinding.confirmDialogTitleTextview.setText(titleText);
        mBinding.confirmDialogContentTextview.setText(contentText);
    }

    /**
     * Replaces the handler installed in initAttribute, so it only takes effect when called after
     * onViewCreated. A replacement handler also skips the default callback and dismiss unless it
     * does them itself.
     */
    protected void setOnPositiveButtonClickListener(View.OnClickListener onClickListener) {
        mBinding.confirmDialogPositiveButton.setOnClickListener(onClickListener);
    }

    protected void setOnNegativeButtonClickListener(View.OnClickListener onClickListener) {
        mBinding.confirmDialogNegativeButton.setOnClickListener(onClickListener);
    }

    /**
     * Each callback receives the fragment tag, so one host can tell apart several dialogs it
     * shows.
     */
    public interface OnBaseDialogClickFragmentListener extends BaseDialogFragmentListener {
        void onPositiveButtonClick(String tag);

        void onNegativeButtonClick(String tag);

        void onCancelDialog(String tag);
    }

    /**
     * By default the dialog is cancelable, both buttons are shown and the positive button has no
     * custom background (-1). Unset texts stay null and appear empty when passed to setText.
     */
    public static class Builder {
        private CharSequence mTitle;
        private CharSequence mContent;
        private String mPositiveButtonText;
        private String mNegativeButtonText;
        private boolean mCancelable = true;
        private boolean mShouldHideNegativeButton;
        private boolean mShouldHidePositiveButton;
        private int mPositiveButtonBackgroundRes = -1;

        public Builder title(CharSequence title) {
            this.mTitle = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.mContent = content;
            return this;
        }

        public Builder positiveButtonText(String buttonText) {
            this.mPositiveButtonText = buttonText;
            return this;
        }

        public Builder negativeButtonText(String buttonText) {
            this.mNegativeButtonText = buttonText;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder positiveButtonBackgroundRes(int positiveButtonColorRes) {
            this.mPositiveButtonBackgroundRes = positiveButtonColorRes;
            return this;
        }

        public Builder shouldHideNegativeButton(boolean shouldHideNegativeButton) {
            this.mShouldHideNegativeButton = shouldHideNegativeButton;
            return this;
        }

        public Builder shouldHidePositiveButton(boolean shouldHidePositiveButton) {
            this.mShouldHidePositiveButton = shouldHidePositiveButton;
            return this;
        }

        /**
         * Every key is written, even for options never set, so initAttribute never falls back to
         * Bundle defaults for a dialog built here. Each call creates a new fragment.
         */
        public ConfirmDialog build() {
            Bundle args = new Bundle();
            args.putCharSequence(KEY_TITLE, mTitle);
            args.putCharSequence(KEY_CONTENT, mContent);
            args.putString(KEY_BUTTON_POSITIVE, mPositiveButtonText);
            args.putString(KEY_BUTTON_NEGATIVE, mNegativeButtonText);
            args.putBoolean(KEY_CANCEL_ON_TOUCH_OUTSIDE, mCancelable);
            args.putBoolean(KEY_SHOULD_HIDE_NEGATIVE_BUTTON, mShouldHideNegativeButton);
            args.putBoolean(KEY_SHOULD_HIDE_POSITIVE_BUTTON, mShouldHidePositiveButton);
            args.putInt(KEY_POSITIVE_BUTTON_BACKGROUND_RES, mPositiveButtonBackgroundRes);

            ConfirmDialog fragment = new ConfirmDialog();
            fragment.setArguments(args);

            return fragment;
        }
    }
}
