package th.co.veltetor.nmlprodelivery.ui.views;

import java.util.List;

import th.co.veltetor.nmlprodelivery.entities.RemarkCategory;

public interface SendJobConfirmationView extends MvpView {

  void onShowRemarkDialog(CharSequence title, List<RemarkCategory> remarkCategories);

  /**
   * Passes the chosen category together with the target order status.
   */
  void onReceivedSelectedRemark(RemarkCategory remarkCategory, int targetOrderStatus);

  CharSequence getSendJobRemarkTitle();

  CharSequence getCancelJobRemarkTitle();
}
