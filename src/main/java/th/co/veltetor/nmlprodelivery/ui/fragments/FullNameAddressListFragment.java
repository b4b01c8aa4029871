/*
 * Lists plain full-name-and-address strings in a searchable RecyclerView and passes the tapped
 * string to whichever parent fragment or activity implements Listener. Builder puts the title,
 * search hint and order statuses into the arguments Bundle, and onCreate reads them once. The
 * current query and the order statuses are exposed to the presenter through the view getters. From
 * onStart to onStop, a debounced subscription on the toolbar search view asks the presenter to
 * reload. The onFullNameAddressList callbacks refill the adapter and show the count in the title.
 * initMenu must obtain the search view before onStart subscribes to it.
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
import th.co.veltetor.nmlprodelivery.databinding.FragmentFullNameAddressListBinding;
import th.co.veltetor.nmlprodelivery.managers.OnBackPressedManager;
import th.co.veltetor.nmlprodelivery.presenter.jobs.FullNameAddressListPresenter;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.FullNameAddressAdapter;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.RecyclerBaseAdapter;
import th.co.veltetor.nmlprodelivery.ui.common.fragments.MvpFragment;
import th.co.veltetor.nmlprodelivery.ui.customviews.MySearchView;
import th.co.veltetor.nmlprodelivery.ui.views.FullNameAddressListView;
import th.co.veltetor.nmlprodelivery.util.KeyboardUtil;
import th.co.veltetor.nmlprodelivery.util.ToastUtil;

public class FullNameAddressListFragment extends MvpFragment<FullNameAddressListPresenter, FullNameAddressListView>
        implements FullNameAddressListView, OnBackPressedManager.OnBackPressedListener, RecyclerBaseAdapter.OnAdapterItemClick {
    /**
     * Bundle keys read by initArguments and written by Builder.build. The order-status key string
     * differs from its constant's name, so both sides must use the constant.
     */
    private static final String KEY_TITLE = "TITLE";
    private static final String KEY_JOB_ACTION_TEXT = "JOB_ACTION_TEXT";
    private static final String KEY_QUERY_HINT = "QUERY_HINT";
    private static final String KEY_FILTER_BY_ORDER_STATUSES = "FILTER_BY_JOB_STATUSES";

    private FragmentFullNameAddressListBinding mBinding;
    private MySearchView mFullNameAddressSearchView;
    /**
     * Owns the search subscription while the fragment is started. It is recreated with each view
     * and emptied in onStop.
     */
    private CompositeSubscription mCompositeSubscription;
    private FullNameAddressAdapter mFullNameAddressAdapter;

    private String mTitle;
    private String mQueryHint;
    private int[] mOrderStatuses;

    public FullNameAddressListFragment() {
        // required empty constructor
    }

    /**
     * Attaches an empty Bundle, so initArguments reads null for the title, hint and order
     * statuses. Builder is how they get values.
     */
    public static FullNameAddressListFragment newInstance() {
        FullNameAddressListFragment fragment = new FullNameAddressListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so mTitle and mQueryHint are set by the time initInstances
        // applies them to the toolbar and search view.
        initArguments(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_full_name_address_list, container, false);
        // The composite is made new for each view. onStop only clears it, so the next onStart can
        // still add to it.
        mCompositeSubscription = new CompositeSubscription();

        initInstances(savedInstanceState);
        return mBinding.getRoot();
    }

    /**
     * A key missing from the Bundle yields null from getString and getIntArray. An arguments
     * Bundle must be attached, as newInstance and Builder both do.
     */
    private void initArguments(Bundle savedInstanceState) {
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
        mBinding.fullNameAddressRecyclerView.setLayoutManager(linearLayoutManager);
        // Fixed size lets RecyclerView skip measuring itself again when rows are added or removed,
        // since content changes do not resize the list.
        mBinding.fullNameAddressRecyclerView.setHasFixedSize(true);
        mBinding.fullNameAddressRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Starting a drag hides the soft keyboard opened by the search box, so it does not
                // cover the results.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtil.hide(getActivity());
                }
            }
        });

        // Taps on rows come back to this fragment through OnAdapterItemClick.
        mFullNameAddressAdapter = new FullNameAddressAdapter();
        mFullNameAddressAdapter.setOnAdapterItemClick(this);
        mBinding.fullNameAddressRecyclerView.setAdapter(mFullNameAddressAdapter);
    }

    private void initMenu() {
        // Reuses the customer-list menu resource and its search item id, so the search view lookup
        // below depends on that menu keeping actionSearchCustomer.
        getToolbarCommunicator().inflateMenu(R.menu.menu_customer_list);

        Menu menu = getToolbarCommunicator().getMenu();
        MenuItem menuItemCustomerSearchView = menu.findItem(R.id.actionSearchCustomer);
        // Casts the action view to MySearchView. The menu item must declare that view class, or
        // the cast throws.
        mFullNameAddressSearchView = (MySearchView) MenuItemCompat.getActionView(menuItemCustomerSearchView);

        mFullNameAddressSearchView.setQueryHint(mQueryHint);
    }

    private void initSearchViewObservable() {
        // Emits the current query on subscribe, then on each edit. After 200 ms without a new
        // edit, the latest text passes, so a fast-typed name causes one reload. observeOn then
        // calls the presenter on the main thread.
        Subscription subscription = RxSearchView.queryTextChanges(mFullNameAddressSearchView)
                .debounce(200, TimeUnit.MILLISECONDS) // default Scheduler is Computation
                .map(CharSequence::toString)
                .map(String::trim)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(query -> {
                    getPresenter().loadFullNameAddress();
                }, throwable -> {

                });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Tied to onStart so searches reload only while the fragment is started. The value emitted
        // on subscribe also triggers one load about 200 ms after each start.
        initSearchViewObservable();
    }

    @Override
    public void onStop() {
        super.onStop();

        // clear() unsubscribes but keeps the composite usable. unsubscribe() would make the next
        // onStart's add cancel its subscription immediately.
        mCompositeSubscription.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mBinding = null;
    }

    @Override
    public boolean onHandleBackPressed() {
        // With text present, back clears the query without submitting, collapses the search view
        // and returns true to consume the press. The cleared text also passes through the
        // debounced stream and reloads. An empty query returns false and leaves back to normal
        // handling.
        if (mFullNameAddressSearchView.getQuery().length() > 0) {
            mFullNameAddressSearchView.setQuery("", false);
            mFullNameAddressSearchView.setIconified(true);

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onFullNameAddressListReceived(List<String> fullNameAddressList) {
        // The title is built from a format string with mTitle and the size as text, so 12 entries
        // pass "12". This runs on every result, even when the rows stay the same.
        setToolbarInstances(getString(R.string.text_space_brackets_text, mTitle, String.valueOf(fullNameAddressList.size())), true);

        // The adapter is rebuilt only when its contents differ from the new list, so an identical
        // reload leaves the rows untouched. The full list goes in at once with no-more-data set,
        // since this screen loads no further pages.
        if (!mFullNameAddressAdapter.equalsTo(fullNameAddressList)) {
            mFullNameAddressAdapter.clear();
            mFullNameAddressAdapter.resetState();
            mFullNameAddressAdapter.addLastAll(fullNameAddressList);
            mFullNameAddressAdapter.setNoMoreData(true);
        }
    }

    @Override
    public void onFullNameAddressListEmpty() {
        // Removes previous rows before switching to the empty state, so old entries are not left
        // on screen.
        mFullNameAddressAdapter.clear();
        mFullNameAddressAdapter.setEmptyData(true);
    }

    @Override
    public void onFullNameAddressListReceivedFailed(Throwable throwable) {
        ToastUtil.showLongToast(getContext(), throwable.toString());
    }

    @Override
    public void onFinishIfNoFullNameAddressList() {
        // Leaves closing to the host through Listener.
        getListener().onCloseAfterNoFullNameAddress();
    }

    @Override
    public CharSequence getFullNameAddressQuery() {
        // Returns the search view's raw text, untrimmed. The trim in the search stream applies
        // only inside that stream.
        return mFullNameAddressSearchView.getQuery();
    }

    @Override
    public int[] getOrderStatuses() {
        return mOrderStatuses;
    }

    @Override
    public void onTryAgainButtonClick() {
        // Resets the adapter's state first, then asks the presenter to load again.
        mFullNameAddressAdapter.resetState();
        getPresenter().loadFullNameAddress();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Items are plain Strings, and the one at the tapped position is passed on unchanged.
        String fullNameAddress = mFullNameAddressAdapter.getItem(position);
        getListener().onFullNameAddressReceived(fullNameAddress);
    }

    @Override
    public void onLongItemClick(View itemView, int position) {

    }

    @Override
    protected FullNameAddressListPresenter initPresenter() {
        return new FullNameAddressListPresenter();
    }

    @Override
    protected void onBeforePresenterRemoved(FullNameAddressListPresenter presenter) {
    }

    /**
     * Public hook that lets the host hand this decision to the presenter.
     */
    public void finishIfNoFullNameAddress() {
        getPresenter().finishIfNoFullNameAddress();
    }

    /**
     * A parent fragment takes precedence over the activity. A ClassCastException surfaces on first
     * use if neither implements Listener.
     */
    private Listener getListener() {
        if (getParentFragment() == null) {
            return (Listener) getActivity();
        }
        return (Listener) getParentFragment();
    }

    public interface Listener {
        void onFullNameAddressReceived(String fullNameAddress);

        void onCloseAfterNoFullNameAddress();
    }

    /**
     * Builds a fragment with its arguments already set. Fields never given a value are written as
     * null.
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
         * A varargs call with no values stores an empty array, while skipping the call leaves
         * null. getOrderStatuses hands back whichever was stored.
         */
        public Builder filterByOrderStatuses(int... orderStatuses) {
            this.orderStatuses = orderStatuses;
            return this;
        }

        /**
         * Every call creates a new fragment and Bundle, so one Builder can be reused for several
         * fragments.
         */
        public FullNameAddressListFragment build() {
            Bundle args = new Bundle();
            args.putString(KEY_TITLE, title);
            args.putString(KEY_JOB_ACTION_TEXT, jobActionText);
            args.putString(KEY_QUERY_HINT, queryHint);
            args.putIntArray(KEY_FILTER_BY_ORDER_STATUSES, orderStatuses);
            FullNameAddressListFragment fullNameAddressListFragment = new FullNameAddressListFragment();
            fullNameAddressListFragment.setArguments(args);
            return fullNameAddressListFragment;
        }
    }
}
