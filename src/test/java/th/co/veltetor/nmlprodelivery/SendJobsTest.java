/*
 * Takes received job JN-1006 (and JN-1007) through the send, remark and reject outcomes on the
 * update screen. It then lets the upload service run and inspects what reached the server: the
 * final status, the uploaded fields and the file parts. Most tests go through sendJob1006 from
 * UpdateJobHost, setting its deliveryPhoto and remark fields beforehand to vary the delivery step.
 * Other tests call the presenter, JobUpdateUtil and UriUtil directly. One checks that a remark
 * category chosen on the fragment survives the activity being recreated when signing asks for
 * landscape.
 */
package th.co.veltetor.nmlprodelivery;

import android.widget.EditText;
import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import th.co.veltetor.nmlprodelivery.entities.RemarkCategory;
import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.presenter.jobs.SendJobConfirmationPresenter;
import th.co.veltetor.nmlprodelivery.ui.views.SendJobConfirmationView;
import th.co.veltetor.nmlprodelivery.util.JobUpdateUtil;
import th.co.veltetor.nmlprodelivery.util.UriUtil;

import th.co.veltetor.nmlprodelivery.server.DeliveryServer;
import th.co.veltetor.nmlprodelivery.ui.fragments.UpdateJobStatusFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sending (18), remarking (99) or rejecting (19) a received job through every step, then the upload. */
public class SendJobsTest extends UpdateJobHost {

    /**
     * Starts every upload service the app requested and lets each run until it stops itself;
     * exactly one upload is expected, so none or a second one fails here.
     */
    private DeliveryServer.Upload upload() {
        runUploadServices(update);
        assertEquals(1, server.uploads().size());
        return server.uploads().get(0);
    }

    @Test
    public void sendingWithPhotosSignatureAndRatingLeavesTheJobSentWithItsFiles() {
        sendJob1006(R.id.sendConfirmButton, R.id.satisfyButton2, true);
        DeliveryServer.Upload upload = upload();
        assertEquals(18, server.jobStatus(1006));
        // The part names show what each step contributed: the signature brings licenseImage, the
        // delivery photo orderImage1, and the optional photos checkInImage and checkOutImage, in
        // that order.
        assertEquals("[licenseImage, orderImage1, checkInImage, checkOutImage]", upload.files.keySet().toString());
        for (File file : upload.files.values()) assertTrue(file.length() > 0);
        // satisfyButton2 arrives as rating 4; the reject test shows veryDissatisfiedButton2
        // arriving as 1.
        assertEquals("4", upload.fields.get("complacency_point"));
        assertEquals("Left at the front desk", upload.fields.get("remark"));
        // Once uploaded, the photo and signature folders in the app's files directory must both be
        // empty.
        assertEquals("photos and signature removed once sent", 0,
                new File(update.getFilesDir(), "Pictures/SendJobs").list().length + new File(update.getFilesDir(), "Pictures/JobSignatures").list().length);
    }

    @Test
    public void rejectingLeavesTheJobRejected() {
        sendJob1006(R.id.rejectConfirmButton, R.id.veryDissatisfiedButton2, true);
        DeliveryServer.Upload upload = upload();
        assertEquals(19, server.jobStatus(1006));
        assertEquals("1", upload.fields.get("complacency_point"));
        assertTrue(upload.files.containsKey("licenseImage"));
    }

    @Test
    public void remarkingNeedsNoSignatureWithAPhotoFromTheGallery() {
        // A remark skips signing and rating (rating 0), and here the delivery photo comes from the
        // gallery instead of the camera.
        deliveryPhoto = this::pickFromGallery;
        sendJob1006(R.id.remarkConfirmButton, 0, true);
        DeliveryServer.Upload upload = upload();
        assertEquals(99, server.jobStatus(1006));
        // Without a signature there is no licenseImage part.
        assertEquals("[orderImage1, checkInImage, checkOutImage]", upload.files.keySet().toString());
    }

    @Test
    public void aRemarkTypedThenDeletedIsNotSent() {
        // The remark is typed inside the delivery step, and sendJob1006 then overwrites it with
        // the empty remark, as a user deleting the text would.
        deliveryPhoto = () -> {
            takePhoto();
            ((EditText) update.findViewById(R.id.remarkTextView2)).setText("Ring twice");
        };
        remark = "";
        sendJob1006(R.id.sendConfirmButton, R.id.satisfyButton2, false);
        // The remark field is still sent, but as an empty string rather than the deleted text.
        assertEquals("", upload().fields.get("remark"));
    }

