/*
 * Route-line screen contract. It supplies a messaging token and the route-line ids to hide.
 * Callbacks take the route lines or an empty, load, internet, timeout or denied error, and show,
 * dismiss and report the outcome of the user route-line update.
 */
package th.co.veltetor.nmlprodelivery.ui.views;

import java.util.List;

import th.co.veltetor.nmlprodelivery.entities.RouteLine;

public interface RouteLineView extends MvpView {

  void onShowUpdatingUserRouteLineDialog();

  void onDismissUpdatingUserRouteLineDialog();

  void onRouteLineReceived(List<RouteLine> routeLines);

  void showErrorLoadingRouteLine();

  void showInternetError();

  void showErrorLoadTimeout();

  void showErrorUserRouteLineRequestDenied();

  void showEmptyRouteLine();

  void onUserRouteLineUpdated();

  void onUserRouteLineUpdatedFailed(Throwable throwable);

  String getMessagingToken();

  /**
   * Returns ids as an int array; the contract sets no rule for an empty or null result.
   */
  int[] getHideRouteLineIds();
}
