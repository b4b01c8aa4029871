/*
 * Lets the user find a job by typing its barcode. RxBinding streams drive the screen: each text
 * change hides the "not found" message and enables the search button only for non-blank text, and
 * each click sends the trimmed text with the order-status filter to the presenter. The presenter
 * answers through the view callbacks: a match goes to the host Listener, a miss shows the
 * underlined error text, and a failure shows a toast. Both subscriptions are created with the view
 * and cleared in onDestroyView.
 */
package th.co.veltetor.nmlprodelivery.ui.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.FragmentTypeBarcodeBinding;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.presenter.barcode.TypeBarcodePresenter;
import th.co.veltetor.nmlprodelivery.ui.common.fragments.MvpFragment;
import th.co.veltetor.nmlprodelivery.ui.views.TypeBarcodeView;
import th.co.veltetor.nmlprodelivery.util.ToastUtil;
import th.co.veltetor.nmlprodelivery.util.TransitionUtil;

public class TypeBarcodeFragment extends MvpFragment<TypeBarcodePresenter, TypeBarcodeView> implements TypeBarcodeView {

    /**
     * Implemented by the parent fragment or, if there is none, by the activity; getListener casts
     * to it, so a host without it throws a ClassCastException.
     */
    public interface Listener {

        void onTypedBarcodeJobListReceived(String barcode);
    }

    /**
     * Stores the action text and status filter as arguments, so init recovers them after
     * recreation.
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

        public TypeBarcodeFragment build() {
            Bundle args = new Bundle();
            args.putString(KEY_JOB_ACTION_TEXT, jobActionText);
            args.putIntArray(KEY_FILTER_BY_ORDER_STATUS, orderStatuses);

            TypeBarcodeFragment fragment = new TypeBarcodeFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    private static final String KEY_JOB_ACTION_TEXT = "JOB_ACTION_TEXT";
    private static final String KEY_SEARCHED_JOB_DETAIL = "SEARCHED_JOB_DETAIL";
    private static final String KEY_FILTER_BY_ORDER_STATUS = "FILTER_BY_ORDER_STATUS";
    private static final int LIMIT_SUGGESTION = 8;

    private FragmentTypeBarcodeBinding mBinding;
    private String mActionText;
    private int[] mOrderStatuses;
    private CompositeSubscription compositeSubscription;
    private List<JobDetail> mSearchedJobDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Serves only as a placeholder until initSubscriptions replaces it in onCreateView with
        // the set that actually holds the subscriptions.
        compositeSubscription = new CompositeSubscription();

        init();

        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_type_barcode, container, false);
        initInstances(savedInstanceState);
        return mBinding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Needs the arguments set by the Builder; a fragment created without them fails here on a null
     * bundle.
     */
    private void init() {
        Bundle args = getArguments();
        mActionText = args.getString(KEY_JOB_ACTION_TEXT);
        mOrderStatuses = args.getIntArray(KEY_FILTER_BY_ORDER_STATUS);
    }

