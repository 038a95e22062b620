/*
 * Lists the sessions of a parent event as plain text lines under one LinearLayout. The calls have
 * an order: createView inflates the layout, setupView takes the body text color from the style
 * sheet, and bindView fills the lines from the DAO's getSubSessions cursor. setData swaps the
 * parent, so a later bindView shows the new one's sessions.
 */
package com.dralatix.conference.events.view;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatix.conference.events.QMEventsComponent;
import com.dralatix.conference.events.model.QMEvent;
import com.dralatix.eventapp15.R;
import com.dralatix.quickstart.localization.L;
import com.dralatix.quickstart.localization.Localer;
import com.dralatix.utility.DateTimeExtensions;
import com.dralatix.utility.TextUtility;

/**
 * The sessions of a parent event, one line each: "start - end  title".
 */
public class QMSubSessionWidget {

    private final Context mContext;
    private final QMEventsComponent mEventsComponent;
    private QMEvent mParentEvent;
    private LinearLayout mView;
    /**
     * Stays 0 until setupView runs; lines bound before that get color 0.
     */
    private int mTextColor;

    public QMSubSessionWidget(Context context, QMEventsComponent eventsComponent, QMEvent parentEvent) {
        mContext = context;
        mEventsComponent = eventsComponent;
        mParentEvent = parentEvent;
    }

    /**
     * The text that tells how many sessions an event has; empty for none.
     */
    public static String displaySubSessionCount(Localer localer, int count) {
        // For a count of 3 the localized session label receives 3; 0 or fewer gives an empty
        // string.
        return count > 0 ? localer.getString(L.LABEL_SESSION_COUNT, count) : "";
    }

    public void setData(QMEvent parentEvent) {
        mParentEvent = parentEvent;
    }

    public View getView() {
        return mView;
    }

    public View createView(ViewGroup parent) {
        // Inflated without attaching, so the caller adds the returned view to the parent itself.
        mView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.sub_session_widget, parent, false);
        return mView;
    }

    public void setupView(ViewGroup parent) {
        mTextColor = mEventsComponent.getQMQuickEvent().getStyleSheet().getBodyTextColor();
    }

    public void bindView() {
        // Old lines are removed first, so binding again does not repeat them.
        mView.removeAllViews();
        // The cursor is closed by try-with-resources; rows come in date and start order, and
        // mParentEvent must be set.
        try (Cursor sessions = mEventsComponent.getEventDAO().getSubSessions(mParentEvent.getEventId())) {
            while (sessions.moveToNext()) {
                QMEvent session = new QMEvent(sessions);
                TextView line = new TextView(mContext);
                // Each line reads start, " - ", end, two spaces, then the title, with times
                // formatted for the device.
                TextUtility.setText(line, DateTimeExtensions.formatTime(mContext, session.getStartTime()) + " - "
                        + DateTimeExtensions.formatTime(mContext, session.getEndTime()) + "  " + session.getTitle());
                TextUtility.setTextColor(line, mTextColor);
                mView.addView(line);
            }
        }
    }
}
