/* Stand-in for the SignalR Java client's microsoft.aspnet.signalr.client.hubs.HubConnection: a
   connection to the hubs of a SignalR server (here the delivery server stand-in's hub endpoint).
   It speaks plain JSON over HTTP POST under <url>/signalr:
     connect     {"transport": name, "hubs": [hub names]}  ->  {"connectionId": "..."}
     invoke      {"connectionId", "hub", "method", "args": [arguments as Gson writes them]}
     disconnect  {"connectionId"}
   Requests run one after another on the connection's own worker thread, never on the caller's
   (so never on the main thread); each returns a SignalRFuture that completes when it is over.
   As in the real client, a hub call made while the connection is not yet connected fails. */
package microsoft.aspnet.signalr.client.hubs;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.transport.ClientTransport;
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * This stub only ever moves from Disconnected to Connecting and then to Connected. Unlike the real
 * client, it never enters Reconnecting and keeps no open stream over which hub messages or server
 * calls could arrive.
 */
public class HubConnection {

    private static final String TAG = "HubConnection";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient sHttpClient = new OkHttpClient();

    private final String mUrl;
    private final Logger mLogger = (message, level) -> Log.d(TAG, level + ": " + message);
    private final Gson mGson = new Gson();
    private final Map<String, HubProxy> mHubs = new LinkedHashMap<>();
    private final ThreadPoolExecutor mWorker = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "SignalR HubConnection");
                thread.setDaemon(true);
                return thread;
            });

    private volatile ConnectionState mState = ConnectionState.Disconnected;
    private volatile String mConnectionId;

    public HubConnection(String url) {
        String base = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        mUrl = base.endsWith("/signalr") ? base : base + "/signalr";
    }

    public Logger getLogger() {
        return mLogger;
    }

    public ConnectionState getState() {
        return mState;
    }

    public String getConnectionId() {
        return mConnectionId;
    }

    public HubProxy createHubProxy(String hubName) {
        if (mState != ConnectionState.Disconnected) {
            // This stub throws IllegalStateException here, whereas the real client throws its own
            // InvalidStateException.
            throw new IllegalStateException("A HubProxy cannot be added after the connection has been started");
        }
        synchronized (mHubs) {
            HubProxy hubProxy = mHubs.get(hubName);
            if (hubProxy == null) {
                hubProxy = new HubProxy(this, hubName);
                mHubs.put(hubName, hubProxy);
            }
            return hubProxy;
        }
    }

    public SignalRFuture<Void> start() {
        return start(new ServerSentEventsTransport(mLogger));
    }

    /**
     * Starts only from Disconnected; otherwise the returned future is already done.
     */
    public SignalRFuture<Void> start(final ClientTransport transport) {
        final SignalRFuture<Void> future = new SignalRFuture<>();
        synchronized (this) {
            if (mState != ConnectionState.Disconnected) {
                future.setResult(null);
                return future;
            }
            mState = ConnectionState.Connecting;
        }
        final JsonArray hubNames = new JsonArray();
        synchronized (mHubs) {
            for (String hubName : mHubs.keySet()) {
                hubNames.add(hubName);
            }
        }
        mWorker.execute(() -> {
            try {
                JsonObject body = new JsonObject();
                body.addProperty("transport", transport.getName());
                body.add("hubs", hubNames);
                JsonElement reply = post("connect", body);
                mConnectionId = reply.getAsJsonObject().get("connectionId").getAsString();
                mState = ConnectionState.Connected;
                mLogger.log("Connected as " + mConnectionId, LogLevel.Information);
                future.setResult(null);
            } catch (Exception e) {
                mState = ConnectionState.Disconnected;
                mLogger.log("Connect failed: " + e, LogLevel.Critical);
                future.triggerError(e);
            }
        });
        return future;
    }

    SignalRFuture<Void> invoke(final String hubName, final String method, final Object[] args) {
        final SignalRFuture<Void> future = new SignalRFuture<>();
        if (mState != ConnectionState.Connected) {
            future.triggerError(new IllegalStateException("The connection is not connected (" + mState + ")"));
            return future;
        }
        final JsonArray jsonArgs = new JsonArray();
        if (args != null) {
            for (Object arg : args) {
                jsonArgs.add(mGson.toJsonTree(arg));
            }
        }
        mWorker.execute(() -> {
            if (mState != ConnectionState.Connected) {
                future.triggerError(new IllegalStateException("The connection is not connected (" + mState + ")"));
                return;
            }
            try {
                JsonObject body = new JsonObject();
                body.addProperty("connectionId", mConnectionId);
                body.addProperty("hub", hubName);
                body.addProperty("method", method);
                body.add("args", jsonArgs);
                post("invoke", body);
                // The future always completes with null and ignores whatever the server returns,
                // so this stub cannot hand back a hub method's result the way the real client's
                // typed invoke can.
                future.setResult(null);
            } catch (Exception e) {
                mLogger.log("Invoking " + hubName + "." + method + " failed: " + e, LogLevel.Critical);
                future.triggerError(e);
            }
        });
        return future;
    }

    /**
     * Tells the server the connection ends (after every request already asked for) and becomes
     * Disconnected.
     */
    public void disconnect() {
        mWorker.execute(() -> {
            String connectionId = mConnectionId;
            if (connectionId != null) {
                try {
                    JsonObject body = new JsonObject();
                    body.addProperty("connectionId", connectionId);
                    post("disconnect", body);
                } catch (Exception e) {
                    mLogger.log("Disconnect failed: " + e, LogLevel.Critical);
                }
            }
            mConnectionId = null;
            mState = ConnectionState.Disconnected;
        });
    }

    private JsonElement post(String command, JsonObject body) throws IOException {
        Request request = new Request.Builder()
                .url(mUrl + "/" + command)
                .header("User-Agent", Platform.getUserAgent())
                .post(RequestBody.create(JSON, mGson.toJson(body)))
                .build();
        try (Response response = sHttpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + request.url());
            }
            ResponseBody responseBody = response.body();
            String text = responseBody != null ? responseBody.string() : "";
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        }
    }
}