    private void initInstances(Bundle savedInstanceState) {
        setToolbarInstances(getString(R.string.n_by_type_barcode, mActionText), true);
        getToolbarCommunicator().inflateMenu(-1);

        mBinding.typeBarcodeErrorTextView.setVisibility(View.GONE);
        // Adds the underline flag to the existing flags without clearing the others; the text view
        // starts GONE until a search finds nothing.
        mBinding.typeBarcodeErrorTextView.setPaintFlags(mBinding.typeBarcodeErrorTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        initSubscriptions();
    }

    private void initSubscriptions() {
        Subscription textChangeSubscription = getBarcodeSearchSubscription(getBarcodeEditTextChangeObservable());
        Subscription searchJobClickSubscription = getTypeBarcodeButtonClickSubscription();

        // Built again on each onCreateView, so each new view gets fresh subscriptions bound to its
        // own binding.
        compositeSubscription = new CompositeSubscription(
                textChangeSubscription,
                searchJobClickSubscription
        );
    }

    private Observable<String> getBarcodeEditTextChangeObservable() {
        // RxBinding's textChanges emits the current text on subscribe, so the button state is set
        // right away, before any typing.
        return RxTextView.textChanges(mBinding.typeBarcodeEditText)
                .map(CharSequence::toString)
                .map(String::trim);
    }

    private Subscription getBarcodeSearchSubscription(Observable<String> barcodeEditTextObservable) {
        return barcodeEditTextObservable.subscribe(text -> {
            TransitionUtil.beginDelayedTransition(mBinding.typeBarcodeContainer);
            mBinding.typeBarcodeErrorTextView.setVisibility(View.GONE);
            // For example, typing "  " trims to "" and disables the button, so a blank query can
            // never be sent.
            mBinding.typeBarcodeButton.setEnabled(!text.trim().isEmpty());
        }, throwable -> {
        });
    }

    private Subscription getTypeBarcodeButtonClickSubscription() {
        // The error text is hidden before the search begins, so a message from an earlier query
        // does not stay on screen during a new one.
        return RxView.clicks(mBinding.typeBarcodeButton)
                .doOnNext(aVoid -> TransitionUtil.beginDelayedTransition(mBinding.typeBarcodeContainer))
                .doOnNext(aVoid -> mBinding.typeBarcodeErrorTextView.setVisibility(View.GONE))
                .subscribe(aVoid -> {
                    // The query is trimmed, matching getBarcodeQuery, so the presenter sees the
                    // same text through either path.
                    getPresenter().searchExactJobFilterByOrderStatuses(mBinding.typeBarcodeEditText.getText().toString().trim(), mOrderStatuses);
                }, throwable -> {
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() unsubscribes both streams before the binding is nulled, so no text or click
        // event can reach a null mBinding.
        compositeSubscription.clear();
        mBinding = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored only when a list is present; a null list leaves the key out, which
        // onRestoreInstanceState checks for.
        if (mSearchedJobDetail != null) {
            outState.putParcelableArrayList(KEY_SEARCHED_JOB_DETAIL, (ArrayList<? extends Parcelable>) mSearchedJobDetail);
        }
    }

    private void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey(KEY_SEARCHED_JOB_DETAIL)) {
            mSearchedJobDetail = savedInstanceState.getParcelableArrayList(KEY_SEARCHED_JOB_DETAIL);
        }
    }

    @Override
    public void onSearchedJobByBarcodeReceived(String barcode) {
        getListener().onTypedBarcodeJobListReceived(barcode);
    }

    @Override
    public void onSearchedJobByBarcodeNotFound() {
        TransitionUtil.beginDelayedTransition(mBinding.typeBarcodeContainer);
        // Stays visible until the next text change or click hides it again.
        mBinding.typeBarcodeErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchedJobByBarcodeError(Throwable t) {
        ToastUtil.showLongToast(getContext(), t.getMessage());
    }

    @Override
    public String getBarcodeQuery() {
        return mBinding.typeBarcodeEditText.getText().toString().trim();
    }

    /**
     * Emptying the field fires the text-change stream, which hides the error and disables the
     * button.
     */
    public void clear() {
        TransitionUtil.beginDelayedTransition(mBinding.typeBarcodeContainer);
        mBinding.typeBarcodeEditText.setText("");
    }

    private TypeBarcodeFragment.Listener getListener() {
        // A parent fragment takes priority over the activity when both could implement Listener.
        if (getParentFragment() != null) {
            return (TypeBarcodeFragment.Listener) getParentFragment();
        }
        return (TypeBarcodeFragment.Listener) getActivity();
    }

    @Override
    protected TypeBarcodePresenter initPresenter() {
        return new TypeBarcodePresenter();
    }

    @Override
    protected void onBeforePresenterRemoved(TypeBarcodePresenter presenter) {
    }
}
