/*
 * Shows a list of jobs in a fragment, with optional single or multi selection, a debounced search
 * box, and an action button that hands jobs to the host. Builder writes the options into the
 * arguments bundle, and onCreateView reads them back through initInstances before it sets up the
 * toolbar menu, the buttons and the RecyclerView. The presenter loads and filters the jobs and
 * calls back through the JobListView methods, which update the adapter, the toolbar title and the
 * action container. Taps, selections and search text go back to the presenter, and host-level
 * events go to a Listener. The search subscription is added in onStart and cleared in onStop.
 */
package th.co.veltetor.nmlprodelivery.ui.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.support.v7.widget.RxSearchView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.FragmentJobListBinding;
import th.co.veltetor.nmlprodelivery.datatypes.SparseBooleanArrayParcelable;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.managers.OnBackPressedManager;
import th.co.veltetor.nmlprodelivery.presenter.jobs.JobListPresenter;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.JobListAdapter;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.RecyclerBaseAdapter;
import th.co.veltetor.nmlprodelivery.ui.common.fragments.MvpFragment;
import th.co.veltetor.nmlprodelivery.ui.customviews.MySearchView;
import th.co.veltetor.nmlprodelivery.ui.views.JobListView;
import th.co.veltetor.nmlprodelivery.util.KeyboardUtil;
import th.co.veltetor.nmlprodelivery.util.MenuUtil;

