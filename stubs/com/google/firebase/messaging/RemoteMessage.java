// Stands in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging): a data message
// as the app's receiver service gets it, with its sender ("/topics/<topic>" for a topic message) and
// its data.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }
}
