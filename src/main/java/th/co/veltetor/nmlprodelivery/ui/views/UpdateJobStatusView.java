/*
 * Job-status update screen contract. Getters supply the selected jobs, the target status and
 * remark category, the remark, the check-in and check-out dates, the signing and photo files, the
 * order statuses and the complacency level. Connectivity and location checks come with a
 * location-disabled message. Callbacks control the progress dialog and report success or failure.
 */
package th.co.veltetor.nmlprodelivery.ui.views;

import java.io.File;
import java.util.List;

import th.co.veltetor.nmlprodelivery.entities.JobDetail;

public interface UpdateJobStatusView extends MvpView {

  void onDismissUpdatingProgressDialog();

  void onUpdateStatusSucceed(List<JobDetail> updatedJobList);

  /**
   * The failure callbacks pass the remaining jobs, while the success callback passes the updated
   * list.
   */
  void onUpdateStatusError(Throwable throwable, List<JobDetail> remainingJobList);

  void onUpdateStatusInternetError(List<JobDetail> remainingJobList);

  void onUpdateStatusInternetTimeout(List<JobDetail> remainingJobList);

  void onShowUpdatingProgressDialog();

  boolean isInternetConnected();

  File getSigningImageFile();

  List<File> getCapturedPhotoFileList();

  List<File> getCheckInCapturedPhotoFileList();

  List<File> getCheckOutCapturedPhotoFileList();

  int[] getOrderStatuses();

  boolean isLocationEnabled();

  void onShowLocationDisabledMessage();

  List<JobDetail> getSelectedJobList();

  int getTargetOrderStatus();

  String getCheckInDate();

  String getCheckOutDate();

  int getTargetRemarkCategoryId();

  String getRemark();

  void onResetUnusedFiles();

  int getSelectedComplacencyLevel();
}
