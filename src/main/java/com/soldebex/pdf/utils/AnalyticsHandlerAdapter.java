package com.soldebex.pdf.utils;

import android.util.Log;

/**
 * Where the PDF tools report their errors; here they go to the log.
 */
public class AnalyticsHandlerAdapter {

    private static final String TAG = "PdfTools";
    private static final AnalyticsHandlerAdapter INSTANCE = new AnalyticsHandlerAdapter();

    public static AnalyticsHandlerAdapter getInstance() {
        return INSTANCE;
    }

    public void sendException(Exception e) {
        // The throwable argument puts the stack trace in the log.
        Log.e(TAG, "Exception in PDF tools", e);
    }
}