public class JobListFragment extends MvpFragment<JobListPresenter, JobListView> implements JobListView,
        RecyclerBaseAdapter.OnAdapterItemClick, OnBackPressedManager.OnBackPressedListener {

    /**
     * These values are the only members of the SelectionMode IntDef. NONE_SELECT_MODE hides the
     * select and deselect menu items and makes the action button send every adapter item rather
     * than a selection.
     */
    public static final int MULTI_SELECT_MODE = 2;
    public static final int SINGLE_SELECT_MODE = 1;
    public static final int NONE_SELECT_MODE = 0;

    private static final String TAG = JobListFragment.class.getSimpleName();
    /**
     * Argument keys shared by Builder.build and initInstances; a key changed on one side only
     * would make the fragment read that option's default.
     */
    private static final String KEY_TITLE = "TITLE";
    private static final String KEY_ACTION = "ACTION";
    private static final String KEY_SELECTION_MODE = "SELECTION_MODE";
    private static final String KEY_ORDER_STATUSES_FILTER = "ORDER_STATUS_FILTER";
    private static final String KEY_CUSTOMER_ID_QUERY = "CUSTOMER_ID_QUERY";
    private static final String KEY_SHOULD_SHOW_UP_BUTTON = "SHOULD_SHOW_UP_BUTTON";
    private static final String KEY_IS_SEARCHABLE = "IS_SEARCHABLE";
    /**
     * Read in initInstances with -1 as the default, and -1 there leaves the layout's own button
     * background unchanged.
     */
    private static final String KEY_ACTION_BUTTON_COLOR = "ACTION_BUTTON_COLOR";
    private static final String KEY_SHOULD_SELECT_ALL_FIRST_TIME = "SHOULD_SELECT_ALL_FIRST_TIME";
    private static final String KEY_SHOULD_SHOW_HOME_BUTTON = "SHOULD_SHOW_HOME_BUTTON";
    private static final String KEY_BARCODE_QUERY = "BARCODE_QUERY";
    private static final String KEY_NAME_ADDRESS_QUERY = "NAME_ADDRESS_QUERY";

    private String mTitle;
    private String mActionText;

    private FragmentJobListBinding mBinding;
    /**
     * Read from the arguments, then handed to the adapter and passed back out in every item click
     * callback.
     */
    @SelectionMode int mSelectionMode;
    private int[] mOrderStatuses;
    private int mCustomerId;

    /**
     * Created in initInstances; onStop clears it, so each onStart adds one fresh search
     * subscription instead of stacking them.
     */
    private CompositeSubscription mCompositeSubscription;
    private boolean mShouldShowUpButton;
    private boolean mIsSearchable;

    private MySearchView mSearchView;
    JobListAdapter mJobListAdapter;

    /**
     * In a selection mode, the presenter's unfiltered job list goes to the adapter to build the
     * chosen jobs; in NONE mode every adapter item is sent. If the resulting list is empty, the
     * host is not called.
     */
    private View.OnClickListener onListActionButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            List<JobDetail> selectedJob;
            if (mSelectionMode != NONE_SELECT_MODE) {
                selectedJob = mJobListAdapter.getSelectedItemToList(getPresenter().getUnFilteredJobLists());
            } else {
                selectedJob = mJobListAdapter.getItems();
            }
            if (!selectedJob.isEmpty()) {
                getListener().onJobListActionButtonClick(getTag(), selectedJob);
            }
        }
    };
    /**
     * Barcode and name/address filters taken from the arguments; the presenter reads them only
     * through getBarcodeFilter and getNameAddressFilter.
     */
    private String[] mBarcodeQuery;
    private String mNameAddressQuery;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Menu items are inflated onto the toolbar by initMenu through the toolbar communicator,
        // not through onCreateOptionsMenu.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initInstances runs, because that method sets up the
        // buttons and list inside this layout.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_list, container, false);
        initInstances(savedInstanceState);

        return mBinding.getRoot();
    }

    private void initInstances(Bundle savedInstanceState) {
        mCompositeSubscription = new CompositeSubscription();

        // Arguments are expected to come from Builder. Bundle.getString returns the default for an
        // absent or null value, so a title or action text left null in Builder becomes "" here.
        Bundle arguments = getArguments();
        mTitle = arguments.getString(KEY_TITLE, "");
        mActionText = arguments.getString(KEY_ACTION, "");
        mSelectionMode = arguments.getInt(KEY_SELECTION_MODE, NONE_SELECT_MODE);

        mOrderStatuses = arguments.getIntArray(KEY_ORDER_STATUSES_FILTER);
        // Builder also defaults the customer id to -1, so both paths give -1 when no customer was
        // set.
        mCustomerId = arguments.getInt(KEY_CUSTOMER_ID_QUERY,-1);

        mShouldShowUpButton = arguments.getBoolean(KEY_SHOULD_SHOW_UP_BUTTON);
        // Searchable defaults to true both here and in Builder, so the search item stays unless it
        // is turned off explicitly.
        mIsSearchable = arguments.getBoolean(KEY_IS_SEARCHABLE,true);
        int actionButtonColor = arguments.getInt(KEY_ACTION_BUTTON_COLOR, -1);
        boolean shouldShowHomeButton = arguments.getBoolean(KEY_SHOULD_SHOW_HOME_BUTTON);
        mBarcodeQuery = arguments.getStringArray(KEY_BARCODE_QUERY);
        mNameAddressQuery = arguments.getString(KEY_NAME_ADDRESS_QUERY,"");

        // initMenu must run after mSelectionMode and mIsSearchable are read, because prepareMenu
        // hides menu items based on them.
        initMenu();

        if(actionButtonColor != -1) {
            mBinding.jobListActionButton.setBackgroundColor(actionButtonColor);
        }
        // When the home button is shown, tapping it finishes the host activity with RESULT_OK.
        if(!shouldShowHomeButton) {
            mBinding.jobListHomeButton.setVisibility(View.GONE);
        } else {
            mBinding.jobListHomeButton.setOnClickListener(v -> {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            });
        }
        // The click listener is attached only when there is action text; onShowActionContainer
        // hides the whole container in the same empty-text case.
        if (!mActionText.equals("")) {
            mBinding.jobListActionButton.setText(mActionText);
            mBinding.jobListActionButton.setOnClickListener(onListActionButtonClickListener);
        }

        // The adapter is built last so that it gets the selection mode already read from the
        // arguments.
        initJobListRecyclerView();
    }

    private void initJobListRecyclerView() {
        mJobListAdapter = new JobListAdapter();
        mJobListAdapter.setSelectionMode(mSelectionMode);
        mJobListAdapter.setOnAdapterItemClick(this);

        mBinding.jobListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.jobListRecyclerView.setAdapter(mJobListAdapter);
        // The keyboard is hidden as soon as the user starts dragging the list, so search input
        // does not cover the rows being scrolled.
        mBinding.jobListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtil.hide(getActivity());
                }
            }
        });
    }

    /**
     * The amount text is shown only when the home button is not visible and the action button is
     * not GONE. That check reads the action button's visibility before this call changes it, so it
     * reflects the state left by the previous call.
     */
    private void setActionContainerVisibility(int visibility) {
        if (mBinding.jobListHomeButton.getVisibility() != View.VISIBLE
            &&mBinding.jobListActionButton.getVisibility()!=View.GONE) {
            mBinding.jobListAmountTextView.setVisibility(visibility);
        } else {
            mBinding.jobListAmountTextView.setVisibility(View.GONE);
        }
        mBinding.jobListActionButton.setVisibility(visibility);
        mBinding.jobListDivider.setVisibility(visibility);
    }

    /**
     * Nothing is done if the adapter has not been created, holds no items, or the view is gone.
     * The remaining work is posted to the root view so it runs on the main thread.
     */
    public void removeJobList(@NonNull List<JobDetail> jobListToBeRemoved) {
        if(mJobListAdapter == null) {
            return;
        }

        if(mJobListAdapter.isEmpty()) {
            return;
        }

        View rootView = getView();
        if(rootView == null) {
            return;
        }

        // Order matters: rows leave the adapter, the selection is cleared, the presenter drops the
        // jobs, the title is refreshed, and only then does the presenter check whether the list is
        // now empty and the screen should close.
        rootView.post(() -> {
            mJobListAdapter.removeAll(jobListToBeRemoved);
            getPresenter().deselectAllJob();
            getPresenter().removeJobList(jobListToBeRemoved);
            getPresenter().showTotalSelectedItemOrTitleInToolbar();
            getPresenter().closeIfJobEmptyAfterRemove();
        });
    }

    /**
     * Refreshes the toolbar title each time the fragment becomes visible and starts the search
     * subscription that onStop clears.
     */
    @Override public void onStart() {
        super.onStart();
        getPresenter().showTotalSelectedItemOrTitleInToolbar();
        initSearchViewObservable();
    }

    @Override public void onStop() {
        super.onStop();
        mCompositeSubscription.clear();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // After this point mBinding is null, so view callbacks that touch the binding must not
        // arrive between onDestroyView and the next onCreateView.
        mBinding = null;
    }

    /**
     * Toolbar clicks are routed to onOptionsItemSelected. The cast requires the search item's
     * action view in menu_job_list to be a MySearchView.
     */
    private void initMenu() {
        final int menuRes = R.menu.menu_job_list;
        getToolbarCommunicator().inflateMenu(menuRes);
        getToolbarCommunicator().setOnMenuItemClickListener(this::onOptionsItemSelected);

        Menu menu = getToolbarCommunicator().getMenu();
        MenuItem searchJobMenuItem = menu.findItem(R.id.actionSearchJob);
        mSearchView = (MySearchView) MenuItemCompat.getActionView(searchJobMenuItem);
        mSearchView.setQueryHint(TextUtils.concat(getString(R.string.search_job), "..."));

        prepareMenu(menu);
    }

    /**
     * mSearchView is still obtained even when the search item is hidden, and
     * initSearchViewObservable subscribes to it either way.
     */
    private void prepareMenu(Menu menu) {
        if(mSelectionMode == NONE_SELECT_MODE) {
            MenuUtil.gone(menu.findItem(R.id.actionSelectAll));
            MenuUtil.gone(menu.findItem(R.id.actionDeselectAll));
        }
        if (!mIsSearchable) {
            MenuUtil.gone(menu.findItem(R.id.actionSearchJob));
        }
    }

    private void initSearchViewObservable() {
        // RxBinding emits the current query on subscribe, so each onStart hands the presenter the
        // existing text. Debounce waits for 200 ms without changes, so typing "abc" quickly gives
        // one "abc", and trimming turns "  ab " into "ab". The debounce emits off the main thread,
        // so observeOn brings results back before the presenter touches the views. The error
        // handler is empty, so after an error search stops until the next onStart.
        Subscription jobSearchViewSubscription = RxSearchView.queryTextChanges(mSearchView)
                .debounce(200, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .map(String::trim)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchQuery -> {
                    // The query is stored before searching so that onHandleBackPressed can see
                    // whether a search is active.
                    getPresenter().setSearchQuery(searchQuery);
                    getPresenter().searchJob(searchQuery);
                }, throwable -> {
                });
        mCompositeSubscription.add(jobSearchViewSubscription);
    }

    /**
     * Returns false for every other item so that toolbar clicks this fragment does not own are
     * left to other handlers.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        switch (itemId) {
            case R.id.actionDeselectAll:
                getPresenter().deselectAllJob();
                return true;

            case R.id.actionSelectAll:
                getPresenter().selectAllJob();
                return true;
        }

        return false;
    }

    /**
     * Each back press undoes one layer. With query "ab" and two jobs selected, the first press
     * clears the search, the second clears the selection, and the third returns false so normal
     * back handling proceeds.
     */
    @Override public boolean onHandleBackPressed() {
        if (mJobListAdapter != null) {
            String searchQuery = getPresenter() == null? null:getPresenter().getSearchQuery();
            if (searchQuery != null && !searchQuery.isEmpty()) {
                // Clearing without submitting still changes the text, so the debounced stream
                // delivers "" to the presenter about 200 ms later and the full list comes back.
                mSearchView.setQuery("", false);
                mSearchView.setIconified(true);
                return true;
            } else if (!mJobListAdapter.isEmptySelectedItem()) {
                getPresenter().deselectAllJob();
                getPresenter().enableJobActionButtonIfLoadCompleted();
                return true;
            }
        }
        return false;
    }

    /**
     * The toolbar shows the plain title when nothing is selected; otherwise it shows the selected
     * count formatted with text_colon_text_text, for example with "3" as the middle argument for
     * three selections. The up button state is reapplied on every call.
     */
    @Override public void onShowTotalSelectedItemMessage() {
        if (mJobListAdapter.isEmptySelectedItem()) {
            getToolbarCommunicator().setTitle(mTitle);
        } else {
            String textSelectedItemCount = String.valueOf(mJobListAdapter.getSelectedItemCount());
            String textSelectedItemCountFormat = getString(R.string.text_colon_text_text,
                    getString(R.string.you_choose), textSelectedItemCount, getString(R.string.job));
            getToolbarCommunicator().setTitle(textSelectedItemCountFormat);
        }
        getToolbarCommunicator().setDisplayHomeAsUpEnabled(mShouldShowUpButton);
    }

    @Override public void onDeselectAllJob() {
        mJobListAdapter.clearSelection();
    }

    @Override public void onSelectAllJob(int[] jobKeys) {
        mJobListAdapter.selectAll(jobKeys);
    }

    @Override public void onShowActionContainer() {
        if (mActionText.isEmpty()) {
            setActionContainerVisibility(View.GONE);
        } else {
            setActionContainerVisibility(View.VISIBLE);
        }
    }

    @Override public void onHideActionContainer() {
        setActionContainerVisibility(View.GONE);
    }

    /**
     * Clears the rows and sets both flags so the adapter shows its empty state and requests no
     * more data, then lets the presenter refresh the button state.
     */
    @Override public void onJobListEmpty() {
        mJobListAdapter.clear();
        mJobListAdapter.setNoMoreData(true);
        mJobListAdapter.setEmptyData(true);
        getPresenter().enableJobActionButtonIfLoadCompleted();
    }

    /**
     * In either selection mode the button is enabled only while at least one job is selected; in
     * NONE mode it is always enabled, since the button then sends every item.
     */
    @Override public void setJobActionButtonEnableState(boolean loadingCompleted) {
        if (mSelectionMode != NONE_SELECT_MODE) {
            boolean shouldEnableButton = !mJobListAdapter.isEmptySelectedItem();
            mBinding.jobListActionButton.setEnabled(shouldEnableButton);
        } else {
            mBinding.jobListActionButton.setEnabled(true);
        }
    }

    /**
     * Shows the size of the list the presenter passes in, formatted with text_colon_brackets_text
     * next to the all_job_list label.
     */
    @Override public void onShowTotalJob(List<JobDetail> jobDetailList) {
        mBinding.jobListAmountTextView.setText(
                getString(R.string.text_colon_brackets_text, getString(R.string.all_job_list),
                        String.valueOf(jobDetailList.size())));
    }

    /**
     * The whole list arrives at once, so no-more-data is set before replaceAll and the adapter
     * does not ask for further pages.
     */
    @Override public void onJobListReceived(List<JobDetail> jobDetailList) {
        getPresenter().enableJobActionButtonIfLoadCompleted();

        mJobListAdapter.resetState();
        mJobListAdapter.setNoMoreData(true);
        mJobListAdapter.replaceAll(jobDetailList);
    }

    /**
     * Marks the adapter as failed, and onTryAgainButtonClick later resets that state and reloads.
     */
    @Override public void onJobListReceivedFailed(Throwable ex) {
        mJobListAdapter.setIsLoadingError(true);
        getPresenter().enableJobActionButtonIfLoadCompleted();
    }

    /**
     * Applies the presenter's stored selection to the adapter so that checked rows match the
     * presenter after a load.
     */
    @Override public void onReceiveSelectedJob(SparseBooleanArrayParcelable selectedJobItem) {
        mJobListAdapter.setSelectedItems(selectedJobItem, true);
    }

    @Override public void onCloseScreenIfJobEmpty() {
        getListener().onCloseAfterRemoveAllJobs();
    }

    /**
     * These getters return values fixed from the arguments; the presenter reads them to build its
     * query and filters.
     */
    @Override public int getCustomerId() {
        return mCustomerId;
    }

    @Override public int[] getCurrentOrderStatuses() {
        return mOrderStatuses;
    }

    @Override public String[] getBarcodeFilter() {
        return mBarcodeQuery;
    }

    @Override public String getNameAddressFilter() {
        return mNameAddressQuery;
    }

    /**
     * Resets the adapter's loading and error state before the presenter loads the list again.
     */
    @Override public void onTryAgainButtonClick() {
        mJobListAdapter.resetState();
        getPresenter().loadJobList();
    }

    /**
     * A position without a job is ignored. In a selection mode the job id is toggled in both the
     * adapter and the presenter to keep them in step, then the title and button are refreshed. The
     * host is told about every click, including the current selection mode.
     */
    @Override public void onItemClick(View itemView, int position) {
        JobDetail jobDetail = mJobListAdapter.getItem(position);
        if (jobDetail == null) return;

        if (mSelectionMode != NONE_SELECT_MODE) {
            mJobListAdapter.toggleSelection(position, jobDetail.getId());
            getPresenter().toggleJobSelection(jobDetail.getId());
            getPresenter().showTotalSelectedItemOrTitleInToolbar();

            mBinding.jobListActionButton.setEnabled(!mJobListAdapter.isEmptySelectedItem());
        }

        getListener().onJobItemClick(getTag(), position, jobDetail, mSelectionMode);
    }

    /**
     * Unlike onItemClick, there is no null check here, so the host may receive a null JobDetail.
     */
    @Override public void onLongItemClick(View itemView, int position) {
        JobDetail jobDetail = mJobListAdapter.getItem(position);

        getListener().onJobItemLongClick(getTag(), position, jobDetail, mSelectionMode);
    }

    /**
     * Builder has already forced the select-all flag to false unless the mode is
     * MULTI_SELECT_MODE, so only multi-select screens start fully selected.
     */
    @Override protected JobListPresenter initPresenter() {
        boolean shouldSelectAllItemIfLoadedFirstTime = getArguments().getBoolean(KEY_SHOULD_SELECT_ALL_FIRST_TIME);
        return new JobListPresenter(shouldSelectAllItemIfLoadedFirstTime);
    }

    /**
     * The presenter needs no cleanup from this fragment when it is removed.
     */
    @Override protected void onBeforePresenterRemoved(JobListPresenter presenter) {
    }

    /**
     * A parent fragment takes priority over the activity. The host is looked up again on every
     * event, and a host that does not implement Listener causes a ClassCastException at the first
     * event.
     */
    Listener getListener() {
        Listener listener;
        if(getParentFragment() == null) {
            listener = (Listener) getActivity();
        } else {
            listener = (Listener) getParentFragment();
        }
        return listener;
    }

    /**
     * Each method that takes a tag receives this fragment's getTag(), so a host with several job
     * lists can tell which one raised the event.
     */
    public interface Listener {

        void onJobListActionButtonClick(String tag, List<JobDetail> selectedJobDetailList);

        void onJobItemClick(String tag, int position, JobDetail jobDetail, int selectionMode);

        void onJobItemLongClick(String tag, int position, JobDetail jobDetail, int selectionMode);

        void onCloseAfterRemoveAllJobs();
    }

    /**
     * Source retention means the IntDef only drives lint checks on selectionMode arguments; at run
     * time the mode is a plain int.
     */
    @IntDef({NONE_SELECT_MODE, SINGLE_SELECT_MODE, MULTI_SELECT_MODE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectionMode { }

    /**
     * Defaults: no selection, customer id -1, searchable, and every other flag false. build writes
     * every field into the bundle, so unset strings are stored as null and read back as "".
     */
    public static class Builder {
        private String title;
        private String actionButtonText;
        @SelectionMode private int selectionMode = NONE_SELECT_MODE;
        private int orderStatuses[];
        private int customerIdFiltered = -1;
        private String[] barcodeQuery;
        private String nameAddressQuery;
        private boolean shouldSelectAllFirstTime;
        private boolean shouldShowUpButton;
        private boolean isSearchable = true;
        private boolean shouldShowHomeButton;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder actionButtonText(String actionButtonText) {
            this.actionButtonText = actionButtonText;
            return this;
        }

        public Builder barcodeQuery(String[] barcodes) {
            this.barcodeQuery = barcodes;
            return this;
        }

        public Builder nameAddressQuery(String query) {
            this.nameAddressQuery = query;
            return this;
        }

        public Builder customerIdQuery(int customerId) {
            this.customerIdFiltered = customerId;
            return this;
        }

        /**
         * With no arguments the varargs call stores an empty array, not null; the array is stored
         * as passed.
         */
        public Builder filterByOrderStatuses(int... orderStatuses) {
            this.orderStatuses = orderStatuses;
            return this;
        }

        public Builder selectionMode(@SelectionMode int selectionMode) {
            this.selectionMode = selectionMode;
            return this;
        }

        public Builder selectAllFirstTime(boolean selectAllFirstTime) {
            this.shouldSelectAllFirstTime = selectAllFirstTime;
            return this;
        }

        public Builder showUpButton(boolean showUpButton) {
            shouldShowUpButton = showUpButton;
            return this;
        }

        public Builder searchable(boolean isSearchable) {
            this.isSearchable = isSearchable;
            return this;
        }

        public Builder showHomeButton(boolean showHomeButton) {
            this.shouldShowHomeButton = showHomeButton;
            return this;
        }

        public JobListFragment build() {
            // Selecting everything on first load only makes sense in multi-select mode
            if(shouldSelectAllFirstTime) {
                if(selectionMode != MULTI_SELECT_MODE) {
                    shouldSelectAllFirstTime = false;
                }
            }

            // Each build call creates a new fragment and a new bundle from the builder's current
            // values.
            JobListFragment jobListFragment = new JobListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(KEY_TITLE, title);
            bundle.putString(KEY_ACTION, actionButtonText);
            bundle.putStringArray(KEY_BARCODE_QUERY,barcodeQuery);
            bundle.putString(KEY_NAME_ADDRESS_QUERY, nameAddressQuery);
            bundle.putIntArray(KEY_ORDER_STATUSES_FILTER, orderStatuses);
            bundle.putInt(KEY_SELECTION_MODE, selectionMode);
            bundle.putInt(KEY_CUSTOMER_ID_QUERY, customerIdFiltered);
            bundle.putBoolean(KEY_SHOULD_SELECT_ALL_FIRST_TIME, shouldSelectAllFirstTime);
            bundle.putBoolean(KEY_SHOULD_SHOW_UP_BUTTON, shouldShowUpButton);
            bundle.putBoolean(KEY_IS_SEARCHABLE, isSearchable);
            bundle.putBoolean(KEY_SHOULD_SHOW_HOME_BUTTON,shouldShowHomeButton);
            jobListFragment.setArguments(bundle);

            return jobListFragment;
        }
    }
}
