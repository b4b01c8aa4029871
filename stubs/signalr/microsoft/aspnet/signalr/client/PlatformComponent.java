/* Stand-in for the SignalR Java client's microsoft.aspnet.signalr.client.PlatformComponent: what
   the running platform tells the client (its name, sent in the User-Agent). */
package microsoft.aspnet.signalr.client;

public interface PlatformComponent {
    String getOSName();
}
