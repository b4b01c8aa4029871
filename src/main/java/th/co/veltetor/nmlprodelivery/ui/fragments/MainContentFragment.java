/*
 * Drives a home screen that shows job counts for four categories (open, received, sent, rejected)
 * and switches between three panels: a loading indicator, a message with a button, and the content
 * scroll view. The presenter calls back through the MainContentView methods to choose the panel.
 * Tapping a category goes to the presenter, which calls back the matching onOpen… method, and that
 * method hands the statuses to the hosting activity through Listener. While the fragment is
 * resumed, a local broadcast from UpdateJobForegroundService starts a reload. Every view callback
 * uses mBinding, which exists only between onCreateView and onDestroyView.
 */
package th.co.veltetor.nmlprodelivery.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.FragmentMainBinding;
import th.co.veltetor.nmlprodelivery.presenter.MainContentPresenter;
import th.co.veltetor.nmlprodelivery.services.UpdateJobForegroundService;
import th.co.veltetor.nmlprodelivery.ui.common.fragments.MvpFragment;
import th.co.veltetor.nmlprodelivery.ui.communicator.ToolbarCommunicator;
import th.co.veltetor.nmlprodelivery.ui.views.MainContentView;
import th.co.veltetor.nmlprodelivery.util.ToastUtil;

