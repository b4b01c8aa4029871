/* Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient: a client
   connected to the Play services host program. Connecting asks GoogleApiAvailability; success is
   reported to the ConnectionCallbacks, failure to the OnConnectionFailedListeners, both on the main
   thread as the device does. Disconnecting runs the clean-ups the APIs registered (for example
   removing location listeners). The host side (the tests) can count the clients that are still
   connected to Play services. */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /**
     * The clients that Play services holds a connection for.
     */
    private static final Set<GoogleApiClient> sConnectedClients = new HashSet<>();

    private final Context mContext;
    private final Set<Api> mApis;
    private final List<ConnectionCallbacks> mConnectionCallbacks;
    private final List<OnConnectionFailedListener> mFailedListeners;
    private final List<Runnable> mDisconnectActions = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean mConnected;

    private GoogleApiClient(Builder builder) {
        mContext = builder.mContext;
        mApis = builder.mApis;
        mConnectionCallbacks = builder.mConnectionCallbacks;
        mFailedListeners = builder.mFailedListeners;
    }

    public Context getContext() {
        return mContext;
    }

    public boolean isConnected() {
        return mConnected;
    }

    /**
     * Connects without blocking; the outcome reaches the callbacks on the main thread.
     */
    public void connect() {
        if (mConnected) {
            return;
        }
        final ConnectionResult result = tryConnect();
        mMainHandler.post(() -> notifyConnection(result));
    }

    public ConnectionResult blockingConnect() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("blockingConnect must not be called on the UI thread");
        }
        if (mConnected) {
            return new ConnectionResult(ConnectionResult.SUCCESS);
        }
        final ConnectionResult result = tryConnect();
        mMainHandler.post(() -> notifyConnection(result));
        return result;
    }

    /**
     * The host answers at once, so the time-out is never reached.
     */
    public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
        return blockingConnect();
    }

    public void disconnect() {
        List<Runnable> actions;
        synchronized (mDisconnectActions) {
            actions = new ArrayList<>(mDisconnectActions);
            mDisconnectActions.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
        mConnected = false;
        synchronized (sConnectedClients) {
            sConnectedClients.remove(this);
        }
    }

    /**
     * For the APIs: work to undo when this client disconnects.
     */
    public void addDisconnectAction(Runnable action) {
        synchronized (mDisconnectActions) {
            mDisconnectActions.add(action);
        }
    }

    /**
     * For the APIs: throws as the device does when a call needs a connected client with api.
     */
    public void checkConnectedApi(Api api) {
        if (!mApis.contains(api)) {
            throw new IllegalArgumentException("GoogleApiClient is not configured to use the API " + api.getName());
        }
        if (!mConnected) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }

    private ConnectionResult tryConnect() {
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
        mConnected = code == ConnectionResult.SUCCESS;
        if (mConnected) {
            synchronized (sConnectedClients) {
                sConnectedClients.add(this);
            }
        }
        return new ConnectionResult(code);
    }

    // ---- host side ----

    /**
     * How many clients of the application of context are connected to Play services now.
     */
    public static int getConnectedClientCount(Context context) {
        int count = 0;
        synchronized (sConnectedClients) {
            for (GoogleApiClient client : sConnectedClients) {
                if (client.mContext.getApplicationContext() == context.getApplicationContext()) {
                    count++;
                }
            }
        }
        return count;
    }

    private void notifyConnection(ConnectionResult result) {
        if (result.isSuccess()) {
            if (!mConnected) {
                return;
            }
            for (ConnectionCallbacks callbacks : mConnectionCallbacks) {
                callbacks.onConnected(null);
            }
        } else {
            for (OnConnectionFailedListener listener : mFailedListeners) {
                listener.onConnectionFailed(result);
            }
        }
    }

    public static final class Builder {
        private final Context mContext;
        private final Set<Api> mApis = new LinkedHashSet<>();
        private final List<ConnectionCallbacks> mConnectionCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> mFailedListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder addApi(Api api) {
            mApis.add(api);
            return this;
        }

        /**
         * Rejects null as the device's builder does.
         */
        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            if (callbacks == null) {
                throw new NullPointerException("Listener must not be null");
            }
            mConnectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            if (listener == null) {
                throw new NullPointerException("Listener must not be null");
            }
            mFailedListeners.add(listener);
            return this;
        }

        public GoogleApiClient build() {
            if (mApis.isEmpty()) {
                throw new IllegalStateException("must call addApi() to add at least one API");
            }
            return new GoogleApiClient(this);
        }
    }
}
