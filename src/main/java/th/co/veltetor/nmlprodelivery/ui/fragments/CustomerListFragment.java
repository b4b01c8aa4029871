/*
 * Lists customers in a searchable RecyclerView and hands the tapped customer to whichever parent
 * fragment or activity implements Listener. Builder writes the title, search hint and order
 * statuses into the arguments Bundle, and onCreate reads them once. The order statuses and the
 * current query are then exposed to the presenter through the view getters. Between onStart and
 * onStop, a debounced subscription on the toolbar search view asks the presenter to reload. The
 * onCustomerList callbacks refill the adapter and put the count in the title. The search view
 * comes from the toolbar menu, so initMenu must run before onStart subscribes.
 */
package th.co.veltetor.nmlprodelivery.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.support.v7.widget.RxSearchView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.FragmentCustomerListBinding;
import th.co.veltetor.nmlprodelivery.entities.Customer;
import th.co.veltetor.nmlprodelivery.managers.OnBackPressedManager;
import th.co.veltetor.nmlprodelivery.presenter.jobs.CustomerListPresenter;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.CustomerAdapter;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.RecyclerBaseAdapter;
import th.co.veltetor.nmlprodelivery.ui.common.fragments.MvpFragment;
import th.co.veltetor.nmlprodelivery.ui.customviews.MySearchView;
import th.co.veltetor.nmlprodelivery.ui.views.CustomerListView;
import th.co.veltetor.nmlprodelivery.util.KeyboardUtil;
import th.co.veltetor.nmlprodelivery.util.ToastUtil;

