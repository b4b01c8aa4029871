/*
 * On each broadcast, asks ConnectivityUtil for network availability and starts
 * UpdateJobForegroundService on the main thread when the observable emits.
 */
package th.co.veltetor.nmlprodelivery.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import rx.android.schedulers.AndroidSchedulers;

import th.co.veltetor.nmlprodelivery.services.UpdateJobForegroundService;
import th.co.veltetor.nmlprodelivery.util.ConnectivityUtil;

public class InternetConnectedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The emitted Boolean is not checked, so any emitted value starts the service; an error
        // goes to the empty handler and starts nothing.
        ConnectivityUtil.getInstance().getNetworkAvailableObservableOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aBoolean)->onInternetConnected(context),(throwable -> {}));
    }

    void onInternetConnected(Context context) {
        Intent intent = new Intent(context, UpdateJobForegroundService.class);
        context.startService(intent);
    }
}
