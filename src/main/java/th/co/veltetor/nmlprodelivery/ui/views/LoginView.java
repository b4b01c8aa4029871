/*
 * Login screen contract. Getters supply the username, password, selected date keys and date
 * limits, and isInternetConnected reports connectivity. Callbacks cover success, an
 * already-logged-in user, error kinds such as internet, timeout, bad credentials and empty fields,
 * and the logging-in dialog.
 */
package th.co.veltetor.nmlprodelivery.ui.views;

import java.util.List;

import th.co.veltetor.nmlprodelivery.entities.User;

public interface LoginView extends MvpView {

  void onLoginSucceed(User user);

  void onShowLoginError(Throwable throwable);

  void onShowInternetError();

  void onShowInternetTimeout();

  void onShowIncorrectCredential();

  void onShowEmptyUsername();

  void onShowEmptyPassword();

  void onShowLoggingInDialog();

  void onDismissLoggingInDialog();

  void onAlreadyLoggedIn(User user);

  /**
   * Takes a list of display entries plus an index into it, the same shape as the before-date
   * variant.
   */
  void onJobAfterDateRangeReceived(List<CharSequence> dateRegionList, int selectedIndex);

  void onJobBeforeDateRangeReceived(List<CharSequence> dateRegionList, int selectedIndex);

  String getUsername();

  String getPassword();

  String getJobKeyAfterDateSelected();

  String getJobKeyBeforeDateSelected();

  int getJobAfterDateLimit();

  int getJobBeforeDateLimit();

  boolean isInternetConnected();
}
