/*
 * Barcode search contract: supplies the typed query and receives the found barcode, a not-found
 * result or an error.
 */
package th.co.veltetor.nmlprodelivery.ui.views;

public interface TypeBarcodeView extends MvpView {

  String getBarcodeQuery();

  void onSearchedJobByBarcodeReceived(String barcode);

  void onSearchedJobByBarcodeNotFound();

  void onSearchedJobByBarcodeError(Throwable throwable);
}
