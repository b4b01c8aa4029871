/*
 * Turns a location delivered by broadcast into a notification. onReceive accepts only intents with
 * NOTIFICATION_ACTION that carry a Location under EXTRA_LOCATION_RESULT. showLocationNotification
 * then formats the latitude, longitude, speed, accuracy, altitude and bearing into one string,
 * logs it, and shows it in a notification together with the current time.
 */
package th.co.veltetor.nmlprodelivery.broadcasts;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import java.util.Date;
import java.util.Locale;

import th.co.veltetor.nmlprodelivery.R;

public class LocationReceiver extends BroadcastReceiver {
    public static final String NOTIFICATION_ACTION =
            "th.co.veltetor.nmlprodelivery.broadcasts.LocationReceiver.NOTIFICATION_ACTION";

    /**
     * The sender must put the Location under exactly this key; intents without it are dropped by
     * onReceive.
     */
    public static final String EXTRA_LOCATION_RESULT = "com.google.android.gms.location.EXTRA_LOCATION_RESULT";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!TextUtils.equals(intent.getAction(), NOTIFICATION_ACTION)) {
            return;
        }

        if (!intent.hasExtra(EXTRA_LOCATION_RESULT)) {
            return;
        }

        // getParcelableExtra is generic, so an extra of another Parcelable type throws
        // ClassCastException at this assignment, and a null extra fails later on getLatitude.
        Location location = intent.getParcelableExtra(EXTRA_LOCATION_RESULT);

        showLocationNotification(context, location);
    }

    private void showLocationNotification(final Context context, final Location location) {
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is; each
        // %f prints six decimals, so a latitude of 13.75 appears as lad:13.750000.
        final String locationResultString = String.format(Locale.ENGLISH, "lad:%f, long:%f, speed:%f, accuracy:%f, altitude:%f, bearing:%f",
                location.getLatitude(),
                location.getLongitude(),
                location.getSpeed(),
                location.getAccuracy(),
                location.getAltitude(),
                location.getBearing());

        Log.d("LOCATION_RESULT", locationResultString);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setContentTitle("Location Updated")
                        .setTicker("Location Updated")
                        .setContentText(DateFormat.getTimeFormat(context).format(new Date()))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(locationResultString + " _ " + DateFormat.getTimeFormat(context).format(new Date())))
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setColor(Color.RED)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                                R.mipmap.ic_launcher));

        Notification notification = notificationBuilder.build();

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new location replace the previous notification instead of
        // adding another.
        mNotificationManager.notify(0, notification);
    }
}