    @Test
    public void aChosenRemarkCategoryOutlivesTheTurnToSign() {
        openRoute(R.id.receivedJobDescription, WHOLE_LIST);
        select(R.id.jobListRecyclerView, "JN-1006");
        tap(R.id.jobListActionButton);
        tap(R.id.capturedPhotoActionButton);
        waitFor("send, remark or reject", () -> isShown(update, R.id.sendConfirmButton));
        RemarkCategory category = new RemarkCategory();
        // Category 3 is the id read back from the fragment at the end.
        category.setMstTypeId(3);
        // As the remark list reports the category the user picks.
        updateFragment().onReceivedRemarkCategory(category, 18, R.drawable.green_rounded_rectangle_background);
        // sign() follows the orientation the signing step requests, which can recreate the
        // activity and its fragment; the category id must survive that.
        sign();
        // updateFragment looks the fragment up again, so it reads the instance that exists after
        // any recreation.
        assertEquals(3, updateFragment().getTargetRemarkCategoryId());
    }

    @Test
    public void aPhotoTakenForAJobLeftBehindIsNotOfferedForTheNext() {
        openRoute(R.id.receivedJobDescription, WHOLE_LIST);
        select(R.id.jobListRecyclerView, "JN-1006");
        tap(R.id.jobListActionButton);
        takePhoto();
        // Going back leaves JN-1006 with a photo taken but never sent.
        update.onBackPressed();
        select(R.id.jobListRecyclerView, "JN-1006", "JN-1007");
        tap(R.id.jobListActionButton);
        // The photo screen for the new pair of jobs must start empty instead of offering the
        // earlier photo.
        assertEquals(0, photosShown());
    }

    private UpdateJobStatusFragment updateFragment() {
        // Goes through the update field, which followOrientation reassigns whenever the activity
        // is recreated.
        return (UpdateJobStatusFragment) update.getSupportFragmentManager().findFragmentById(R.id.changeJobStatusContentContainer);
    }

    @Test
    public void checkInAndCheckOutPhotosAreOptionalTheDeliveryPhotoIsNot() {
        openRoute(R.id.receivedJobDescription, WHOLE_LIST);
        select(R.id.jobListRecyclerView, "JN-1007");
        tap(R.id.jobListActionButton);
        // Moves on without taking a check-in photo.
        tap(R.id.capturedPhotoActionButton);
        tap(R.id.sendConfirmButton);
        sign();
        tap(R.id.normalButton2);
        waitFor("delivery photo screen", () -> isShown(update, R.id.remarkTextView2));
        // On the delivery photo step the next button stays disabled until a photo is taken.
        assertFalse(update.findViewById(R.id.capturedPhotoActionButton).isEnabled());
        takePhoto();
        // After one photo the counter shows 1 of a limit of 5.
        assertTrue("limit from the remote config defaults", containsText(update.getWindow().getDecorView(), "(1/5)"));
        // The first tap leaves the delivery step, and the second skips the check-out photo.
        tap(R.id.capturedPhotoActionButton);
        tap(R.id.capturedPhotoActionButton);
        confirmDialog();
        waitWithClock("back on the list", () -> isShown(update, R.id.jobListRecyclerView)
                && findRow(update.findViewById(R.id.jobListRecyclerView), "JN-1007") == null);
        DeliveryServer.Upload upload = upload();
        assertEquals(18, server.jobStatus(1007));
        // Neither optional photo was taken, so only the signature and the delivery photo are
        // uploaded.
        assertEquals("[licenseImage, orderImage1]", upload.files.keySet().toString());
    }

    /** A remark dialog as the update screen shows it: the title and categories it was given. */
    static class RemarkDialog implements SendJobConfirmationView {
        /**
         * Entries are appended in callback order, so one onShowRemarkDialog call yields a title
         * followed by a category count.
         */
        final List<Object> shown = new ArrayList<>();
        public void onShowRemarkDialog(CharSequence title, List<RemarkCategory> categories) { shown.add(title); shown.add(categories.size()); }
        public void onReceivedSelectedRemark(RemarkCategory remarkCategory, int status) { shown.add(remarkCategory); }
        public CharSequence getSendJobRemarkTitle() { return "Send remark"; }
        public CharSequence getCancelJobRemarkTitle() { return "Reject remark"; }
    }

