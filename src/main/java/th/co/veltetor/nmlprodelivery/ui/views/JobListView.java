/*
 * Job-list screen contract. Getters supply the current order statuses, a customer id, a barcode
 * filter and a name-address filter. Callbacks take the job list, a failure or an empty result, and
 * handle totals, the action container, selection and closing the screen.
 */
package th.co.veltetor.nmlprodelivery.ui.views;

import java.util.List;

import th.co.veltetor.nmlprodelivery.datatypes.SparseBooleanArrayParcelable;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;

public interface JobListView extends MvpView {

  void onJobListReceived(List<JobDetail> jobDetails);

  void onJobListReceivedFailed(Throwable throwable);

  void onJobListEmpty();

  int[] getCurrentOrderStatuses();

  int getCustomerId();

  /**
   * The barcode filter is an array of strings, while the name-address filter below is a single
   * String.
   */
  String[] getBarcodeFilter();

  String getNameAddressFilter();

  void onShowTotalJob(List<JobDetail> jobDetails);

  void onShowActionContainer();

  void onHideActionContainer();

  void onShowTotalSelectedItemMessage();

  void onSelectAllJob(int[] selectedState);

  void onDeselectAllJob();

  void onReceiveSelectedJob(SparseBooleanArrayParcelable selectedJobList);

  void onCloseScreenIfJobEmpty();

  void setJobActionButtonEnableState(boolean isFlag);
}
