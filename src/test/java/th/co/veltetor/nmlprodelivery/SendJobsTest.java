package th.co.veltetor.nmlprodelivery;

import android.widget.EditText;

import org.junit.Test;

import java.io.File;

import th.co.veltetor.nmlprodelivery.entities.RemarkCategory;
import th.co.veltetor.nmlprodelivery.server.DeliveryServer;
import th.co.veltetor.nmlprodelivery.ui.fragments.UpdateJobStatusFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Sending (18), remarking (99) or rejecting (19) a received job through every step, then the upload. */
public class SendJobsTest extends UpdateJobHost {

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
        assertEquals("[licenseImage, orderImage1, checkInImage, checkOutImage]", upload.files.keySet().toString());
        for (File file : upload.files.values()) assertTrue(file.length() > 0);
        assertEquals("4", upload.fields.get("complacency_point"));
        assertEquals("Left at the front desk", upload.fields.get("remark"));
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
        deliveryPhoto = this::pickFromGallery;
        sendJob1006(R.id.remarkConfirmButton, 0, true);
        DeliveryServer.Upload upload = upload();
        assertEquals(99, server.jobStatus(1006));
        assertEquals("[orderImage1, checkInImage, checkOutImage]", upload.files.keySet().toString());
    }

    @Test
    public void aRemarkTypedThenDeletedIsNotSent() {
        deliveryPhoto = () -> {
            takePhoto();
            ((EditText) update.findViewById(R.id.remarkTextView2)).setText("Ring twice");
        };
        remark = "";
        sendJob1006(R.id.sendConfirmButton, R.id.satisfyButton2, false);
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
        category.setMstTypeId(3);
        // As the remark list reports the category the user picks.
        updateFragment().onReceivedRemarkCategory(category, 18, R.drawable.green_rounded_rectangle_background);
        sign();
        assertEquals(3, updateFragment().getTargetRemarkCategoryId());
    }

    @Test
    public void aPhotoTakenForAJobLeftBehindIsNotOfferedForTheNext() {
        openRoute(R.id.receivedJobDescription, WHOLE_LIST);
        select(R.id.jobListRecyclerView, "JN-1006");
        tap(R.id.jobListActionButton);
        takePhoto();
        update.onBackPressed();
        select(R.id.jobListRecyclerView, "JN-1006", "JN-1007");
        tap(R.id.jobListActionButton);
        assertEquals(0, photosShown());
    }

    private UpdateJobStatusFragment updateFragment() {
        return (UpdateJobStatusFragment) update.getSupportFragmentManager().findFragmentById(R.id.changeJobStatusContentContainer);
    }

    @Test
    public void checkInAndCheckOutPhotosAreOptionalTheDeliveryPhotoIsNot() {
        openRoute(R.id.receivedJobDescription, WHOLE_LIST);
        select(R.id.jobListRecyclerView, "JN-1007");
        tap(R.id.jobListActionButton);
        tap(R.id.capturedPhotoActionButton);
        tap(R.id.sendConfirmButton);
        sign();
        tap(R.id.normalButton2);
        waitFor("delivery photo screen", () -> isShown(update, R.id.remarkTextView2));
        assertFalse(update.findViewById(R.id.capturedPhotoActionButton).isEnabled());
        takePhoto();
        assertTrue("limit from the remote config defaults", containsText(update.getWindow().getDecorView(), "(1/5)"));
        tap(R.id.capturedPhotoActionButton);
        tap(R.id.capturedPhotoActionButton);
        confirmDialog();
        waitWithClock("back on the list", () -> isShown(update, R.id.jobListRecyclerView)
                && findRow(update.findViewById(R.id.jobListRecyclerView), "JN-1007") == null);
        DeliveryServer.Upload upload = upload();
        assertEquals(18, server.jobStatus(1007));
        assertEquals("[licenseImage, orderImage1]", upload.files.keySet().toString());
    }

    @Test
    public void aSecondJobSentFromTheSameScreenCarriesOnlyItsOwnFiles() {
        sendJob1006(R.id.sendConfirmButton, R.id.satisfyButton2, true);
        select(R.id.jobListRecyclerView, "JN-1007");
        tap(R.id.jobListActionButton);
        takePhoto();
        tap(R.id.capturedPhotoActionButton);
        tap(R.id.sendConfirmButton);
        sign();
        tap(R.id.satisfyButton2);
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
        assertEquals("[1007]", second.jobIds.toString());
        assertEquals("[licenseImage, orderImage1, checkInImage, checkOutImage]", second.files.keySet().toString());
        for (String part : second.files.keySet()) {
            assertNotEquals(server.uploads().get(0).files.get(part).getName(), second.files.get(part).getName());
        }
    }
}