public class MainContentFragment extends MvpFragment<MainContentPresenter, MainContentView>
    implements MainContentView {

  private static final String TAG = MainContentFragment.class.getSimpleName();
  public static final String EXTRA_TOKEN = "key:tokenBroadcast";
  private FragmentMainBinding mBinding;
  /**
   * Receives broadcasts only while registered, which is between onResume and onPause, so refresh
   * events sent while the fragment is paused are not seen.
   */
  private BroadcastReceiver mRefreshJobReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      getPresenter().loadAllJobs(false);
    }
  };

  public MainContentFragment() {
    // Required empty public constructor
  }

  /**
   * The hosting activity must implement this interface, because the onOpen… callbacks cast
   * getActivity() to it without a check and would throw ClassCastException otherwise.
   */
  public interface Listener {
    void onNavigateToOpenJobDescriptionScreen(int[] orderStatuses);

    void onNavigateToReceivedJobDescriptionScreen(int[] orderStatuses);

    void onNavigateToSentJobDescriptionScreen(int[] orderStatuses);

    void onNavigateToRejectedJobDescriptionScreen(int[] orderStatuses);
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment.
   *
   * @return A new instance of fragment MainContentFragment.
   */
  public static MainContentFragment newInstance() {
    MainContentFragment fragment = new MainContentFragment();
    // The Bundle is empty, but attaching it means getArguments() returns non-null for fragments
    // made here.
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected MainContentPresenter initPresenter() {
    return new MainContentPresenter();
  }

  @Override protected void onBeforePresenterRemoved(MainContentPresenter presenter) {

  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The menu is inflated into the toolbar through the communicator, and its clicks come back
    // into onOptionsItemSelected.
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
    initInstances(savedInstanceState);
    return mBinding.getRoot();
  }

  private void initInstances(Bundle savedInstanceState) {
    ToolbarCommunicator toolbarCommunicator = getToolbarCommunicator();
    toolbarCommunicator.setTitle(getString(R.string.main_title_home));
    toolbarCommunicator.setIcon(-1);
    toolbarCommunicator.inflateMenu(R.menu.menu_main);
    // The toolbar's item clicks go to the same onOptionsItemSelected that handles the options
    // menu, so the refresh action is handled in one place.
    toolbarCommunicator.setOnMenuItemClickListener(this::onOptionsItemSelected);

    setJobClickListeners();
    setLoadingProgressBar();
    setFailedMessageButton();
  }

  private void setJobClickListeners() {
    mBinding.openJobDescription.setOnClickListener(v -> getPresenter().openOpenJobDescriptionScreen());
    mBinding.receivedJobDescription.setOnClickListener(v -> getPresenter().openReceivedJobDescriptionScreen());
    mBinding.sentJobDescription.setOnClickListener(v -> getPresenter().openSentJobDescriptionScreen());
    mBinding.rejectedJobDescription.setOnClickListener(v -> getPresenter().openRejectedJobDescriptionScreen());
  }

  private void setLoadingProgressBar() {
    mBinding.mainCircleProgressBarText.setMessage(getString(R.string.main_loading_all_jobs));
  }

  /**
   * The message view is shared by the generic error, the internet error and the empty-job message.
   * This method restores the generic text, which is why onShowLoadAllJobsFailed calls it before
   * showing the panel. Retry uses the if-not-loading load, so repeated taps do not start
   * overlapping loads from this button.
   */
  private void setFailedMessageButton() {
    setMessageButtonMessage(getString(R.string.main_error_cannot_load_all_jobs));
    mBinding.mainMessageButton.setButtonText(getString(R.string.main_retry));
    mBinding.mainMessageButton.setOnButtonClickListener(v -> getPresenter().loadAllJobsIfNotLoading());
  }

  private void setMessageButtonMessage(String message) {
    mBinding.mainMessageButton.setMessageText(message);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.refreshJobListAction:
        // The menu refresh forces a load, while the retry button uses the if-not-loading variant.
        // Failures of a forced load are reported only by toast, and the current screen stays as it
        // is, unless nothing was loaded yet: then the failure shows as the load error.
        getPresenter().forceLoadAllJobs();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onResume() {
    super.onResume();
    // The filter matches only the refresh action that the foreground service broadcasts, and
    // LocalBroadcastManager delivers only within this app's process.
    LocalBroadcastManager.getInstance(getContext())
        .registerReceiver(mRefreshJobReceiver, new IntentFilter(UpdateJobForegroundService.REFRESH_JOB_RECEIVER));
  }

  @Override public void onPause() {
    super.onPause();
    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mRefreshJobReceiver);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Releases the inflated view hierarchy. View callbacks arriving after this point have no
    // binding to use.
    mBinding = null;
  }

  @Override public void onOpenOpenJobListScreen(int[] orderStatuses) {
    Listener listener = (Listener) getActivity();
    listener.onNavigateToOpenJobDescriptionScreen(orderStatuses);
  }

  @Override public void onOpenReceivedJobListScreen(int[] orderStatuses) {
    Listener listener = (Listener) getActivity();
    listener.onNavigateToReceivedJobDescriptionScreen(orderStatuses);
  }

  @Override public void onOpenSentJobListScreen(int[] orderStatuses) {
    Listener listener = (Listener) getActivity();
    listener.onNavigateToSentJobDescriptionScreen(orderStatuses);
  }

  @Override public void onOpenRejectedJobListScreen(int[] orderStatuses) {
    Listener listener = (Listener) getActivity();
    listener.onNavigateToRejectedJobDescriptionScreen(orderStatuses);
  }

  /**
   * The loading, failed, empty and content methods each make exactly one of the three panels
   * visible and hide the other two.
   */
  @Override public void onShowLoadingAllJobs() {
    mBinding.contentNestedScrollView.setVisibility(View.GONE);
    mBinding.mainMessageButton.setVisibility(View.GONE);
    mBinding.mainCircleProgressBarText.setVisibility(View.VISIBLE);
  }

  @Override public void onShowLoadAllJobsFailed(Throwable error) {
    setFailedMessageButton();
    mBinding.contentNestedScrollView.setVisibility(View.GONE);
    mBinding.mainCircleProgressBarText.setVisibility(View.GONE);
    mBinding.mainMessageButton.setVisibility(View.VISIBLE);
  }

  @Override public void onShowLoadAllJobsInternetError(Throwable error) {
    // Order matters: the failed handler first resets the generic error text, and only then is it
    // replaced with the internet text. If the calls were swapped, the generic text would overwrite
    // the internet message.
    onShowLoadAllJobsFailed(error);
    setMessageButtonMessage(getString(R.string.main_error_cannot_load_all_jobs_due_to_internet));
  }

  /**
   * Forced-load failures only show a toast. The panel visibility stays as it was.
   */
  @Override public void onShowMessageForceLoadAllJobsFailed(Throwable error) {
    ToastUtil.showLongToast(getContext(), getString(R.string.main_error_while_refreshing_job));
  }

  @Override public void onShowMessageForceLoadAllJobsInternetError(Throwable error) {
    ToastUtil.showLongToast(getContext(), getString(R.string.main_internet_error_refresh_job));
  }

  @Override public void onShowEmptyJob(Date from, Date to) {
    // The output has a two-digit day, a two-digit month and a four-digit year. The fixed Locale.US
    // makes the text independent of the device locale. Both dates fill the two placeholders of the
    // empty-job string in from-then-to order.
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    setMessageButtonMessage(getString(R.string.main_empty_job_between_n_to_n,
        dateFormat.format(from), dateFormat.format(to)));
    mBinding.contentNestedScrollView.setVisibility(View.GONE);
    mBinding.mainCircleProgressBarText.setVisibility(View.GONE);
    mBinding.mainMessageButton.setVisibility(View.VISIBLE);
  }

  @Override public void onShowJobsContent() {
    mBinding.mainCircleProgressBarText.setVisibility(View.GONE);
    mBinding.mainMessageButton.setVisibility(View.GONE);
    mBinding.contentNestedScrollView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onReceivedEachJobAmount(int openJobAmount, int receivedJobAmount, int sentJobAmount,
      int rejectedJobAmount) {
    // Each count is pushed into its category tile. Visibility is not changed here, so the content
    // panel appears only when onShowJobsContent is called.
    mBinding.openJobDescription.setQuantity(openJobAmount);
    mBinding.receivedJobDescription.setQuantity(receivedJobAmount);
    mBinding.sentJobDescription.setQuantity(sentJobAmount);
    mBinding.rejectedJobDescription.setQuantity(rejectedJobAmount);
  }

  /**
   * Lets the host stop an in-progress load; the call is passed straight to the presenter.
   */
  public void cancelLoadAllJobsIfLoading() {
    getPresenter().cancelLoadAllJobsIfLoading();
  }
}
