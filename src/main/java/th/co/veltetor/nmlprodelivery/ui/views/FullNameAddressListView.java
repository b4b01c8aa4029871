/*
 * Name-and-address list contract: getters supply order statuses and a query, and callbacks take
 * the strings, an empty result or a failure.
 */
package th.co.veltetor.nmlprodelivery.ui.views;

import java.util.List;

public interface FullNameAddressListView extends MvpView {

  int[] getOrderStatuses();

  CharSequence getFullNameAddressQuery();

  void onFullNameAddressListReceived(List<String> fullNameAddresses);

  void onFullNameAddressListEmpty();

  void onFullNameAddressListReceivedFailed(Throwable throwable);

  void onFinishIfNoFullNameAddressList();
}
