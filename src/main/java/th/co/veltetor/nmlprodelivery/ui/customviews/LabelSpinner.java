/*
 * Wraps a Spinner between a left and a right text label inside a linear layout. Each constructor
 * inflates the layout, looks up the three child views, and then, when attributes are given, sets
 * the label texts from XML. Callers work with the spinner itself, such as setting its adapter,
 * through getSpinner, as this class only manages the labels.
 */
package th.co.veltetor.nmlprodelivery.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.Spinner;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.ui.common.customviews.BaseCustomLinearViewGroup;

/**
 * A custom view that contains a Spinner with two of TextViews showing on left and right of
 * the Spinner.
 */
public class LabelSpinner extends BaseCustomLinearViewGroup {

    private TextView leftLabelTextView;
    private TextView rightLabelTextView;
    private Spinner spinner;

    public LabelSpinner(Context context) {
        super(context);

        initInflate();
        initInstances();
    }

    public LabelSpinner(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initInflate();
        initInstances();
        initWithAttrs(attrs, 0, 0);
    }

    public LabelSpinner(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initInflate();
        initInstances();
        initWithAttrs(attrs, defStyleAttr, 0);
    }

    private void initInflate() {
        inflate(getContext(), R.layout.view_label_spinner, this);
    }

    private void initInstances() {
        // Must run after initInflate, since findViewById only finds the children once the layout
        // has been added to this view.
        spinner = (Spinner) findViewById(R.id.labelSpinner);
        leftLabelTextView = (TextView) findViewById(R.id.leftLabelSpinner);
        rightLabelTextView = (TextView) findViewById(R.id.rightLabelSpinner);
    }

    private void initWithAttrs(final AttributeSet attrs,
                               final int defStyleAttr,
                               final int defStyleRes) {
        // Reads the leftLabelText and rightLabelText attributes; this runs after initInstances
        // because the setters write to the label views found there.
        TypedArray typedArray = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.LabelSpinner, defStyleAttr, defStyleRes);

        try {
            // A missing attribute gives null, which leaves that label empty.
            String leftLabelText = typedArray.getString(R.styleable.LabelSpinner_leftLabelText);
            String rightLabelText = typedArray.getString(R.styleable.LabelSpinner_rightLabelText);

            setLeftLabelText(leftLabelText);
            setRightLabelText(rightLabelText);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * No state is kept by this class; neither the labels nor the spinner selection are put in the
     * bundle here.
     */
    @Override
    protected void saveInstanceState(final Bundle bundle) { }

    @Override
    protected void restoreInstanceState(final Bundle bundle) { }

    /**
     * Accepts any CharSequence, so styled text can be passed; null empties the label.
     */
    public void setLeftLabelText(final CharSequence text) {
        leftLabelTextView.setText(text);
    }

    public void setRightLabelText(final CharSequence text) {
        rightLabelTextView.setText(text);
    }

    public TextView getLeftLabelTextView() {
        return leftLabelTextView;
    }

    public TextView getRightLabelTextView() {
        return rightLabelTextView;
    }

    /**
     * Returns the inner Spinner so callers can attach an adapter and listeners directly.
     */
    public Spinner getSpinner() {
        return spinner;
    }

}
