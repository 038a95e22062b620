package com.dralatix.common;

/**
 * Keys of the extras and arguments that screens hand to each other.
 */
public final class QMBundleKeys {

    /**
     * Sender and reader share these values, so renaming one breaks extras already put under the
     * old name.
     */
    public static final String COMPONENT_KEY = "componentKey";
    public static final String DOCUMENT_VIEWER_DOC_URL = "documentViewerDocUrl";
    public static final String VIDEOS_URI = "videosUri";
    public static final String VIDEOS_SHOW_CONTROLS = "videosShowControls";

    /**
     * Holds constants only and is never instantiated.
     */
    private QMBundleKeys() {
    }
}
