/*
 * Loads the list of full name and address strings through FullNameAddressModel, all of them or
 * those matching the view's trimmed query, limited by the view's order statuses, and caches the
 * last result so a reattached view is filled without a new load. mIsLoading lets only one load run
 * at a time and is cleared by the observer on result or error. finishIfNoFullNameAddress sets a
 * flag so that an empty result also asks the view to finish.
 */
package th.co.veltetor.nmlprodelivery.presenter.jobs;

import java.util.List;

import rx.Observer;

import th.co.veltetor.nmlprodelivery.models.FullNameAddressModel;
import th.co.veltetor.nmlprodelivery.presenter.MvpPresenter;
import th.co.veltetor.nmlprodelivery.ui.views.FullNameAddressListView;

public class FullNameAddressListPresenter
    extends MvpPresenter<FullNameAddressModel, FullNameAddressListView> {
  List<String> mFullNameAddressList;
  boolean mIsLoading;
  boolean mShouldFinishSelfIfEmpty;

  @Override
  protected void updateView() {
    // A null cache means no result has arrived yet, so attaching starts a load; an empty cache
    // replays the empty state and, if the flag is still set because the result came while
    // detached, asks the view to finish.
    if (mFullNameAddressList == null) {
      loadFullNameAddress();
    } else {
      if (mFullNameAddressList.isEmpty()) {
        view().onFullNameAddressListEmpty();
        if (mShouldFinishSelfIfEmpty) {
          view().onFinishIfNoFullNameAddressList();
        }
      } else {
        view().onFullNameAddressListReceived(mFullNameAddressList);
      }
    }
  }

  @Override protected FullNameAddressModel createModel() {
    return new FullNameAddressModel();
  }

  public void loadFullNameAddress() {
    String FullNameAddressQuery = view().getFullNameAddressQuery().toString().trim();
    // The query is read from the view before this check, so a dropped call still reads it.
    if (mIsLoading) {
      return;
    }

    mIsLoading = true;
    // A blank query loads the full list; "  " trims to empty and takes this branch.
    if (FullNameAddressQuery.isEmpty()) {
      model().loadList(fullNameAddressListObserver, view().getOrderStatuses());
    } else {
      model().searchList(fullNameAddressListObserver, FullNameAddressQuery, view().getOrderStatuses());
    }
  }

  public void finishIfNoFullNameAddress() {
    // The flag is set even with no view attached, so updateView can act on it after a later
    // attach.
    mShouldFinishSelfIfEmpty = true;
    if (isViewAttached()) {
      loadFullNameAddress();
    }
  }

  private Observer<List<String>> fullNameAddressListObserver = new Observer<List<String>>() {
    @Override public void onCompleted() {

    }

    @Override public void onError(Throwable e) {
      mIsLoading = false;
      if (!isViewAttached()) {
        return;
      }
      view().onFullNameAddressListReceivedFailed(e);
    }

    @Override public void onNext(List<String> fullNameAddressList) {
      mIsLoading = false;
      // Cached before the attach check so updateView can replay it; a null result is cached as
      // null, which makes the next updateView load again.
      mFullNameAddressList = fullNameAddressList;
      if (!isViewAttached()) {
        return;
      }

      if (fullNameAddressList == null || fullNameAddressList.isEmpty()) {
        view().onFullNameAddressListEmpty();
        if (mShouldFinishSelfIfEmpty) {
          view().onFinishIfNoFullNameAddressList();
        }

        // Reset only after an empty result reaches an attached view; a non-empty result leaves the
        // flag set for later loads.
        mShouldFinishSelfIfEmpty = false;
      } else {
        view().onFullNameAddressListReceived(fullNameAddressList);
      }
    }
  };
}
