/*
 * Reports whether the device has an active network and whether a host name resolves through DNS,
 * the second also as an RxJava Observable on the io scheduler. One lazily created instance caches
 * the ConnectivityManager taken from the first Context passed in.
 */
package th.co.veltetor.nmlprodelivery.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ConnectivityUtil {

    private ConnectivityManager connectivityManager;
    private static ConnectivityUtil instance;

    public static ConnectivityUtil getInstance() {
        return (instance == null) ? instance = new ConnectivityUtil() : instance;
    }

    private ConnectivityUtil() {
    }

    public boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public boolean isNetworkAvailable() {
        try {
            return !InetAddress.getByName(System.getProperty("nml.connectivity.host", "www.google.com")).equals("");
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return false;
        }
    }

    public Observable<Boolean> getNetworkAvailableObservableOrError() {
        // Emits true, or errors with UnknownHostException, and the check runs on subscription.
        return Observable.fromCallable(() -> {
            if (!isNetworkAvailable()) {
                throw new UnknownHostException("Internet is not available");
            }
            return true;
        }).subscribeOn(Schedulers.io());
    }

    public NetworkInfo getActiveNetworkInfo(Context context) {
        return getConnectivityManager(context).getActiveNetworkInfo();
    }

    public ConnectivityManager getConnectivityManager(Context context) {
        // Later calls reuse this manager whatever Context they pass.
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return connectivityManager;
    }
}
