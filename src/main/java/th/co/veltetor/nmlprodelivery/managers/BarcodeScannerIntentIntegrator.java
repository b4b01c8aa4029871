package th.co.veltetor.nmlprodelivery.managers;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * ZXing's IntentIntegrator for a support Fragment. initiateScan starts the barcode scanner app by
 * Intent, or shows a dialog offering to install one when no scanner app is there. The scan is
 * started from the fragment, so the fragment's onActivityResult receives it.
 */
public class BarcodeScannerIntentIntegrator {

    private final IntentIntegrator mIntentIntegrator;

    /**
     * The texts are for the install dialog: its title, message and the yes and no buttons. The
     * fragment must be attached, since its activity shows that dialog.
     */
    public BarcodeScannerIntentIntegrator(final Fragment fragment,
                                          String title,
                                          String message,
                                          String buttonYes,
                                          String buttonNo) {
        // IntentIntegrator only knows platform activities and fragments, so the start of the
        // scan is routed through the support fragment here.
        mIntentIntegrator = new IntentIntegrator(fragment.getActivity()) {
            @Override
            protected void startActivityForResult(Intent intent, int code) {
                fragment.startActivityForResult(intent, code);
            }
        };
        mIntentIntegrator.setTitle(title);
        mIntentIntegrator.setMessage(message);
        mIntentIntegrator.setButtonYes(buttonYes);
        mIntentIntegrator.setButtonNo(buttonNo);
    }

    /**
     * Returns the install dialog when no scanner app was found, or null when the scan started.
     */
    public AlertDialog initiateScan() {
        return mIntentIntegrator.initiateScan();
    }

    /**
     * Null when the request code is not the scanner's. A cancelled scan gives a result whose
     * contents are null.
     */
    public static BarcodeScannerIntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (intentResult == null) {
            return null;
        }
        return new BarcodeScannerIntentResult(intentResult);
    }
}
