/* Stand-in for the SignalR Java client's
   microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent: the Android platform. */
package microsoft.aspnet.signalr.client.http.android;

import microsoft.aspnet.signalr.client.PlatformComponent;

public class AndroidPlatformComponent implements PlatformComponent {
    @Override
    public String getOSName() {
        return "android";
    }
}
