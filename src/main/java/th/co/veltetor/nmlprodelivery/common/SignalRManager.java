/*
 * Wraps one SignalR hub connection in a shared instance that is created on first request.
 * prepareConnection builds the connection and its hub proxy. start opens the connection only while
 * it is disconnected and keeps the start future. invoke calls start, blocks on that future, then
 * sends the hub method call. disconnect tells the hub the connection id, closes the connection and
 * clears both references, so prepareConnection must run again before further calls.
 */
package th.co.veltetor.nmlprodelivery.common;

import java.util.concurrent.ExecutionException;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;

public class SignalRManager {

    private static SignalRManager sInstance;

    private HubConnection mHubConnection;
    private HubProxy mHubProxy;
    private SignalRFuture<Void> mStartFuture;

    public static SignalRManager getDefaultInstance() {
        // Created on the first call; later calls return the same object.
        if (sInstance == null) {
            sInstance = new SignalRManager();
        }

        return sInstance;
    }

    public SignalRManager prepareConnection(final String hubName) {
        // Create Connection
        mHubConnection = new HubConnection(System.getProperty("nml.signalr.url", "http://203.0.113.10:60000"));
        // The proxy belongs to the connection just built, so each call replaces both together. It
        // returns the shared instance, which is this object when it was obtained through
        // getDefaultInstance.
        mHubProxy = mHubConnection.createHubProxy(hubName);

        return sInstance;
    }

    /**
     * Waits until the connection is open, so call it off the main thread. When the connection
     * cannot open, the call is not sent.
     */
    public void invoke(String method, Object... args) {
        start();
        try {
            mStartFuture.get();
        } catch (InterruptedException | ExecutionException e) {
            return;
        }

        mHubProxy.invoke(method, args);
    }

    public SignalRManager start() {
        // A connection that is already connecting or connected is left alone, so a repeated start
        // from invoke waits on the earlier future.
        if (mHubConnection != null && mHubConnection.getState() == ConnectionState.Disconnected) {
            mStartFuture = mHubConnection.start();
        }

        return sInstance;
    }

    public void disconnect() {
        if (mHubConnection != null) {
            // Sent before the connection closes, while the id can still reach the server.
            mHubProxy.invoke("Disconnect",mHubConnection.getConnectionId());
            mHubConnection.disconnect();
            mHubConnection = null;
            mHubProxy = null;
        }
    }

    public interface SignalRManagerListener {
        void OnConnectionDone();
    }
}
