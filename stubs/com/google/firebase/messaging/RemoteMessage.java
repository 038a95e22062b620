// Stand-in for Firebase Cloud Messaging: a received message (data map and sent time).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;
    private final long sentTime;

    /** Only the String values of the bundle become the data map. */
    @SuppressWarnings("deprecation") // Bundle.get(String)
    public RemoteMessage(Bundle data, long sentTime) {
        Map<String, String> map = new HashMap<>();
        if (data != null) {
            for (String key : data.keySet()) {
                Object value = data.get(key);
                if (value instanceof String) {
                    // Keeps google.-prefixed keys, which Firebase's getData drops.
                    map.put(key, (String) value);
                }
            }
        }
        this.data = Collections.unmodifiableMap(map);
        this.sentTime = sentTime;
    }

    public Map<String, String> getData() {
        return data;
    }

    public long getSentTime() {
        return sentTime;
    }
}
