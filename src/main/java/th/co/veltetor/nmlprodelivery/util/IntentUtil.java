/*
 * Builds a camera Intent that saves the captured photo to a given Uri.
 */
package th.co.veltetor.nmlprodelivery.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class IntentUtil {

    public static Intent getCapturePhotoIntent(Context context, Uri outputUri) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Returns null when no installed activity handles image capture, so callers must check
        // before starting it.
        if (cameraIntent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        return cameraIntent;
    }

}
