/*
 * Turns a barcode scanner result into the exact job search inherited from TypeBarcodePresenter,
 * while opening the scanner itself is left to the view. A null result, a result without contents
 * or a detached view ends the call quietly.
 */
package th.co.veltetor.nmlprodelivery.presenter.barcode;

import th.co.veltetor.nmlprodelivery.managers.BarcodeScannerIntentResult;
import th.co.veltetor.nmlprodelivery.ui.views.ScanBarcodeView;

public class ScanBarcodePresenter extends TypeBarcodePresenter {

  @Override
  protected void updateView() {
    super.updateView();
  }

  public void launchBarcodeScannerApplication() {
    //invoke via intent
    view().onLaunchBarcodeScanner();
  }

  public void handleScannedResult(BarcodeScannerIntentResult result,
      int...orderStatuses) {
    if (result == null) {
      return;
    }

    if (!isViewAttached()) {
      return;
    }

    if (result.getContents() != null) {
      String barcode = result.getContents();
      searchExactJobFilterByOrderStatuses(barcode, orderStatuses);
    }
  }

  @Override
  protected ScanBarcodeView view() {
    // The cast assumes the attached view implements ScanBarcodeView, which the scanner launch
    // needs.
    return (ScanBarcodeView) super.view();
  }
}
