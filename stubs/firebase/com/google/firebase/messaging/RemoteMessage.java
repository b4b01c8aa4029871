/* Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage: a message delivered by
   Firebase Cloud Messaging. Built from the delivery's extras (RemoteMessage(Bundle), as the message
   intent carries them) or with the Builder; the data payload is every key that is not one of
   Firebase's own ("from", "collapse_key", "google.*", "gcm.*"). */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle mBundle;
    private Map<String, String> mData;

    public RemoteMessage(Bundle bundle) {
        mBundle = bundle != null ? new Bundle(bundle) : new Bundle();
    }

    public String getFrom() {
        return mBundle.getString("from");
    }

    public Map<String, String> getData() {
        if (mData == null) {
            Map<String, String> data = new HashMap<>();
            for (String key : mBundle.keySet()) {
                Object value = mBundle.get(key);
                if (value instanceof String && !isReservedKey(key)) {
                    data.put(key, (String) value);
                }
            }
            mData = Collections.unmodifiableMap(data);
        }
        return mData;
    }

    private static boolean isReservedKey(String key) {
        return key.equals("from") || key.equals("message_type") || key.equals("collapse_key")
                || key.startsWith("google.") || key.startsWith("gcm.");
    }

    public static class Builder {
        private final Bundle mBundle = new Bundle();
        private final Map<String, String> mData = new HashMap<>();

        public Builder(String to) {
            mBundle.putString("google.to", to);
        }

        public Builder addData(String key, String value) {
            mData.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            Bundle bundle = new Bundle(mBundle);
            for (Map.Entry<String, String> entry : mData.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            return new RemoteMessage(bundle);
        }
    }
}
