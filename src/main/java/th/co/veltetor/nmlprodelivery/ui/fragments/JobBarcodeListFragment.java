/*
 * An Android fragment that shows a list of job barcodes in a RecyclerView, with optional single or
 * multi selection, a debounced search box in the toolbar, a bottom action button and an optional
 * home button. It is configured only through arguments written by the nested Builder and read once
 * in onCreateView. It acts as the view for JobBarcodeListPresenter: the presenter drives it
 * through the JobBarcodeListView callbacks (list received, empty, failed, select or deselect all,
 * show or hide the action container), and the fragment forwards search text, menu actions, retries
 * and selection toggles back to it. Clicks, action-button results and the close-after-removal
 * event go to a Listener, which is the parent fragment when nested and the host activity
 * otherwise.
 */
package th.co.veltetor.nmlprodelivery.ui.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import th.co.veltetor.nmlprodelivery.presenter.jobs.JobBarcodeListPresenter;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.JobBarcodeListAdapter;
import th.co.veltetor.nmlprodelivery.ui.common.fragments.MvpFragment;
import th.co.veltetor.nmlprodelivery.ui.customviews.MySearchView;
import th.co.veltetor.nmlprodelivery.ui.views.JobBarcodeListView;
import th.co.veltetor.nmlprodelivery.util.KeyboardUtil;
import th.co.veltetor.nmlprodelivery.util.MenuUtil;

