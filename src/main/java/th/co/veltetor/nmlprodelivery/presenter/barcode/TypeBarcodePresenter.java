/*
 * Runs an exact job lookup by barcode and order statuses through JobListModel, one search at a
 * time, and reports to the view whether a job was found, not found or failed. mIsSearchingExact is
 * set when a search starts and cleared by the observer's onNext or onError, so a search that never
 * emits either blocks all later ones.
 */
package th.co.veltetor.nmlprodelivery.presenter.barcode;

import java.util.List;

import rx.Observer;

import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.models.JobListModel;
import th.co.veltetor.nmlprodelivery.presenter.MvpPresenter;
import th.co.veltetor.nmlprodelivery.ui.views.TypeBarcodeView;

public class TypeBarcodePresenter extends MvpPresenter<JobListModel, TypeBarcodeView> {
  boolean mIsSearchingExact;

  @Override
  protected void updateView() {

  }

  @Override
  protected JobListModel createModel() {
    return new JobListModel();
  }

  public void searchExactJobFilterByOrderStatuses(String barcode, int[] orderStatuses) {
    // A call made while a search is running is dropped, not queued.
    if (mIsSearchingExact) {
      return;
    }

    mIsSearchingExact = true;
    model().loadJobByBarcode(orderStatuses, jobFromBarcodeObserver, barcode);
  }

  private Observer<List<JobDetail>> jobFromBarcodeObserver = new Observer<List<JobDetail>>() {
    @Override public void onCompleted() {

    }

    @Override public void onError(Throwable e) {
      // The flag is cleared before the attach check so a later search can start even if no view
      // received this result.
      mIsSearchingExact = false;
      if (!isViewAttached()) {
        return;
      }
      view().onSearchedJobByBarcodeError(e);
    }

    @Override public void onNext(List<JobDetail> jobDetailList) {
      mIsSearchingExact = false;
      if (!isViewAttached()) {
        return;
      }

      if (jobDetailList.isEmpty()) {
        view().onSearchedJobByBarcodeNotFound();
      } else {
        // The barcode reported is read again from the view's query rather than taken from the
        // value that was searched.
        String barcode = view().getBarcodeQuery();
        view().onSearchedJobByBarcodeReceived(barcode);
      }
    }
  };
}
