/*
 * Main screen contract. It supplies an image directory and connectivity, and shows user info and
 * route-line changes. The logout flow includes a confirm dialog, loading, remaining-job notices,
 * success or failure, and errors from checking non-updated jobs.
 */
package th.co.veltetor.nmlprodelivery.ui.views;

import java.io.File;

import th.co.veltetor.nmlprodelivery.entities.User;

public interface MainView extends MvpView {

  File getImageFileDirectory();

  void onDismissLoading();

  void onShowUserInfo(User user);

  void onShowLogoutConfirmDialog();

  void onShowLoadingLogout();

  void onShowRemainingNonUpdatedJobs();

  void onShowRemainingJobsToLogout();

  void onLogoutSucceed();

  void onLogoutFailed(Throwable throwable);

  void onCheckRemainingNonUpdatedJobInternetError();

  void onShowErrorCheckRemainingNonUpdatedJobs(Throwable throwable);

  /**
   * Also declared on LoginView and UpdateJobStatusView, each with the same boolean signature.
   */
  boolean isInternetConnected();

  void onChangeRouteLine(User user);
}
