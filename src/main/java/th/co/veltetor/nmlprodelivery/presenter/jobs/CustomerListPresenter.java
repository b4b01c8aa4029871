/*
 * Loads customers through CustomerListModel, either all or those matching the view's trimmed
 * query, filtered by the view's order statuses, and caches the last result so a newly attached
 * view is filled without a new load. mIsLoading lets only one load run at a time and is cleared by
 * the observer on result or error. finishIfNoCustomer sets a flag so that an empty result also
 * asks the view to finish.
 */
package th.co.veltetor.nmlprodelivery.presenter.jobs;

import java.util.List;

import rx.Observer;

import th.co.veltetor.nmlprodelivery.entities.Customer;
import th.co.veltetor.nmlprodelivery.models.CustomerListModel;
import th.co.veltetor.nmlprodelivery.presenter.MvpPresenter;
import th.co.veltetor.nmlprodelivery.ui.views.CustomerListView;

public class CustomerListPresenter extends MvpPresenter<CustomerListModel, CustomerListView> {
  List<Customer> mCustomerList;
  boolean mIsLoading;
  boolean mShouldFinishSelfIfEmpty;

  @Override
  protected void updateView() {
    // A null cache means no result has arrived yet, so attaching starts a load; if an empty result
    // arrived while detached, the flag is still set and finishing is asked for here.
    if (mCustomerList == null) {
      loadCustomer();
    } else {
      if (mCustomerList.isEmpty()) {
        view().onCustomerListEmpty();
        if (mShouldFinishSelfIfEmpty) {
          view().onFinishIfNoCustomer();
        }
      } else {
        view().onCustomerListReceived(mCustomerList);
      }
    }
  }

  @Override protected CustomerListModel createModel() {
    return new CustomerListModel();
  }

  public void loadCustomer() {
    String customerQuery = view().getCustomerQuery().toString().trim();
    if (mIsLoading) {
      return;
    }

    mIsLoading = true;
    // A blank query loads the full list; "  " trims to empty and takes this branch.
    if (customerQuery.isEmpty()) {
      model().loadList(customerListObserver, view().getOrderStatuses());
    } else {
      model().searchList(customerListObserver, customerQuery, view().getOrderStatuses());
    }
  }

  public void finishIfNoCustomer() {
    // The flag is set even with no view attached, so updateView acts on it after a later attach.
    mShouldFinishSelfIfEmpty = true;
    if (isViewAttached()) {
      loadCustomer();
    }
  }

  private Observer<List<Customer>> customerListObserver = new Observer<List<Customer>>() {
    @Override public void onCompleted() {

    }

    @Override public void onError(Throwable e) {
      mIsLoading = false;
      if (!isViewAttached()) {
        return;
      }
      view().onCustomerListReceivedFailed(e);
    }

    @Override public void onNext(List<Customer> customerList) {
      mIsLoading = false;
      // Cached before the attach check so updateView can replay it; a null result is cached as
      // null, which makes the next updateView load again.
      mCustomerList = customerList;
      if (!isViewAttached()) {
        return;
      }

      if (customerList == null || customerList.isEmpty()) {
        view().onCustomerListEmpty();
        if (mShouldFinishSelfIfEmpty) {
          view().onFinishIfNoCustomer();
        }

        // Reset only after an empty result reaches an attached view; a non-empty result leaves the
        // flag set for later loads.
        mShouldFinishSelfIfEmpty = false;
      } else {
        view().onCustomerListReceived(customerList);
      }
    }
  };
}
