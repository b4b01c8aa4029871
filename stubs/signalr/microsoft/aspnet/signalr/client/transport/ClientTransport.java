/* Stand-in for the SignalR Java client's microsoft.aspnet.signalr.client.transport.ClientTransport:
   the transport a connection asks the hub server for, named in the connect request. */
package microsoft.aspnet.signalr.client.transport;

public interface ClientTransport {
    String getName();
}
