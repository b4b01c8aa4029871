/*
 * Lets the user find a job by scanning a barcode with an external scanner app. The button click
 * asks the presenter to launch the scanner, and the presenter calls back onLaunchBarcodeScanner to
 * start the scan. The result comes back through onActivityResult, is parsed into
 * mBarcodeScannerIntentResult, and is sent with the order-status filter to the presenter. The
 * presenter answers through the view callbacks: a match goes on to the host Listener, while a miss
 * or an error shows a message under the button. A pending scan result is saved and restored when
 * the fragment is recreated.
 */
package th.co.veltetor.nmlprodelivery.ui.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.FragmentScanBarcodeBinding;
import th.co.veltetor.nmlprodelivery.managers.BarcodeScannerIntentIntegrator;
import th.co.veltetor.nmlprodelivery.managers.BarcodeScannerIntentResult;
import th.co.veltetor.nmlprodelivery.presenter.barcode.ScanBarcodePresenter;
import th.co.veltetor.nmlprodelivery.ui.common.fragments.MvpFragment;
import th.co.veltetor.nmlprodelivery.ui.views.ScanBarcodeView;
import th.co.veltetor.nmlprodelivery.util.TextViewUtil;
import th.co.veltetor.nmlprodelivery.util.TransitionUtil;

public class ScanBarcodeFragment extends MvpFragment<ScanBarcodePresenter, ScanBarcodeView> implements ScanBarcodeView {

    /**
     * Implemented by the parent fragment or, if there is none, by the hosting activity;
     * getListener casts to it, so a host that lacks it fails with a ClassCastException.
     */
    public interface Listener {

        void onScannedBarcodeJobListReceived(String barcode);
    }

    /**
     * Puts the action text and order-status filter into the argument bundle, so init reads them
     * back in onCreate, including after recreation.
     */
    public static class Builder {

        private String jobActionText;
        private int[] orderStatuses;

        public Builder jobActionText(String jobActionText) {
            this.jobActionText = jobActionText;
            return this;
        }

        public Builder filterByOrderStatuses(int... orderStatuses) {
            this.orderStatuses = orderStatuses;
            return this;
        }

        public ScanBarcodeFragment build() {
            Bundle args = new Bundle();
            args.putString(KEY_JOB_ACTION_TEXT, jobActionText);
            args.putIntArray(KEY_FILTER_BY_ORDER_STATUSES, orderStatuses);

            ScanBarcodeFragment scanBarcodeFragment = new ScanBarcodeFragment();
            scanBarcodeFragment.setArguments(args);

            return scanBarcodeFragment;
        }
    }

    private static final String KEY_JOB_ACTION_TEXT = "ACTION_TEXT";
    private static final String KEY_BARCODE_SCANNER_INTENT_RESULT = "BARCODE_SCANNER_INTENT_RESULT";
    private static final String KEY_FILTER_BY_ORDER_STATUSES = "ORDER_STATUSES";

    /**
     * Holds the latest parsed scan only while a search is pending; it is set on each activity
     * result and cleared by each search callback.
     */
    BarcodeScannerIntentResult mBarcodeScannerIntentResult;

    private FragmentScanBarcodeBinding mBinding;
    private String mActionText;
    private int[] mOrderStatuses;
    private AlertDialog mBarcodeScannerAppRequiredDialog;

    /**
     * The arguments bundle is empty here, so init reads null for both the action text and the
     * status filter.
     */
    public static ScanBarcodeFragment newInstance() {
        ScanBarcodeFragment fragment = new ScanBarcodeFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read before the saved result is restored; neither step depends on the
        // view, which does not exist yet.
        init();

        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_barcode, container, false);
        initInstances(savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextViewUtil.toUnderline(mBinding.scanBarcodeMessageTextView);

        mBinding.scanBarcodeButton.setOnClickListener(v -> getPresenter().launchBarcodeScannerApplication());
    }

    /**
     * Expects arguments to be set, as both factories do; a fragment with no arguments would fail
     * here on a null bundle.
     */
    private void init() {
        Bundle args = getArguments();
        mActionText = args.getString(KEY_JOB_ACTION_TEXT);
        mOrderStatuses = args.getIntArray(KEY_FILTER_BY_ORDER_STATUSES);
    }