public class CustomerListFragment extends MvpFragment<CustomerListPresenter, CustomerListView>
        implements CustomerListView, OnBackPressedManager.OnBackPressedListener, RecyclerBaseAdapter.OnAdapterItemClick {
    /**
     * These keys are shared by Builder.build and initArguments. The order-status key string
     * differs from its constant's name, so both sides must keep referring to the constant, not the
     * literal.
     */
    private static final String KEY_TITLE = "TITLE";
    private static final String KEY_JOB_ACTION_TEXT = "JOB_ACTION_TEXT";
    private static final String KEY_QUERY_HINT = "QUERY_HINT";
    private static final String KEY_FILTER_BY_ORDER_STATUSES = "FILTER_BY_JOB_STATUSES";

    private FragmentCustomerListBinding mBinding;
    private MySearchView mCustomerSearchView;
    /**
     * Holds the search subscription only while the fragment is started. A new one is created with
     * each view in onCreateView and emptied in onStop.
     */
    private CompositeSubscription mCompositeSubscription;
    private CustomerAdapter mCustomerAdapter;

    private String mTitle;
    private String mQueryHint;
    private int[] mOrderStatuses;

    public CustomerListFragment() {
        // required empty constructor
    }

    /**
     * Supplies an empty Bundle, so initArguments finds no keys and the title, hint and order
     * statuses all stay null. Use Builder to set them.
     */
    public static CustomerListFragment newInstance() {
        CustomerListFragment fragment = new CustomerListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate, which runs before onCreateView. That way mTitle and
        // mQueryHint are ready when initInstances sets the toolbar and the search hint.
        initArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_list, container, false);
        // A new composite is made for each view. onStop only clears it, so it can still accept the
        // subscription added by the next onStart.
        mCompositeSubscription = new CompositeSubscription();

        initInstances(savedInstanceState);
        return mBinding.getRoot();
    }

    private void initArguments() {
        Bundle args = getArguments();
        mOrderStatuses = args.getIntArray(KEY_FILTER_BY_ORDER_STATUSES);
        mTitle = args.getString(KEY_TITLE);
        mQueryHint = args.getString(KEY_QUERY_HINT);
    }

    private void initInstances(Bundle savedInstanceState) {
        // Init Toolbar
        setToolbarInstances(mTitle, true);

        initMenu();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mBinding.customerRecyclerView.setLayoutManager(linearLayoutManager);
        // Lets RecyclerView skip measuring itself again when adapter content changes, since item
        // changes do not alter the list's own size.
        mBinding.customerRecyclerView.setHasFixedSize(true);
        mBinding.customerRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Hides the soft keyboard as soon as the user starts dragging the list, so the
                // keyboard opened by the search box does not cover results.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtil.hide(getActivity());
                }
            }
        });

        // The adapter reports taps back to this fragment through OnAdapterItemClick, which lands
        // in onItemClick and onLongItemClick.
        mCustomerAdapter = new CustomerAdapter();
        mCustomerAdapter.setOnAdapterItemClick(this);
        mBinding.customerRecyclerView.setAdapter(mCustomerAdapter);
    }

    private void initMenu() {
        getToolbarCommunicator().inflateMenu(R.menu.menu_customer_list);

        Menu menu = getToolbarCommunicator().getMenu();
        MenuItem menuItemCustomerSearchView = menu.findItem(R.id.actionSearchCustomer);
        // The search view is the menu item's action view, cast to MySearchView. The menu must
        // declare that class for actionSearchCustomer, or the cast fails.
        mCustomerSearchView = (MySearchView) MenuItemCompat.getActionView(menuItemCustomerSearchView);

        mCustomerSearchView.setQueryHint(mQueryHint);
    }

    private void initTextChangesSearchViewObservable() {
        // queryTextChanges emits the current text on subscribe and on every edit. debounce passes
        // a value only after 200 ms with no new edit, so fast typing causes one reload, not one
        // per key. observeOn moves delivery back to the main thread before the presenter is
        // called.
        Subscription subscription = RxSearchView.queryTextChanges(mCustomerSearchView)
                .debounce(200, TimeUnit.MILLISECONDS) // default Scheduler is Computation
                .map(CharSequence::toString)
                .map(String::trim)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(query -> {
                    getPresenter().loadCustomer();
                }, throwable -> {

                });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Subscribing here ties search reloads to the started state. Because the current query is
        // emitted on subscribe, each start also triggers one load about 200 ms later.
        initTextChangesSearchViewObservable();
    }

    @Override
    public void onStop() {
        super.onStop();

        // clear() unsubscribes the search stream but leaves the composite open. unsubscribe()
        // would instead make every later add unsubscribe at once, which would break the next
        // onStart.
        mCompositeSubscription.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mBinding = null;
    }

    @Override
    public boolean onHandleBackPressed() {
        // A non-empty query is cleared without submitting, the search view is collapsed, and true
        // is returned so back is consumed. Clearing the text also goes through the debounced
        // stream and reloads. An empty query returns false, so normal back handling runs.
        if (mCustomerSearchView.getQuery().length() > 0) {
            mCustomerSearchView.setQuery("", false);
            mCustomerSearchView.setIconified(true);

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCustomerListReceived(List<Customer> customerList) {
        // The title is built from a format string with mTitle and the item count as text, so a
        // list of 3 customers passes "3". This update runs even when the adapter is left
        // unchanged.
        setToolbarInstances(getString(R.string.text_space_brackets_text, mTitle, String.valueOf(customerList.size())), true);

        // The adapter is rebuilt only when its contents differ from the new list, so an identical
        // reload leaves it untouched. The whole list is added at once and no-more-data is set,
        // since this screen loads no further pages.
        if (!mCustomerAdapter.equalsTo(customerList)) {
            mCustomerAdapter.clear();
            mCustomerAdapter.resetState();
            mCustomerAdapter.addLastAll(customerList);
            mCustomerAdapter.setNoMoreData(true);
        }
    }

    @Override
    public void onCustomerListEmpty() {
        // Clears old rows before switching to the empty state, so earlier customers are not left
        // visible.
        mCustomerAdapter.clear();
        mCustomerAdapter.setEmptyData(true);
    }

    @Override
    public void onCustomerListReceivedFailed(Throwable throwable) {
        ToastUtil.showLongToast(getContext(), throwable.toString());
    }

    @Override
    public void onFinishIfNoCustomer() {
        // Closing is left to the host through Listener rather than done by the fragment itself.
        getListener().onCloseAfterNoCustomer();
    }

    @Override
    public int[] getOrderStatuses() {
        return mOrderStatuses;
    }

    @Override
    public CharSequence getCustomerQuery() {
        // Returns the raw search text, untrimmed. The trim in the search stream does not affect
        // this value.
        return mCustomerSearchView.getQuery();
    }

    @Override
    public void onTryAgainButtonClick() {
        // Resets the adapter's state before asking the presenter to load again.
        mCustomerAdapter.resetState();
        getPresenter().loadCustomer();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The position is looked up in the adapter at click time, so it refers to the rows
        // currently shown.
        Customer customer = mCustomerAdapter.getItem(position);
        getListener().onCustomerReceived(customer);
    }

    @Override
    public void onLongItemClick(View itemView, int position) {

    }

    @Override
    protected CustomerListPresenter initPresenter() {
        return new CustomerListPresenter();
    }

    @Override
    protected void onBeforePresenterRemoved(CustomerListPresenter presenter) {
    }

    /**
     * Public hook for the host. The decision is delegated to the presenter.
     */
    public void finishIfNoCustomer() {
        getPresenter().finishIfNoCustomer();
    }

    /**
     * Looks up the parent fragment first, otherwise the activity. A host that lacks Listener
     * causes a ClassCastException on first use.
     */
    private Listener getListener() {
        if (getParentFragment() == null) {
            return (Listener) getActivity();
        }
        return (Listener) getParentFragment();
    }

    public interface Listener {
        void onCustomerReceived(Customer customer);

        void onCloseAfterNoCustomer();
    }

    /**
     * Collects optional values and writes them into a new fragment's arguments. Any value never
     * set is stored as null.
     */
    public static class Builder {
        private String title;
        private String jobActionText;
        private String queryHint;
        private int[] orderStatuses;

        public Builder() {
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder jobActionText(String jobActionText) {
            this.jobActionText = jobActionText;
            return this;
        }

        public Builder queryHint(String queryHint) {
            this.queryHint = queryHint;
            return this;
        }

        /**
         * With varargs, a call with no values stores an empty array, while never calling this
         * leaves null. getOrderStatuses later returns whichever was stored.
         */
        public Builder filterByOrderStatuses(int... orderStatuses) {
            this.orderStatuses = orderStatuses;
            return this;
        }

        /**
         * Each call makes a new fragment with its own Bundle, so one Builder can produce several
         * fragments.
         */
        public CustomerListFragment build() {
            Bundle args = new Bundle();
            args.putString(KEY_TITLE, title);
            args.putString(KEY_JOB_ACTION_TEXT, jobActionText);
            args.putString(KEY_QUERY_HINT, queryHint);
            args.putIntArray(KEY_FILTER_BY_ORDER_STATUSES, orderStatuses);
            CustomerListFragment customerListFragment = new CustomerListFragment();
            customerListFragment.setArguments(args);
            return customerListFragment;
        }
    }
}
