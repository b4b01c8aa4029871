/*
 * Customer-list screen contract: getters supply order statuses and a query, and callbacks take the
 * customers, an empty result or a failure.
 */
package th.co.veltetor.nmlprodelivery.ui.views;

import java.util.List;

import th.co.veltetor.nmlprodelivery.entities.Customer;

public interface CustomerListView extends MvpView {

  void onCustomerListReceived(List<Customer> customers);

  void onCustomerListEmpty();

  void onCustomerListReceivedFailed(Throwable throwable);

  int[] getOrderStatuses();

  CharSequence getCustomerQuery();

  void onFinishIfNoCustomer();
}
