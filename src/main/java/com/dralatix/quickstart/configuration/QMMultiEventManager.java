package com.dralatix.quickstart.configuration;

import android.content.Context;

import com.dralatix.core.QMContext;
import com.dralatix.eventapp15.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Loads the container event from the event settings in res/raw, and other events of the container
 * with the same settings.
 */
public class QMMultiEventManager {

    private QMQuickEvent mContainerQuickEvent;
    private QMQuickEvent mCurrentQuickEvent;

    public QMQuickEvent loadContainerQuickEvent(Context context) {
        // The settings resource is read again on every load and never cached.
        JSONObject settings = readSettings(context);
        QMContext qmContext = new QMContext(settings.optString("appId"), settings.optString("appUuid"));
        mContainerQuickEvent = new QMQuickEvent(context.getApplicationContext(), qmContext, settings);
        // The container starts as the current event, and nothing in this class changes the current
        // event later.
        mCurrentQuickEvent = mContainerQuickEvent;
        // The app's event starts: its components bring their state up to date.
        for (QMComponent component : mContainerQuickEvent.getQMComponentsByKey().values()) {
            ((QMComponentBase) component).refresh();
        }
        return mContainerQuickEvent;
    }

    /**
     * Another event of the container: the same settings, its own database. It does not become the
     * current event; the caller tears it down when done.
     */
    public QMQuickEvent loadQuickEvent(Context context, QMContext qmContext) {
        // Unlike the container, its components get no initial refresh here.
        return new QMQuickEvent(context.getApplicationContext(), qmContext, readSettings(context));
    }

    public QMQuickEvent getContainerQuickEvent() {
        return mContainerQuickEvent;
    }

    public QMQuickEvent getCurrentQuickEvent() {
        return mCurrentQuickEvent;
    }

    private static JSONObject readSettings(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.event_settings)) {
            byte[] data = new byte[in.available()];
            int read = 0;
            // A single read may return fewer bytes than asked for, so reading goes on until the
            // buffer is full.
            while (read < data.length) {
                read += in.read(data, read, data.length - read);
            }
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            // An unreadable or malformed settings file stops startup rather than giving an event
            // with no components.
            throw new IllegalStateException("Unreadable event settings", e);
        }
    }
}
