/* Stand-in for the SignalR Java client's microsoft.aspnet.signalr.client.Logger: where a connection
   writes what it does. */
package microsoft.aspnet.signalr.client;

public interface Logger {
    void log(String message, LogLevel level);
}
