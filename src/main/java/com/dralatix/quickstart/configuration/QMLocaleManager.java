package com.dralatix.quickstart.configuration;

/**
 * The language the event's content is written in, as given by the event settings.
 */
public class QMLocaleManager {

    private final String mLanguage;

    public QMLocaleManager(String language) {
        // Kept as given, with no check that it is a valid language tag.
        mLanguage = language;
    }

    public String getLanguage() {
        return mLanguage;
    }
}
