/*
 * Barcode job-list screen contract. The getter supplies order statuses, and callbacks take the job
 * list, an empty result or a failure. Further callbacks toggle the action container and the action
 * button, show totals, and drive selecting and deselecting all barcodes.
 */
package th.co.veltetor.nmlprodelivery.ui.views;

import java.util.List;

import th.co.veltetor.nmlprodelivery.datatypes.SparseBooleanArrayParcelable;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;

public interface JobBarcodeListView extends MvpView {

  void onBarcodeListReceived(List<JobDetail> jobs);

  void onBarcodeListEmpty();

  void onBarcodeListReceivedFailed(Throwable throwable);

  int[] getOrderStatuses();

  void onShowTotalBarcode(List<JobDetail> jobs);

  void setJobActionButtonEnableState(boolean isFlag);

  void onShowActionContainer();

  void onHideActionContainer();

  void onShowTotalSelectedItemMessage();

  /**
   * Selection state arrives here as an int array, while onReceiveSelectedBarcode takes a
   * SparseBooleanArrayParcelable.
   */
  void onSelectAllBarcode(int[] selectedState);

  void onDeselectAllBarcode();

  void onReceiveSelectedBarcode(SparseBooleanArrayParcelable selectedBarcodeList);

  void onCloseScreenIfBarcodeEmpty();
}
