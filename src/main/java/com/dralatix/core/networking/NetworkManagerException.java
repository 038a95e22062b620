package com.dralatix.core.networking;

import java.util.Collections;
import java.util.Map;

/**
 * A request the backend refused, with the headers of its response.
 */
public class NetworkManagerException extends Exception {

    private final Map<String, String> mResponseHeaders;

    public NetworkManagerException(String message, Map<String, String> responseHeaders) {
        super(message);
        // Null headers become an empty map, so callers can look up a header without checking for
        // null.
        mResponseHeaders = responseHeaders == null ? Collections.<String, String>emptyMap() : responseHeaders;
    }

    public Map<String, String> getResponseHeaders() {
        return mResponseHeaders;
    }
}
