/* Stand-in for the SignalR Java client's microsoft.aspnet.signalr.client.Platform: holds the loaded
   platform component and builds the client's User-Agent from it. */
package microsoft.aspnet.signalr.client;

public class Platform {

    private static PlatformComponent sPlatformComponent;

    public static synchronized void loadPlatformComponent(PlatformComponent platformComponent) {
        sPlatformComponent = platformComponent;
    }

    public static synchronized String getUserAgent() {
        String osName = sPlatformComponent != null ? sPlatformComponent.getOSName() : System.getProperty("os.name");
        return "SignalR (lang=Java; os=" + osName + "; version=2.0)";
    }
}