    @Test
    public void theRemarkCategoriesAreOfferedAndTheChosenOneSent() throws IOException {
        logInToBkkNorth();
        SendJobConfirmationPresenter presenter = new SendJobConfirmationPresenter();
        RemarkDialog dialog = new RemarkDialog();
        presenter.attachView(dialog);
        // Status 19 is the reject outcome, so the presenter uses the view's reject title; the
        // logged-in route line offers four categories.
        presenter.showRemarkDialogByTargetOrderStatus(19);
        // The categories arrive asynchronously, so the test waits for the first callback.
        waitFor("remark dialog", () -> !dialog.shown.isEmpty());
        assertEquals(Arrays.asList("Reject remark", 4), dialog.shown);

        // The data map is built from a real signature file, so a small PNG is written to a
        // temporary file.
        File signature = File.createTempFile("signature", ".png");
        try (OutputStream out = new FileOutputStream(signature)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The second argument is the category id, and it comes back as the map's cat_id string.
        assertEquals("62", JobUpdateUtil.getSendJobDataStringMap(19, 62, 1, new User(), 13.8, 100.55, "1006", signature, "",
                "", "", new ArrayList<>(), new ArrayList<>(), new ArrayList<>()).get("cat_id"));
    }

    @Test
    public void aPickedFileOrDownloadGivesItsPathOrNoneWithoutFailing() {
        Application app = RuntimeEnvironment.getApplication();
        // A file URI yields its path directly.
        assertEquals("/sdcard/Pictures/IMG_0001.jpg", UriUtil.getFilePath(app, Uri.parse("file:///sdcard/Pictures/IMG_0001.jpg")));
        // The phone's Downloads app serves its files as documents with ids such as "msf:42" (its
        // provider played by the gallery's, which knows no _data column either).
        ProviderInfo downloads = new ProviderInfo();
        downloads.packageName = app.getPackageName();
        downloads.name = GalleryProvider.class.getName();
        downloads.authority = "com.android.providers.downloads.documents";
        // Registering the provider with the documents-provider intent filter makes
        // DocumentsContract treat URIs of this authority as document URIs.
        shadowOf(app.getPackageManager()).addOrUpdateProvider(downloads);
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(new ComponentName(downloads.packageName, downloads.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        // An id like "msf:42" on a provider without a _data column gives the empty string rather
        // than an exception.
        assertEquals("", UriUtil.getFilePath(app, DocumentsContract.buildDocumentUri(downloads.authority, "msf:42")));
    }

    @Test
    public void aSecondJobSentFromTheSameScreenCarriesOnlyItsOwnFiles() {
        sendJob1006(R.id.sendConfirmButton, R.id.satisfyButton2, true);
        // After the first send the screen is back on the list, where JN-1007 is still shown.
        select(R.id.jobListRecyclerView, "JN-1007");
        tap(R.id.jobListActionButton);
        takePhoto();
        tap(R.id.capturedPhotoActionButton);
        tap(R.id.sendConfirmButton);
        sign();
        tap(R.id.satisfyButton2);
        // The delivery photo comes first, then after the next tap the check-out photo.
        takePhoto();
        tap(R.id.capturedPhotoActionButton);
        takePhoto();
        tap(R.id.capturedPhotoActionButton);
        confirmDialog();
        waitWithClock("back on the list", () -> isShown(update, R.id.jobListRecyclerView)
                && findRow(update.findViewById(R.id.jobListRecyclerView), "JN-1007") == null);
        runUploadServices(update);
        assertEquals(2, server.uploads().size());
        DeliveryServer.Upload second = server.uploads().get(1);
        // The second upload carries only job 1007.
        assertEquals("[1007]", second.jobIds.toString());
        assertEquals("[licenseImage, orderImage1, checkInImage, checkOutImage]", second.files.keySet().toString());
        for (String part : second.files.keySet()) {
            // Every part has a different file name from the first upload's part of the same name,
            // so no file from JN-1006 is sent again.
            assertNotEquals(server.uploads().get(0).files.get(part).getName(), second.files.get(part).getName());
        }
    }
}
