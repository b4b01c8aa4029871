/*
 * Drives a barcode picking screen. loadBarcodeList asks the model for jobs that match the view's
 * order statuses and the current search text. jobListObserver stores each result as the searched
 * list, merges it into an accumulated unfiltered list and pushes it to the view. Selections live
 * in a sparse boolean map keyed by each JobDetail's hashCode, and each delivery drops keys that no
 * longer match an item before an optional first-time select-all. mIsLoading is raised when a load
 * starts and cleared by the observer, and together with the searched list it gates the action
 * button.
 */
package th.co.veltetor.nmlprodelivery.presenter.jobs;

import java.util.List;

import rx.Observer;

import th.co.veltetor.nmlprodelivery.datatypes.SparseBooleanArrayParcelable;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.models.JobListModel;
import th.co.veltetor.nmlprodelivery.presenter.MvpPresenter;
import th.co.veltetor.nmlprodelivery.ui.views.JobBarcodeListView;

public class JobBarcodeListPresenter extends MvpPresenter<JobListModel, JobBarcodeListView> {

    /**
     * Set from the constructor and cleared together with mIsLoadedFirstTime on the first auto
     * select-all, so select-all on load happens at most once per presenter.
     */
    private boolean mShouldSelectAllItemIfLoadedFirstTime;
    /**
     * Latest result from the model. It is null until the first onNext, so getAllJobKeys and
     * removeJobList need a finished load.
     */
    List<JobDetail> mSearchedBarcodeList;
    boolean mIsLoading;
    private String mSearchQuery = "";
    /**
     * Stays false until the first searchBarcode call with a view attached, so that call only
     * records the query and does not load.
     */
    private boolean mShouldLoadWhenQueryEmptyAfterFirstTime;
    /**
     * Keys are JobDetail hashCodes, as produced by getAllJobKeys, and every value is put as true.
     */
    private SparseBooleanArrayParcelable mSelectedJobItems = new SparseBooleanArrayParcelable();
    /**
     * Collects every job seen across searches. The first list received is held by reference, so it
     * is the same object as mSearchedBarcodeList at that moment.
     */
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
            view().onBarcodeListReceivedFailed(e);
        }

        @Override
        public void onNext(List<JobDetail> jobList) {
            // The flag is cleared before the attachment check, so a result that arrives while
            // detached still lets the action button enable on the next updateView.
            mIsLoading = false;
            mSearchedBarcodeList = jobList;
            // State is updated even with no view attached, so the cached list can be replayed by
            // sendJobListResultToViewIfPresented on the next load.
            addUnFilteredJob(jobList);

            if (!isViewAttached()) {
                return;
            }

            if (jobList.isEmpty()) {
                sendEmptyJobListToView();
            } else {
                sendJobListToView();
            }


        }
    };

    public JobBarcodeListPresenter(boolean shouldSelectAllItemIfLoadedFirstTime) {
        mShouldSelectAllItemIfLoadedFirstTime = shouldSelectAllItemIfLoadedFirstTime;

    }

    /**
     * Restores the selection into the view and then reloads. The button check runs after the load
     * starts, so the button stays disabled while mIsLoading is true.
     */
    @Override
    protected void updateView() {
        view().onReceiveSelectedBarcode(mSelectedJobItems);
        loadBarcodeList();
        enableJobActionButtonIfLoadCompleted();

    }

    @Override
    protected JobListModel createModel() {
        return new JobListModel();
    }

    /**
     * There is no mIsLoading guard here, so each call sends a new request to the model.
     */
    public void loadBarcodeList() {
        mIsLoading = true;
        // With a non-empty cache, the replay goes through sendJobListToView, which sets mIsLoading
        // back to false before the model call. With an empty cache, the flag is already true, so
        // the empty message is not shown.
        sendJobListResultToViewIfPresented();

        // view() is called without an attachment check, so callers must have a view attached.
        int[] orderStatuses = view().getOrderStatuses();
        model().loadJobBarcodeListByStatuses(jobListObserver, orderStatuses, mSearchQuery);
    }


    /**
     * An empty argument returns at once. Otherwise mSearchedBarcodeList is dereferenced, so a load
     * must have finished first.
     */
    public void removeJobList(List<JobDetail> jobListToBeRemoved) {
        if (jobListToBeRemoved.isEmpty()) {
            return;
        }

        mSearchedBarcodeList.removeAll(jobListToBeRemoved);
        view().onShowTotalBarcode(mSearchedBarcodeList);
    }


    /**
     * The action button is disabled while loading or when there is no result.
     */
    public void enableJobActionButtonIfLoadCompleted() {
        if (!isViewAttached()) {
            return;
        }

        // Example: not loading with 3 results gives true. Loading, or a null or empty result,
        // gives false.
        boolean shouldEnable = !mIsLoading && mSearchedBarcodeList != null && !mSearchedBarcodeList.isEmpty();
        view().setJobActionButtonEnableState(shouldEnable);
    }

    /**
     * The query is stored even when detached. The first attached call only sets the flag; later
     * calls also reload. Example: "a" then "ab" loads once, with "ab".
     */
    public void searchBarcode(String text) {
        mSearchQuery = text;

        if (!isViewAttached()) {
            return;
        }
        if (mShouldLoadWhenQueryEmptyAfterFirstTime) {
            loadBarcodeList();
        }
        mShouldLoadWhenQueryEmptyAfterFirstTime = true;
    }

    /**
     * A null cache means nothing has loaded yet, and nothing is sent.
     */
    private void sendJobListResultToViewIfPresented() {
        // sending the cached job detail to the UI
        if (mSearchedBarcodeList != null && !mSearchedBarcodeList.isEmpty()) {
            sendJobListToView();

            // show the empty message once loading has finished
        } else if (mSearchedBarcodeList != null && mSearchedBarcodeList.isEmpty() && !mIsLoading) {
            view().onBarcodeListEmpty();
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

        view().onBarcodeListEmpty();
        view().onHideActionContainer();


        if (mSearchedBarcodeList.isEmpty()) {
            view().onShowActionContainer();
        }


    }

    /**
     * Stale selections are pruned and the first-time select-all is applied before the counts and
     * list go out, so the view gets a selection that matches the list.
     */
    void sendJobListToView() {
        mIsLoading = false;

        checkOldSelectedBarcode();

        selectAllJobIfLoadedFirstTime();

        // We need to show selected job after selec all thing
        view().onShowTotalSelectedItemMessage();

        view().onShowTotalBarcode(mSearchedBarcodeList);
        view().onBarcodeListReceived(mSearchedBarcodeList);
        view().onShowActionContainer();

    }


    // Drops selections whose barcode is no longer in the searched list.
    private void checkOldSelectedBarcode() {
        if (mSelectedJobItems == null || mSearchedBarcodeList == null) {
            return;
        }

        int size = mSelectedJobItems.size();
        int sizeItem;

        // Walks from the last index down, so removeAt(i) only shifts entries already checked. Each
        // key is compared with the hashCode of every item, so two jobs with equal hash codes keep
        // each other's selection alive.
        for (int i = size - 1; i >= 0; i--) {
            int selectedBarcodeHashcode = mSelectedJobItems.keyAt(i);
            boolean shouldRemoveSelectedBarcode = true;
            sizeItem = mSearchedBarcodeList.size();

            for (int j = 0; j < sizeItem; j++) {
                JobDetail jobDetail = mSearchedBarcodeList.get(j);
                if (selectedBarcodeHashcode == jobDetail.hashCode()) {
                    shouldRemoveSelectedBarcode = false;
                    break;
                }
            }

            if (shouldRemoveSelectedBarcode) {
                mSelectedJobItems.removeAt(i);
            }
        }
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
     * The map is cleared even with no view attached, so the stored selection stays empty for the
     * next updateView.
     */
    public void deselectAllJob() {
        if (isViewAttached()) {
            view().onDeselectAllBarcode();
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
            view().onSelectAllBarcode(getAllJobKeys());
            view().onShowTotalSelectedItemMessage();
            enableJobActionButtonIfLoadCompleted();
        }

        selectAllJobInternal();
    }

    /**
     * Both flags are cleared on the first pass, so later loads keep the user's own selection. This
     * needs an attached view, which the observer checks before calling sendJobListToView.
     */
    public void selectAllJobIfLoadedFirstTime() {
        if (mIsLoadedFirstTime && mShouldSelectAllItemIfLoadedFirstTime) {
            mIsLoadedFirstTime = false;
            mShouldSelectAllItemIfLoadedFirstTime = false;

            selectAllJobInternal();
            view().onSelectAllBarcode(getAllJobKeys());
            view().onShowTotalSelectedItemMessage();
        }
    }

    /**
     * Example: a list of two jobs gives their two hashCode values in list order. Equal values
     * collapse to one key once put into the map.
     */
    public int[] getAllJobKeys() {
        int[] keys = new int[mSearchedBarcodeList.size()];
        for (int i = 0; i < mSearchedBarcodeList.size(); i++) {
            keys[i] = mSearchedBarcodeList.get(i).hashCode();
        }
        return keys;
    }

    /**
     * A null list (never loaded) does nothing; an empty list asks the view to close. There is no
     * attachment check.
     */
    public void closeIfJobEmptyAfterRemove() {
        if (mSearchedBarcodeList == null) {
            return;
        }
        if (mSearchedBarcodeList.isEmpty()) {
            view().onCloseScreenIfBarcodeEmpty();
        }
    }

    /**
     * Merges by equals through contains: new items are appended and items already held are left as
     * they are. Example: held [A,B], received [B,C] gives [A,B,C].
     */
    void addUnFilteredJob(List<JobDetail> barcodeList) {
        if (mJobList == null) {
            mJobList = barcodeList;
        } else {
            for (int i = 0, size = barcodeList.size(); i < size; i++) {
                JobDetail jobDetail = barcodeList.get(i);
                if (!mJobList.contains(jobDetail)) {
                    mJobList.add(jobDetail);
                }
            }
        }
    }

    /**
     * Stores the query without loading; the next load uses it.
     */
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