    private void initInstances(Bundle savedInstanceState) {
        // mActionText is formatted into the toolbar title, so a null from newInstance appears in
        // the formatted title.
        setToolbarInstances(getString(R.string.n_by_scan_barcode, mActionText), true);
        getToolbarCommunicator().inflateMenu(-1);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Hides the message view when it holds no visible text, so no blank line is left under the
        // button.
        setTextViewToGoneIfEmpty(mBinding.scanBarcodeMessageTextView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;

        // Dismisses the install prompt with the view so it does not stay on screen after the
        // fragment's view is gone.
        dismissBarcodeAppRequiredDialog();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved only when a scan is waiting for its search answer; onRestoreInstanceState reads it
        // back in onCreate.
        if (mBarcodeScannerIntentResult != null) {
            outState.putParcelable(KEY_BARCODE_SCANNER_INTENT_RESULT, mBarcodeScannerIntentResult);
        }
    }

    private void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey(KEY_BARCODE_SCANNER_INTENT_RESULT)) {
            mBarcodeScannerIntentResult = savedInstanceState.getParcelable(KEY_BARCODE_SCANNER_INTENT_RESULT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handling waits for the next pre-draw, when the view is laid out, so the callbacks can
        // safely change the binding.
        getView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                onBarcodeScannedResultReceive(requestCode, resultCode, data);
                // Removing the listener makes the result run only once, though pre-draw fires
                // before every frame.
                getView().getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels the current draw pass; the next frame then shows the
                // state set by the callback.
                return false;
            }
        });
    }

    /**
     * The parsed result is stored before the presenter runs, because getBarcodeQuery and
     * onSearchedJobByBarcodeNotFound read it during the search.
     */
    void onBarcodeScannedResultReceive(int requestCode, int resultCode, Intent data) {
        mBarcodeScannerIntentResult = BarcodeScannerIntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        getPresenter().handleScannedResult(mBarcodeScannerIntentResult, mOrderStatuses);
    }

    private void setTextViewToGoneIfEmpty(TextView textViewToGoneIfEmpty) {
        // Text with only spaces, for example "  ", trims to "" and counts as empty, so the view
        // becomes GONE.
        int errorTextVisibility = textViewToGoneIfEmpty.getText().toString().trim().isEmpty() ? View.GONE : View.VISIBLE;
        textViewToGoneIfEmpty.setVisibility(errorTextVisibility);
    }

    private void dismissBarcodeAppRequiredDialog() {
        // The field stays null until a scan has been launched, which this check covers.
        if (mBarcodeScannerAppRequiredDialog != null) {
            mBarcodeScannerAppRequiredDialog.dismiss();
        }
    }

    private void showFindJobByBarcodeMessage(String message) {
        TransitionUtil.beginDelayedTransition(mBinding.scanBarcodeContainer);
        mBinding.scanBarcodeMessageTextView.setText(message);
        mBinding.scanBarcodeMessageTextView.setVisibility(View.VISIBLE);
    }

    /**
     * A parent fragment takes priority over the activity, so a nested fragment reports to its
     * parent even when the activity also implements Listener.
     */
    private ScanBarcodeFragment.Listener getListener() {
        if (getParentFragment() != null) {
            return (ScanBarcodeFragment.Listener) getParentFragment();
        }
        return (ScanBarcodeFragment.Listener) getActivity();
    }

    @Override
    public void onSearchedJobByBarcodeReceived(String barcode) {
        // The pending scan is cleared and the old message removed before the listener runs, so no
        // stale state is left if the host moves on.
        mBarcodeScannerIntentResult = null;
        mBinding.scanBarcodeMessageTextView.setText("");
        mBinding.scanBarcodeMessageTextView.setVisibility(View.GONE);
        getListener().onScannedBarcodeJobListReceived(barcode);
    }

    @Override
    public void onSearchedJobByBarcodeNotFound() {
        // The barcode must be read before the field is cleared on the next line; switching the two
        // would throw a NullPointerException.
        showFindJobByBarcodeMessage(getString(R.string.n_barcode_not_found, mBarcodeScannerIntentResult.getContents()));
        mBarcodeScannerIntentResult = null;
    }

    @Override
    public void onSearchedJobByBarcodeError(Throwable t) {
        showFindJobByBarcodeMessage(t.getMessage());
        mBarcodeScannerIntentResult = null;
    }

    @Override
    public void onLaunchBarcodeScanner() {
        // The dialog returned by initiateScan is kept only so that onDestroyView can dismiss it.
        mBarcodeScannerAppRequiredDialog = new BarcodeScannerIntentIntegrator(this,
                getString(R.string.install_barcode_scanner_question),
                getString(R.string.install_barcode_scanner_message),
                getString(R.string.install),
                getString(R.string.no)
        ).initiateScan();
    }

    @Override
    public String getBarcodeQuery() {
        // Valid only while a scan is pending, between onBarcodeScannedResultReceive and a search
        // callback; at any other time the field is null.
        return mBarcodeScannerIntentResult.getContents();
    }

    @Override
    protected ScanBarcodePresenter initPresenter() {
        return new ScanBarcodePresenter();
    }

    @Override
    protected void onBeforePresenterRemoved(ScanBarcodePresenter presenter) {
    }
}