public class JobBarcodeListFragment extends MvpFragment<JobBarcodeListPresenter, JobBarcodeListView>
        implements JobBarcodeListView, OnBackPressedManager.OnBackPressedListener,
        JobBarcodeListAdapter.OnBarcodeClickListener {
    private static final String TAG = JobBarcodeListFragment.class.getSimpleName();

    /**
     * Selection modes checked against mSelectionMode: NONE_SELECT_MODE hides the select-all and
     * deselect-all menu items, keeps the action button enabled and makes it send every shown item
     * instead of the selected ones.
     */
    public static final int NONE_SELECT_MODE = 0;
    public static final int SINGLE_SELECT_MODE = 1;
    public static final int MULTI_SELECT_MODE = 2;

    private static final String KEY_TITLE = "TITLE";
    private static final String KEY_TITLE_ICON = "TITLE_ICON";
    private static final String KEY_ACTION = "ACTION";
    private static final String KEY_IS_SEARCHABLE = "IS_SEARCHABLE";
    private static final String KEY_ACTION_BUTTON_COLOR = "ACTION_BUTTON_COLOR";
    private static final String KEY_SHOULD_SELECT_ALL_FIRST_TIME = "SHOULD_SELECT_ALL_FIRST_TIME";
    private static final String KEY_ORDER_STATUSES = "ORDER_STATUS";
    private static final String KEY_CUSTOMER_ID_FILTERED = "CUSTOMER_ID_FILTERED";
    private static final String KEY_SELECTION_MODE = "SELECTION_MODE";
    private static final String KEY_SHOULD_SHOW_UP_BUTTON = "SHOULD_SHOW_UP_BUTTON";
    private static final String KEY_SHOULD_SHOW_HOME_BUTTON = "SHOULD_SHOW_HOME_BUTTON";
    /**
     * Created in initInstances and holds the search subscription, which onStart adds; onStop
     * clears it so that each start/stop cycle owns exactly one search subscription.
     */
    private CompositeSubscription mCompositeSubscription;
    @SelectionMode
    int mSelectionMode;
    private boolean mIsSearchable;
    private String mTitle;
    private String mActionText;
    private boolean mShouldShowUpButton;
    private int[] mOrderStatuses;
    private FragmentJobListBinding mBinding;
    private MySearchView mSearchView;
    JobBarcodeListAdapter mJobBarcodeListAdapter;
    /**
     * In a selection mode the adapter's selected items are resolved against the presenter's
     * unfiltered job list rather than the adapter's currently shown items, while in NONE mode the
     * shown items are sent as they are. An empty result never reaches the listener, so pressing
     * the button with nothing selected does nothing.
     */
    private View.OnClickListener onListActionButtonClickListener = view -> {
        List<JobDetail> barcodeSelectedList;
        if (mSelectionMode != NONE_SELECT_MODE) {
            barcodeSelectedList = mJobBarcodeListAdapter.getSelectedItemToList(getPresenter().getUnFilteredJobLists());
        } else {
            barcodeSelectedList = mJobBarcodeListAdapter.getItems();
        }
        if (!barcodeSelectedList.isEmpty()) {
            getListener().onJobBarcodeListActionButtonClick(getTag(), barcodeSelectedList);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so the fragment takes part in options-menu callbacks, which it handles in
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_list, container, false);
        // Must run after mBinding is assigned, because initInstances configures the bound buttons
        // and the RecyclerView.
        initInstances(savedInstanceState);
        return mBinding.getRoot();
    }

    private void initInstances(Bundle savedInstanceState) {
        mCompositeSubscription = new CompositeSubscription();
        // The arguments must have been set, as Builder.build does; without them the reads below
        // throw a NullPointerException.
        Bundle arguments = getArguments();
        // Bundle.getString with a default also returns the default when the stored value is null,
        // so a Builder that never set a title or action text yields "" here, and
        // mActionText.equals below cannot fail on null.
        mTitle = arguments.getString(KEY_TITLE, "");
        mActionText = arguments.getString(KEY_ACTION, "");
        mSelectionMode = arguments.getInt(KEY_SELECTION_MODE, NONE_SELECT_MODE);
        mOrderStatuses = arguments.getIntArray(KEY_ORDER_STATUSES);
        mShouldShowUpButton = arguments.getBoolean(KEY_SHOULD_SHOW_UP_BUTTON);
        // Searchable defaults to true when the key is missing, matching the Builder's default.
        mIsSearchable = arguments.getBoolean(KEY_IS_SEARCHABLE, true);
        // -1 is the sentinel for "no colour given"; the layout's own background is then kept.
        @ColorInt int actionButtonColor = arguments.getInt(KEY_ACTION_BUTTON_COLOR, -1);
        boolean shouldShowHomeButton = arguments.getBoolean(KEY_SHOULD_SHOW_HOME_BUTTON);

        // Must run after mSelectionMode and mIsSearchable are read, since prepareMenu hides menu
        // items based on them.
        initMenu();

        if (actionButtonColor != -1) {
            mBinding.jobListActionButton.setBackgroundColor(actionButtonColor);
        }

        // When the home button is shown it finishes the host activity with RESULT_OK. Its
        // visibility also decides in setActionContainerVisibility whether the amount text may
        // appear.
        if (!shouldShowHomeButton) {
            mBinding.jobListHomeButton.setVisibility(View.GONE);
        } else {
            mBinding.jobListHomeButton.setOnClickListener(v -> {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            });
        }

        // The button gets a label and a click handler only when action text was supplied;
        // onShowActionContainer uses the same empty-text test to keep the whole container hidden.
        if (!mActionText.equals("")) {
            mBinding.jobListActionButton.setText(mActionText);
            mBinding.jobListActionButton.setOnClickListener(onListActionButtonClickListener);
        }

        setJobListRecyclerView();
    }

    private void setJobListRecyclerView() {
        mJobBarcodeListAdapter = new JobBarcodeListAdapter();
        // The adapter needs the selection mode before any items arrive so it knows whether taps
        // toggle selection.
        mJobBarcodeListAdapter.setSelectionMode(mSelectionMode);
        mJobBarcodeListAdapter.setOnAdapterItemClick(this);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mBinding.jobListRecyclerView.setLayoutManager(linearLayoutManager);
        mBinding.jobListRecyclerView.setAdapter(mJobBarcodeListAdapter);
        // Starting a drag on the list hides the soft keyboard, so a keyboard opened for searching
        // does not keep covering the results.
        mBinding.jobListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtil.hide(getActivity());
                }
            }
        });
    }

    private void setActionContainerVisibility(int visibility) {
        // The amount text is kept gone whenever the home button is visible or the action button is
        // gone, and otherwise follows the requested visibility together with the button and
        // divider.
        if (mBinding.jobListHomeButton.getVisibility() == View.VISIBLE ||
                mBinding.jobListActionButton.getVisibility() == View.GONE) {
            mBinding.jobListAmountTextView.setVisibility(View.GONE);
        } else {
            mBinding.jobListAmountTextView.setVisibility(visibility);
        }
        mBinding.jobListActionButton.setVisibility(visibility);
        mBinding.jobListDivider.setVisibility(visibility);
    }

    /**
     * Returns without change if the adapter has not been created, holds no items, or the view no
     * longer exists.
     */
    public void removeJobBarcodeList(List<JobDetail> barcodeListToBeRemoved) {
        if (mJobBarcodeListAdapter == null) {
            return;
        }
        if (mJobBarcodeListAdapter.isEmpty()) {
            return;
        }
        View rootView = getView();
        if (rootView == null) {
            return;
        }
        // Posting defers the removal to the view's message queue. Inside it the order matters: the
        // items leave the adapter and the presenter's list, the selection is cleared, the toolbar
        // title is refreshed, and only then does the presenter check whether the list is now empty
        // and the screen should close.
        rootView.post(() ->{
            mJobBarcodeListAdapter.removeAll(barcodeListToBeRemoved);
            getPresenter().deselectAllJob();
            getPresenter().removeJobList(barcodeListToBeRemoved);
            getPresenter().showTotalSelectedItemOrTitleInToolbar();
            getPresenter().closeIfJobEmptyAfterRemove();
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is a process-wide static switch that lets vector drawables load from resources on
        // older platforms, not a per-fragment setting.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the toolbar title and re-subscribes to search on every start, pairing with the
        // clear in onStop.
        getPresenter().showTotalSelectedItemOrTitleInToolbar();
        initSearchViewObservable();
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear unsubscribes the current members but keeps the composite usable, which the next
        // onStart relies on when it adds a new subscription.
        mCompositeSubscription.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not retained between onDestroyView
        // and a later onCreateView.
        mBinding = null;
    }

    private void initMenu() {
        int menuRes = R.menu.menu_job_list;

        // The menu is inflated into the toolbar exposed by the toolbar communicator, and its
        // clicks are routed to onOptionsItemSelected.
        getToolbarCommunicator().inflateMenu(menuRes);
        getToolbarCommunicator().setOnMenuItemClickListener(this::onOptionsItemSelected);

        Menu inflatedMenu = getToolbarCommunicator().getMenu();
        MenuItem searchItem = inflatedMenu.findItem(R.id.actionSearchJob);
        // The search item's action view must be a MySearchView in the menu resource, otherwise
        // this cast throws a ClassCastException.
        mSearchView = (MySearchView) MenuItemCompat.getActionView(searchItem);
        mSearchView.setQueryHint(getString(R.string.job_barcode_search_barcode));
        prepareMenu(inflatedMenu);
    }

    private void prepareMenu(Menu menu) {
        if (mSelectionMode == NONE_SELECT_MODE) {
            MenuUtil.gone(menu.findItem(R.id.actionSelectAll));
            MenuUtil.gone(menu.findItem(R.id.actionDeselectAll));
        }
        if (!mIsSearchable) {
            MenuUtil.gone(menu.findItem(R.id.actionSearchJob));
        }
    }

    private void initSearchViewObservable() {
        // RxBinding emits the current query on subscribe, so every onStart resends it to the
        // presenter. The debounce runs on a background scheduler and passes text on only after 200
        // ms without change: typing "ab" then "abc" quickly yields just "abc". The text is then
        // trimmed ("  abc " becomes "abc") and delivered on the main thread.
        Subscription jobSearchViewSubscription = RxSearchView.queryTextChanges(mSearchView)
                .debounce(200, TimeUnit.MILLISECONDS)
                .map(Object::toString)
                .map(String::trim)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(query -> {
                    // Stores the query in the presenter, which onHandleBackPressed later reads to
                    // decide whether back should clear the search.
                    getPresenter().setSearchQuery(query);
                    getPresenter().searchBarcode(query);
                }, throwable -> {
                });
        mCompositeSubscription.add(jobSearchViewSubscription);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Select-all and deselect-all are consumed here; any other item returns false so normal
        // menu handling can continue.
        switch (item.getItemId()) {
            case R.id.actionDeselectAll:
                getPresenter().deselectAllJob();
                return true;
            case R.id.actionSelectAll:
                getPresenter().selectAllJob();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onHandleBackPressed() {
        if (mJobBarcodeListAdapter != null) {
            String searchQuery = (getPresenter() == null) ? null : getPresenter().getSearchQuery();
            if (searchQuery != null && !searchQuery.isEmpty()) {
                mSearchView.setQuery("", false);
                mSearchView.setIconified(true);
                return true;
            }
            if (!mJobBarcodeListAdapter.isEmptySelectedItem()) {
                getPresenter().deselectAllJob();
                getPresenter().enableJobActionButtonIfLoadCompleted();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onShowTotalSelectedItemMessage() {
        // With three items selected the toolbar shows the formatted count string for 3 instead of
        // the title, and the plain title comes back once the selection is empty.
        if (mJobBarcodeListAdapter.isEmptySelectedItem()) {
            getToolbarCommunicator().setTitle(mTitle);
        } else {
            int textSelectedItemCount = mJobBarcodeListAdapter.getSelectedItemCount();
            String textSelectedItemCountFormat = getString(R.string.job_barcode_you_choose_n_barcode, textSelectedItemCount);
            getToolbarCommunicator().setTitle(textSelectedItemCountFormat);
        }
        getToolbarCommunicator().setDisplayHomeAsUpEnabled(mShouldShowUpButton);
    }

    @Override
    public void onDeselectAllBarcode() {
        mJobBarcodeListAdapter.clearSelection();
    }

    @Override
    public void onSelectAllBarcode(int[] barcodeKeys) {
        mJobBarcodeListAdapter.selectAll(barcodeKeys);
    }

    @Override
    public void onShowActionContainer() {
        // An empty action text keeps the button, divider and amount text gone even when the
        // presenter asks to show them.
        if (mActionText.isEmpty()) {
            setActionContainerVisibility(View.GONE);
        } else {
            setActionContainerVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHideActionContainer() {
        setActionContainerVisibility(View.GONE);
    }

    @Override
    public void onShowTotalBarcode(List<JobDetail> barcodeList) {
        // The count comes from the size of the list passed in, not from the adapter's current
        // contents.
        mBinding.jobListAmountTextView.setText(getString(R.string.job_barcode_total_barcode, barcodeList.size()));
    }

    @Override
    public void onBarcodeListReceived(List<JobDetail> barcodeList) {
        // Resetting the state and marking no more data before replaceAll makes the adapter treat
        // this as one complete, unpaged list, which replaces any earlier loading-error or empty
        // state.
        getPresenter().enableJobActionButtonIfLoadCompleted();
        mJobBarcodeListAdapter.resetState();
        mJobBarcodeListAdapter.setNoMoreData(true);
        mJobBarcodeListAdapter.replaceAll(barcodeList);
    }

    @Override
    public void onReceiveSelectedBarcode(SparseBooleanArrayParcelable selectedBarcodeItem) {
        mJobBarcodeListAdapter.setSelectedItems(selectedBarcodeItem, true);
    }

    @Override
    public void onBarcodeListEmpty() {
        // Clears the items and marks both no more data and empty data on the adapter, then
        // refreshes the action button state.
        mJobBarcodeListAdapter.clear();
        mJobBarcodeListAdapter.setNoMoreData(true);
        mJobBarcodeListAdapter.setEmptyData(true);
        getPresenter().enableJobActionButtonIfLoadCompleted();
    }

    @Override
    public void setJobActionButtonEnableState(boolean enabled) {
        // The enabled state is computed here rather than taken from the argument: in a selection
        // mode it follows whether anything is selected, and in NONE mode the button is always
        // enabled.
        if (mSelectionMode != NONE_SELECT_MODE) {
            boolean shouldEnableButton = !mJobBarcodeListAdapter.isEmptySelectedItem();
            mBinding.jobListActionButton.setEnabled(shouldEnableButton);
        } else {
            mBinding.jobListActionButton.setEnabled(true);
        }
    }

    @Override
    public void onBarcodeListReceivedFailed(Throwable throwable) {
        // Puts the adapter into its loading-error state; onTryAgainButtonClick later resets that
        // state and reloads.
        mJobBarcodeListAdapter.setIsLoadingError(true);
        getPresenter().enableJobActionButtonIfLoadCompleted();
    }

    @Override
    public void onCloseScreenIfBarcodeEmpty() {
        getListener().onCloseAfterRemoveAllJobBarcode();
    }

    @Override
    public int[] getOrderStatuses() {
        return mOrderStatuses;
    }

    @Override
    public void onItemClick(View itemView, int position) {
    }

    @Override
    public void onLongItemClick(View itemView, int position) {
    }

    @Override
    public void onBarcodeItemClick(View itemView, int position) {
        // The JobDetail's hashCode is the selection key in both the adapter and the presenter, so
        // the two must keep using the same key. After the toggle the title and the action button
        // are refreshed from the new selection. The listener is notified of the click in every
        // mode, including NONE.
        JobDetail jobDetail = mJobBarcodeListAdapter.getItem(position);
        if (mSelectionMode != NONE_SELECT_MODE) {
            mJobBarcodeListAdapter.toggleSelection(position, jobDetail.hashCode());
            getPresenter().toggleJobSelection(jobDetail.hashCode());
            getPresenter().showTotalSelectedItemOrTitleInToolbar();
            mBinding.jobListActionButton.setEnabled(!mJobBarcodeListAdapter.isEmptySelectedItem());
        }
        getListener().onJobBarcodeItemClick(getTag(), position, jobDetail.getBarcode());
    }

    @Override
    public void onDetailBarcodeItemClick(View itemView, int position) {
        getListener().onJobBarcodeShowDetail(getTag(), position, mJobBarcodeListAdapter.getItem(position).getBarcode());
    }

    @Override
    public void onTryAgainButtonClick() {
        // The adapter state is reset before the reload so the error view is replaced while the
        // presenter loads again.
        mJobBarcodeListAdapter.resetState();
        getPresenter().loadBarcodeList();
    }

    @Override
    protected JobBarcodeListPresenter initPresenter() {
        // Builder.build has already forced this flag to false unless multi-select mode was chosen.
        boolean shouldSelectAllItemIfLoadedFirstTime = getArguments().getBoolean(KEY_SHOULD_SELECT_ALL_FIRST_TIME);
        return new JobBarcodeListPresenter(shouldSelectAllItemIfLoadedFirstTime);
    }

    @Override
    protected void onBeforePresenterRemoved(JobBarcodeListPresenter presenter) {
    }

    Listener getListener() {
        Listener listener;
        // A nested fragment reports to its parent fragment, otherwise to the activity. Whichever
        // host applies must implement Listener, or the cast throws a ClassCastException.
        if (getParentFragment() == null) {
            listener = (Listener) getActivity();
        } else {
            listener = (Listener) getParentFragment();
        }
        return listener;
    }

    /**
     * Each callback gets the fragment's tag, so a host that shows several instances can tell which
     * list raised the event.
     */
    public interface Listener {
        void onJobBarcodeListActionButtonClick(String fragmentTag, List<JobDetail> barcodeList);

        void onJobBarcodeItemClick(String fragmentTag, int position, String barcode);

        void onJobBarcodeShowDetail(String fragmentTag, int position, String barcode);

        void onCloseAfterRemoveAllJobBarcode();
    }

    /**
     * The SOURCE retention keeps this annotation only for compile-time checks of the mode
     * constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NONE_SELECT_MODE, SINGLE_SELECT_MODE, MULTI_SELECT_MODE})
    public @interface SelectionMode {
    }

    /**
     * Collects configuration with defaults: no selection, searchable, and no up or home button.
     * build then turns it into the fragment's arguments.
     */
    public static class Builder {
        private String title;
        private String actionButtonText;
        private int[] orderStatuses;
        @SelectionMode
        private int selectionMode = NONE_SELECT_MODE;
        private boolean shouldSelectAllFirstTime;
        private boolean shouldShowUpButton;
        /**
         * Stored under KEY_CUSTOMER_ID_FILTERED by build.
         */
        private int customerIdFiltered = -1;
        private boolean isSearchable = true;
        private boolean shouldShowHomeButton;

        public Builder() {
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder actionButtonText(String actionButtonText) {
            this.actionButtonText = actionButtonText;
            return this;
        }

        public Builder filterByOrderStatuses(int... orderStatuses) {
            this.orderStatuses = orderStatuses;
            return this;
        }

        public Builder selectionMode(@SelectionMode int selectionMode) {
            this.selectionMode = selectionMode;
            return this;
        }

        public Builder selectAllFirstTime(boolean shouldSelectAllFirstTime) {
            this.shouldSelectAllFirstTime = shouldSelectAllFirstTime;
            return this;
        }

        public Builder showUpButton(boolean shouldShowUpButton) {
            this.shouldShowUpButton = shouldShowUpButton;
            return this;
        }

        public Builder searchable(boolean isSearchable) {
            this.isSearchable = isSearchable;
            return this;
        }

        public Builder showHomeButton(boolean shouldShowHomeButton) {
            this.shouldShowHomeButton = shouldShowHomeButton;
            return this;
        }

        public JobBarcodeListFragment build() {
            // Selecting everything on first load only applies to multi-select mode
            if (this.shouldSelectAllFirstTime && this.selectionMode != MULTI_SELECT_MODE) {
                this.shouldSelectAllFirstTime = false;
            }
            // Every Builder field is written into the arguments, including null title or action
            // text, which initInstances reads back as "". For example, selectAllFirstTime(true)
            // combined with SINGLE_SELECT_MODE is stored as false by the check above.
            JobBarcodeListFragment jobBarcodeListFragment = new JobBarcodeListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(KEY_TITLE, this.title);
            bundle.putString(KEY_ACTION, this.actionButtonText);
            bundle.putIntArray(KEY_ORDER_STATUSES, this.orderStatuses);
            bundle.putInt(KEY_SELECTION_MODE, selectionMode);
            bundle.putInt(KEY_CUSTOMER_ID_FILTERED, customerIdFiltered);
            bundle.putBoolean(KEY_SHOULD_SELECT_ALL_FIRST_TIME, shouldSelectAllFirstTime);
            bundle.putBoolean(KEY_SHOULD_SHOW_UP_BUTTON, shouldShowUpButton);
            bundle.putBoolean(KEY_IS_SEARCHABLE, isSearchable);
            bundle.putBoolean(KEY_SHOULD_SHOW_HOME_BUTTON, shouldShowHomeButton);
            jobBarcodeListFragment.setArguments(bundle);
            return jobBarcodeListFragment;
        }
    }
}
