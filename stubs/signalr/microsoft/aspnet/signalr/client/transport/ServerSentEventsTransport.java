/* Stand-in for the SignalR Java client's
   microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport. */
package microsoft.aspnet.signalr.client.transport;

import microsoft.aspnet.signalr.client.Logger;

/**
 * This stub only names the transport; it opens no event stream.
 */
public class ServerSentEventsTransport implements ClientTransport {

    private final Logger mLogger;

    public ServerSentEventsTransport(Logger logger) {
        mLogger = logger;
    }

    @Override
    public String getName() {
        return "serverSentEvents";
    }
}
