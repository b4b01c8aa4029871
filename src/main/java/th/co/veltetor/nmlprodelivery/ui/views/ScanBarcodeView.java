/*
 * Adds a scanner-launch callback to the TypeBarcodeView search contract it extends.
 */
package th.co.veltetor.nmlprodelivery.ui.views;

public interface ScanBarcodeView extends TypeBarcodeView {

  void onLaunchBarcodeScanner();
}
