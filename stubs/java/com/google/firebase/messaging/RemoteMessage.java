// Stand-in for Firebase (com.google.firebase): push messages come from a Firebase server this
// build and its runs cannot reach, and this old instance-id API is no longer served, so this is
// a plain stand-in written from the app's calls. One push: the sender and its data payload; the host builds it with the constructor.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data != null ? data : new HashMap<String, String>();
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }
}
