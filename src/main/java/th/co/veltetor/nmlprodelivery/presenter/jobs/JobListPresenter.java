/*
 * Drives the job list screen. loadJobList picks one model query from the view's filters.
 * jobListObserver stores the result as the searched list, merges it into an accumulated unfiltered
 * list and pushes it to the view. Selections are kept in a sparse boolean map keyed by job id.
 * mIsLoading blocks overlapping loads and also gates the action button; it is cleared by the
 * observer and by the send-to-view methods.
 */
package th.co.veltetor.nmlprodelivery.presenter.jobs;

import java.util.List;

import rx.Observer;

import th.co.veltetor.nmlprodelivery.datatypes.SparseBooleanArrayParcelable;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.models.JobListModel;
import th.co.veltetor.nmlprodelivery.presenter.MvpPresenter;
import th.co.veltetor.nmlprodelivery.ui.views.JobListView;

public class JobListPresenter extends MvpPresenter<JobListModel, JobListView> {

    private boolean mShouldSelectAllItemIfLoadedFirstTime;
    /**
     * Null until the first onNext, so getAllJobKeys and removeJobList need a finished load.
     */
    List<JobDetail> mSearchedJobList;
    boolean mIsLoading;
    /**
     * Passed to every one of the four model queries as an extra filter.
     */
    private String mSearchQuery = "";
    private boolean mShouldLoadWhenQueryEmptyAfterFirstTime;
    private SparseBooleanArrayParcelable mSelectedJobItems = new SparseBooleanArrayParcelable();
    private List<JobDetail> mJobList;
    private boolean mIsLoadedFirstTime = true;

