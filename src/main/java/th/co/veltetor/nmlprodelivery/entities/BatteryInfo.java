package th.co.veltetor.nmlprodelivery.entities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Battery level in percent and charging state, read from the system's last battery broadcast.
 */
public class BatteryInfo {
    /**
     * -1 until extractResult finds a battery broadcast.
     */
    private int level = -1;
    private boolean isCharging;

    /**
     * Reads the sticky ACTION_BATTERY_CHANGED intent; registering a null receiver only returns it
     * and registers nothing. Without such a broadcast the values stay as they were.
     */
    public void extractResult(Context context) {
        Intent batteryIntent = context.registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null) {
            return;
        }

        int rawLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Level 45 on scale 100 gives 45; level 9 on scale 10 gives 90.
        if (rawLevel >= 0 && scale > 0) {
            level = rawLevel * 100 / scale;
        }

        int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery still on the charger counts as charging.
        isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public int getLevel() {
        return level;
    }

    public boolean isCharging() {
        return isCharging;
    }

    @Override
    public String toString() {
        return "BatteryInfo{" +
                "level=" + level +
                ", isCharging=" + isCharging +
                '}';
    }
}
