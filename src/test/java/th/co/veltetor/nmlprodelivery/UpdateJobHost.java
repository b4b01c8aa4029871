package th.co.veltetor.nmlprodelivery;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.time.Duration;

import th.co.veltetor.nmlprodelivery.services.UpdateJobForegroundService;
import th.co.veltetor.nmlprodelivery.ui.activities.MainActivity;
import th.co.veltetor.nmlprodelivery.ui.activities.UpdateJobStatusActivity;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.CapturePhotoAdapter;
import th.co.veltetor.nmlprodelivery.ui.customviews.DescriptionQuantityImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part in the job update tests: a fresh app process, a location fix, the apps that
 * answer the update screens' intents (barcode scanner, camera, gallery), the notification sound,
 * the internet, Android moving the update screen to the background and back, turning it when it
 * asks for landscape, starting the services the app asks for; and the user's taps.
 */
abstract class UpdateJobHost extends HostEnvironment {

    /** Positions of R.array.job_actions. */
    static final int BARCODE_GROUP = 0, WHOLE_LIST = 1, TYPE_BARCODE = 2, SCAN_BARCODE = 3, CUSTOMER_GROUP = 4, ADDRESS = 5;

    MainActivity home;
    ActivityController<UpdateJobStatusActivity> screen;
    UpdateJobStatusActivity update;
    private Intent mUpdateIntent;
    /** How the delivery photo of sendJob1006 is taken, and the remark then typed. */
    Runnable deliveryPhoto = this::takePhoto;
    String remark = "Left at the front desk";

