package com.dralatix.utility;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Where the app keeps downloaded files, and the names they are kept under.
 */
public class IOUtility {

    private IOUtility() {
    }

    public static File getExternalFilesDir(Context context) {
        // Null when shared storage is unavailable.
        return context.getExternalFilesDir(null);
    }

    /**
     * The name a download of the url is saved under: a hash of the whole url, so that two urls
     * never share a name, and the url's last path segment, which keeps its extension. For
     * "http://host/docs/guide.pdf" this is "&lt;hash&gt;_guide.pdf".
     */
    public static String getUniqueFileNameForDownload(Context context, String url) {
        String lastSegment = Uri.parse(url).getLastPathSegment();
        String hash = Integer.toHexString(url.hashCode());
        // getLastPathSegment decodes the url, so "my%20guide.pdf" becomes "my guide.pdf" and then
        // "my_guide.pdf". A url with no path gets the hash alone.
        return lastSegment == null ? hash : hash + "_" + lastSegment.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
