/* Stand-in for the SignalR Java client's microsoft.aspnet.signalr.client.hubs.HubProxy: calls the
   methods of one hub over its HubConnection. */
package microsoft.aspnet.signalr.client.hubs;

import microsoft.aspnet.signalr.client.SignalRFuture;

public class HubProxy {

    private final HubConnection mConnection;
    private final String mHubName;

    HubProxy(HubConnection connection, String hubName) {
        mConnection = connection;
        mHubName = hubName;
    }

    /**
     * Calls method on the hub with args; the future completes when the server has answered.
     */
    public SignalRFuture<Void> invoke(String method, Object... args) {
        return mConnection.invoke(mHubName, method, args);
    }
}