    @Before
    public void device() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_NOTIFICATION_URI),
                new ShadowMediaPlayer.MediaInfo(400, 0));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(13.8);
        fix.setLongitude(100.55);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        installApp("com.google.zxing.client.android", "com.google.zxing.client.android.SCAN");
        installApp("com.android.camera", MediaStore.ACTION_IMAGE_CAPTURE);
        Robolectric.setupContentProvider(GalleryProvider.class, GalleryProvider.AUTHORITY);
    }

    /** An app that answers the action is installed, as its manifest declares it. */
    private static void installApp(String packageName, String action) {
        ComponentName component = new ComponentName(packageName, packageName + ".MainActivity");
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    /** Lets the main looper's clock run so that posted work happens. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Waits while the main looper's clock runs on, so that animations (a removed row) end. */
    static void waitWithClock(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            frame();
            return condition.getAsBoolean();
        });
    }

    /** The update screen's window is drawn again, as when it comes back to the front. */
    void draw() {
        frame();
        update.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        frame();
    }

    /** Logs in, taps a home card, the list's action button, then the route in the actions dialog. */
    void openRoute(int cardId, int route) {
        home = logInToBkkNorth();
        waitFor("counts", () -> isShown(home, R.id.contentNestedScrollView));
        home.findViewById(cardId).performClick();
        waitFor("job list", () -> isShown(home, R.id.jobListActionButton));
        home.findViewById(R.id.jobListActionButton).performClick();
        waitFor("actions dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.buttonListListView);
        lastStartedForResult(home);
        list.performItemClick(list.getAdapter().getView(route, null, list), route, route);
        waitFor("update screen started", () -> shadowOf(home).peekNextStartedActivityForResult() != null);
        mUpdateIntent = lastStartedForResult(home).intent;
        assertEquals(UpdateJobStatusActivity.class.getName(), mUpdateIntent.getComponent().getClassName());
        screen = Robolectric.buildActivity(UpdateJobStatusActivity.class, mUpdateIntent).setup();
        update = screen.get();
    }

    /** The update screen has finished: Android destroys it and hands its result to home. */
    void backHome() {
        assertTrue("update screen finished", update.isFinishing());
        screen.pause().stop().destroy();
        shadowOf(home).receiveResult(mUpdateIntent, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        frame();
    }

    static String count(Activity home, int cardId) {
        DescriptionQuantityImageView card = home.findViewById(cardId);
        if (card == null || !card.isShown()) return null;
        return ((TextView) card.findViewById(R.id.quantityTextView)).getText().toString();
    }

    private static ShadowActivity.IntentForResult lastStartedForResult(Activity activity) {
        ShadowActivity.IntentForResult last = null;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            last = next;
        }
        return last;
    }

    /**
     * The user taps a view that starts another app for a result: the update screen goes to the
     * background while that app is in front (the app does its work then), and comes back with
     * the app's answer, as Android delivers it.
     */
    private Intent tapAndAnswer(int id, java.util.function.Function<Intent, Intent> otherApp) {
        lastStartedForResult(update);
        tap(id);
        waitFor("another app started", () -> shadowOf(update).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = lastStartedForResult(update);
        screen.pause().saveInstanceState(new Bundle()).stop();
        Intent answer = otherApp.apply(started.intent);
        screen.restart();
        shadowOf(update).receiveResult(started.intent, answer == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
        screen.resume();
        draw();
        return started.intent;
    }

    /** The barcode scanner app reads the barcode. */
    void scan(String barcode) {
        tapAndAnswer(R.id.scanBarcodeButton, intent -> new Intent().putExtra("SCAN_RESULT", barcode).putExtra("SCAN_RESULT_FORMAT", "CODE_128"));
    }

    /** The camera app writes a photo into the file handed to it (EXTRA_OUTPUT); the photo shows. */
    void takePhoto() {
        int photos = photosShown();
        tapAndAnswer(R.id.capturedPhotoButton, intent -> {
            try (OutputStream out = update.getContentResolver().openOutputStream(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new Intent();
        });
        waitFor("photo shown", () -> photosShown() > photos);
    }

    /** The user picks a picture in the gallery app (offered by the chooser); the photo shows. */
    void pickFromGallery() {
        int photos = photosShown();
        Intent chooser = tapAndAnswer(R.id.galleryPhotoButton, intent -> {
            File file = new File(GalleryProvider.folder(), "IMG_0001.jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new Intent().setData(Uri.parse("content://" + GalleryProvider.AUTHORITY + "/" + file.getName()));
        });
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        waitFor("photo shown", () -> photosShown() > photos);
    }

    private static Bitmap picture() {
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 120, 40));
        return picture;
    }

    int photosShown() {
        waitFor("photo screen", () -> isShown(update, R.id.jobPhotoRecyclerView));
        RecyclerView list = update.findViewById(R.id.jobPhotoRecyclerView);
        return ((CapturePhotoAdapter) list.getAdapter()).getItems().size();
    }

    /** The user signs with a stroke across the signing view. */
    void sign() {
        followOrientation();
        View view = update.findViewById(R.id.jobSigningView);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 120, 30, 0));
    }

    /**
     * The phone is held upright; when the screen asks for landscape (or stops asking) Android
     * turns it and recreates the activity with the new configuration.
     */
    void followOrientation() {
        frame();
        int requested = update.getRequestedOrientation();
        boolean landscape = requested == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || requested == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || requested == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
        int orientation = landscape ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        if (update.getResources().getConfiguration().orientation != orientation) {
            RuntimeEnvironment.setQualifiers(landscape ? "+land" : "+port");
            screen.configurationChange().visible();
            update = screen.get();
            // The requested orientation belongs to the activity's record, so the new instance keeps it.
            update.setRequestedOrientation(requested);
            frame();
        }
    }

    void tap(int id) {
        followOrientation();
        waitFor("view " + update.getResources().getResourceEntryName(id), () -> isShown(update, id));
        update.findViewById(id).performClick();
        frame();
    }

    /** Taps the rows showing these texts in the update screen's list. */
    void select(int listId, String... texts) {
        for (String text : texts) {
            waitFor("row " + text, () -> isShown(update, listId) && findRow(update.findViewById(listId), text) != null);
            findRow(update.findViewById(listId), text).performClick();
        }
        frame();
    }

    static void confirmDialog() {
        waitFor("confirm dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirmDialogPositiveButton) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmDialogPositiveButton).performClick();
    }

    /**
     * Sends JN-1006 from the received jobs' whole list: check-in photo, the outcome button (with a
     * signature and the rating button for send and reject), a delivery photo with a remark, the
     * check-out photo, confirm; the update screen is back on the list (without the job unless
     * remarked).
     */
    void sendJob1006(int outcome, int rating, boolean checkInAndOutPhotos) {
        openRoute(R.id.receivedJobDescription, WHOLE_LIST);
        select(R.id.jobListRecyclerView, "JN-1006");
        tap(R.id.jobListActionButton);
        if (checkInAndOutPhotos) takePhoto();
        tap(R.id.capturedPhotoActionButton);
        tap(outcome);
        if (rating != 0) {
            sign();
            tap(rating);
        }
        deliveryPhoto.run();
        ((EditText) update.findViewById(R.id.remarkTextView2)).setText(remark);
        tap(R.id.capturedPhotoActionButton);
        if (checkInAndOutPhotos) takePhoto();
        tap(R.id.capturedPhotoActionButton);
        confirmDialog();
        // A remarked job (99) stays among the received jobs, to be delivered again.
        boolean stays = outcome == R.id.remarkConfirmButton;
        waitWithClock("back on the list", () -> isShown(update, R.id.jobListRecyclerView)
                && findRow(update.findViewById(R.id.jobListRecyclerView), "JN-1007") != null
                && (stays || findRow(update.findViewById(R.id.jobListRecyclerView), "JN-1006") == null));
    }

    /** Internet on or off: the connectivity the phone reports and whether names resolve. */
    static void internet(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        System.setProperty("nml.connectivity.host", on ? "localhost" : "nml-offline.invalid");
    }

    @After
    public void internetBack() {
        System.setProperty("nml.connectivity.host", "localhost");
    }

    /** Android starts the upload service each time the app asked for it, and it runs to its end. */
    static void runUploadServices(ContextWrapper context) {
        for (Intent intent; (intent = shadowOf(context).getNextStartedService()) != null; ) {
            if (!intent.getComponent().getClassName().equals(UpdateJobForegroundService.class.getName())) continue;
            ServiceController<UpdateJobForegroundService> service =
                    Robolectric.buildService(UpdateJobForegroundService.class, intent).create().startCommand(0, 1);
            waitFor("upload service done", () -> shadowOf(service.get()).isStoppedBySelf());
            service.destroy();
        }
    }
}