    private Observer<List<JobDetail>> jobListObserver = new Observer<List<JobDetail>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mIsLoading = false;
            if (!isViewAttached()) {
                return;
            }
            view().onJobListReceivedFailed(e);
        }

        @Override
        public void onNext(List<JobDetail> jobDetailList) {
            // Cleared before the attachment check, so the next loadJobList is not blocked even if
            // the result arrived while detached.
            mIsLoading = false;
            mSearchedJobList = jobDetailList;
            addUnFilteredJob(jobDetailList);


            if (!isViewAttached()) {
                return;
            }

            if (jobDetailList.isEmpty()) {
                sendEmptyJobListToView();
            } else {
                sendJobListToView();
            }
        }
    };

    public JobListPresenter(boolean shouldSelectAllItemIfLoadedFirstTime) {
        mShouldSelectAllItemIfLoadedFirstTime = shouldSelectAllItemIfLoadedFirstTime;
    }

    /**
     * Restores the selection, then loads. The button check after the load sees mIsLoading and
     * keeps the button disabled while it is true.
     */
    @Override
    protected void updateView() {
        view().onReceiveSelectedJob(mSelectedJobItems);
        loadJobList();
        enableJobActionButtonIfLoadCompleted();
    }

    @Override
    protected JobListModel createModel() {
        return new JobListModel();
    }

    /**
     * The filters are read before the loading guard, so a view must be attached. Priority runs:
     * customer id above 0, then a non-empty barcode array, then non-empty name/address text, then
     * statuses only. Example: customer id 0, barcodes ["X"], name "abc" gives a barcode load.
     */
    public void loadJobList() {
        int customerId = view().getCustomerId();
        int[] currentOrderStatusGroup = view().getCurrentOrderStatuses();
        String nameAddressFilter = view().getNameAddressFilter();
        String[] barcodeFilter = view().getBarcodeFilter();

        // A call made while the flag is set returns here. The flag is cleared by the observer, and
        // also by sendJobListToView during the cache replay.
        if (mIsLoading) {
            return;
        }
        mIsLoading = true;

        if (customerId > 0) {
            attemptToLoadByCustomerId(currentOrderStatusGroup, customerId);

        } else if (barcodeFilter != null && barcodeFilter.length > 0) {
            attemptToLoadByBarcode(currentOrderStatusGroup, barcodeFilter);

        } else if (nameAddressFilter != null && !nameAddressFilter.isEmpty()) {
            attemptToLoadByNameAddress(currentOrderStatusGroup, nameAddressFilter);

        } else {
            attemptToLoad(currentOrderStatusGroup);
        }
    }

    /**
     * An empty argument returns at once. Otherwise mSearchedJobList is dereferenced, so a load
     * must have finished.
     */
    public void removeJobList(List<JobDetail> jobListToBeRemoved) {
        if (jobListToBeRemoved.isEmpty()) {
            return;
        }

        mSearchedJobList.removeAll(jobListToBeRemoved);
        view().onShowTotalJob(mSearchedJobList);
    }


    /**
     * The action button is disabled while loading or when there is no result.
     */
    public void enableJobActionButtonIfLoadCompleted() {
        if (!isViewAttached()) {
            return;
        }

        // Example: not loading with 2 results gives true. Loading, or a null or empty result,
        // gives false.
        boolean shouldEnable = !mIsLoading && mSearchedJobList != null && !mSearchedJobList.isEmpty();
        view().setJobActionButtonEnableState(shouldEnable);
    }

    /**
     * The query is stored even when detached. The first attached call only sets the flag; later
     * calls also reload.
     */
    public void searchJob(String text) {
        mSearchQuery = text;

        if (!isViewAttached()) {
            return;
        }
        if (mShouldLoadWhenQueryEmptyAfterFirstTime) {
            loadJobList();
        }
        mShouldLoadWhenQueryEmptyAfterFirstTime = true;
    }

    /**
     * Each attemptToLoad variant replays the cache first. A non-empty cache goes through
     * sendJobListToView, which sets mIsLoading to false before the model query is sent.
     */
    public void attemptToLoad(int[] orderStatuses) {
        sendJobListResultToViewIfPresented();
        model().loadJobListByStatuses(jobListObserver, orderStatuses, mSearchQuery);
    }

    public void attemptToLoadByCustomerId(int[] orderStatuses, int customerId) {
        sendJobListResultToViewIfPresented();
        model().loadJobListByCustomerId(jobListObserver, orderStatuses, customerId, mSearchQuery);
    }

    public void attemptToLoadByNameAddress(int[] orderStatuses, String nameAddressQuery) {
        sendJobListResultToViewIfPresented();
        model().loadJobListByNameAddress(jobListObserver, orderStatuses, nameAddressQuery, mSearchQuery);
    }

    /**
     * The barcode values are passed last, as the model's trailing arguments.
     */
    public void attemptToLoadByBarcode(int[] orderStatuses, String... barcode) {
        sendJobListResultToViewIfPresented();
        model().loadJobListByBarcodeList(jobListObserver, orderStatuses, mSearchQuery, barcode);
    }

    /**
     * A null cache (nothing loaded yet) sends nothing. An empty cache shows the empty message only
     * when not loading, which is never the case when reached from loadJobList.
     */
    private void sendJobListResultToViewIfPresented() {
        // sending the cached job detail to the UI
        if (mSearchedJobList != null && !mSearchedJobList.isEmpty()) {
            sendJobListToView();

            // show the empty message once loading has finished
        } else if (mSearchedJobList != null && mSearchedJobList.isEmpty() && !mIsLoading) {
            view().onJobListEmpty();
        }
    }


    public void showTotalSelectedItemOrTitleInToolbar() {
        if (!isViewAttached()) {
            return;
        }

        view().onShowTotalSelectedItemMessage();
    }

    /**
     * Shows the empty message and hides the action container. When the searched list is empty, as
     * it is when onNext received an empty list, the container is shown again.
     */
    void sendEmptyJobListToView() {
        mIsLoading = false;

        view().onJobListEmpty();
        view().onHideActionContainer();


        if (mSearchedJobList.isEmpty()) {
            view().onShowActionContainer();
        }


    }

    /**
     * The first-time select-all runs before the counts and list are sent. Unlike the barcode
     * presenter, stale selections are not pruned here.
     */
    void sendJobListToView() {
        mIsLoading = false;
        selectAllJobIfLoadedFirstTime();

        view().onShowTotalJob(mSearchedJobList);
        view().onJobListReceived(mSearchedJobList);
        view().onShowActionContainer();
    }

    /**
     * Any stored key counts as selected, whatever its value.
     */
    public boolean isJobSelected(int id) {
        return mSelectedJobItems.indexOfKey(id) >= 0;
    }

    public void toggleJobSelection(int id) {
        if (isJobSelected(id)) {
            mSelectedJobItems.put(id, true);
        } else {
            mSelectedJobItems.remove(id);
        }
    }

    /**
     * The map is cleared even when detached, so updateView restores an empty selection.
     */
    public void deselectAllJob() {
        if (isViewAttached()) {
            view().onDeselectAllJob();
            view().onShowTotalSelectedItemMessage();
            enableJobActionButtonIfLoadCompleted();
        }

        mSelectedJobItems.clear();
    }

    private void selectAllJobInternal() {
        int[] allJobKeys = getAllJobKeys();
        for (int key : allJobKeys) {
            mSelectedJobItems.put(key, true);
        }
    }

    /**
     * Keys come from the current searched list, so a load must have finished. The map is filled
     * even when detached.
     */
    public void selectAllJob() {
        if (isViewAttached()) {
            view().onSelectAllJob(getAllJobKeys());
            view().onShowTotalSelectedItemMessage();
            enableJobActionButtonIfLoadCompleted();
        }

        selectAllJobInternal();
    }

    /**
     * Both flags are cleared on the first pass, so select-all on load happens at most once. This
     * needs an attached view.
     */
    public void selectAllJobIfLoadedFirstTime() {
        if (mIsLoadedFirstTime && mShouldSelectAllItemIfLoadedFirstTime) {
            mIsLoadedFirstTime = false;
            mShouldSelectAllItemIfLoadedFirstTime = false;

            selectAllJobInternal();
            view().onSelectAllJob(getAllJobKeys());
            view().onShowTotalSelectedItemMessage();
        }
    }

    /**
     * Keys are job ids, the same ids used by isJobSelected. Example: jobs with ids 7 and 9 give
     * [7,9].
     */
    public int[] getAllJobKeys() {
        int[] keys = new int[mSearchedJobList.size()];
        for (int i = 0; i < mSearchedJobList.size(); i++) {
            keys[i] = mSearchedJobList.get(i).getId();
        }
        return keys;
    }

    /**
     * A null list does nothing; an empty list asks the view to close. There is no attachment
     * check.
     */
    public void closeIfJobEmptyAfterRemove() {
        if (mSearchedJobList == null) {
            return;
        }
        if (mSearchedJobList.isEmpty()) {
            view().onCloseScreenIfJobEmpty();
        }
    }

    // Adds new jobs and replaces known ones whose update-failed state changed.
    void addUnFilteredJob(List<JobDetail> jobDetailList) {
        if (mJobList == null) {
            mJobList = jobDetailList;
        } else {
            for (int i = 0, size = jobDetailList.size(); i < size; i++) {
                JobDetail jobDetail = jobDetailList.get(i);
                // indexOf matches by equals. Example: held [A(ok),B(ok)], received [B(failed),C]
                // gives [A,B(failed),C], with B replaced at the same index.
                int index = mJobList.indexOf(jobDetail);
                if (index >= 0
                        && (mJobList.get(index).isUpdatedFailed() == jobDetail.isUpdatedFailed())) {
                    continue;
                }
                if (index >= 0) {
                    mJobList.remove(index);
                    mJobList.add(index, jobDetail);
                } else {
                    mJobList.add(jobDetail);
                }
            }
        }
    }

    public void setSearchQuery(String searchQuery) {
        this.mSearchQuery = searchQuery;
    }

    public String getSearchQuery() {
        return mSearchQuery;
    }

    /**
     * Returns null before the first result arrives.
     */
    public List<JobDetail> getUnFilteredJobLists() {
        return mJobList;
    }
}
