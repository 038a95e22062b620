/*
 * Adapts an event cursor for a sticky-header list. Each row is built and bound by a fresh
 * QMEventWidget created from the cursor's current row. Each widget is given the event's context,
 * language, style sheet and DAO, and the MySchedule, QuickMeetings, Events and WhatsOnNow
 * components looked up by key. Headers group rows by the raw "eventDate" column: the header id
 * hashes that string, and the header text shows it as a localized full date. The header methods
 * move the adapter's shared cursor to the position they are asked about.
 */
package com.dralatix.qmactivity.detailwidget.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralatix.adapter.QMCursorBaseAdapter2;
import com.dralatix.conference.events.QMEventsComponent;
import com.dralatix.conference.events.dao.EventDAO;
import com.dralatix.conference.events.model.QMEvent;
import com.dralatix.conference.myschedule.QMMyScheduleComponent;
import com.dralatix.conference.quickmeetings.QMQuickMeetingsComponent;
import com.dralatix.conference.whatsonnow.QMWhatsOnNowComponent;
import com.dralatix.core.view.ViewHolder;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMEventWidget;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.configuration.QMComponent;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.utility.DateTimeExtensions;
import com.dralatix.utility.TextUtility;

import java.text.DateFormat;
import java.util.Map;

/**
 * Shows event rows as QMEventWidget rows of one view type, under a sticky header per day.
 */
public class WhatsOnWidgetCursorAdapter extends QMCursorBaseAdapter2<ViewHolder, View> {

    private final QMQuickEvent mQMQuickEvent;
    private final EventDAO mEventDAO;
    /**
     * Every row widget is given this same view type, so all rows share one layout.
     */
    private final QMEventWidget.EventWidgetViewType mViewType;

    public WhatsOnWidgetCursorAdapter(Context context, Cursor c, QMQuickEvent qmQuickEvent, QMStyleSheet styleSheet, EventDAO eventDAO,
                                      QMEventWidget.EventWidgetViewType viewType) {
        super(context, styleSheet, c);
        mQMQuickEvent = qmQuickEvent;
        mEventDAO = eventDAO;
        mViewType = viewType;
    }

    private QMEventWidget createWidget(QMEvent event) {
        // If a component is not configured, map lookup gives null, and the widget receives null
        // for it.
        Map<String, QMComponent> components = mQMQuickEvent.getQMComponentsByKey();
        return new QMEventWidget(mContext, mQMQuickEvent.getQMContext(), mStyleSheet, mQMQuickEvent.getQPicContext(),
                mQMQuickEvent.getQMEventLocaleManager().getLanguage(), event, mViewType,
                (QMMyScheduleComponent) components.get(QMMyScheduleComponent.getComponentKey()),
                (QMQuickMeetingsComponent) components.get(QMQuickMeetingsComponent.getComponentKey()),
                (QMEventsComponent) components.get(QMEventsComponent.getComponentKey()),
                (QMWhatsOnNowComponent) components.get(QMWhatsOnNowComponent.getComponentKey()),
                mEventDAO, mQMQuickEvent.getLocaler(), mQMQuickEvent.getQMUserManager(), true);
    }

    @Override
    public View newView(Context context, Cursor c, ViewGroup parent) {
        // The widget inflates the row and puts its own holder into the view's tag. The next line
        // reads that holder back and stores it again, so the tag does not change.
        View v = createWidget(new QMEvent(c)).createView(parent, LayoutInflater.from(context));
        v.setTag(createRowViewHolder(v, c, parent));
        return v;
    }

    /**
     * The widget put its holder into the row view's tag.
     */
    @Override
    protected ViewHolder createRowViewHolder(View v, Cursor c, ViewGroup parent) {
        return (ViewHolder) v.getTag();
    }

    /**
     * A new widget binds the row's event into the recycled row's views.
     */
    @Override
    protected void bindContents(ViewHolder holder, Context context, Cursor c) {
        // A new widget is built for each bind, from the row the cursor is on at that moment.
        // setupView must run before bindView, because bindView writes into the views that
        // setupView finds through the holder.
        QMEventWidget widget = createWidget(new QMEvent(c));
        widget.setupView(holder.getParent());
        widget.bindView(holder.getParent());
    }

    @Override
    protected void styleContents(ViewHolder holder) {
    }

    @Override
    protected View createHeaderRowViewHolder(int position, View header, ViewGroup parent) {
        // The header view itself serves as its holder; bindHeaderViews looks up its children on
        // each bind.
        return header;
    }

    @Override
    protected void bindHeaderViews(View h, int position) {
        TextView headerText = h.findViewById(R.id.headerTextView);
        // The header's colours and text style are set again on every bind, from the style sheet.
        h.findViewById(R.id.rowHeaderLayout).setBackgroundColor(mStyleSheet.getRowHeaderBackgroundColor());
        TextUtility.setTextStyle(headerText, mStyleSheet.getDefaultTextSize(), mStyleSheet.getRowHeaderTextColor(), Typeface.BOLD);
        TextUtility.setText(headerText, getHeaderViewText(position));
    }

    private String getEventDate(int position) {
        Cursor c = getCursor();
        // This moves the adapter's own cursor, so any later code that reads the cursor sees this
        // row.
        c.moveToPosition(position);
        // If the cursor has no "eventDate" column, getColumnIndexOrThrow throws
        // IllegalArgumentException.
        return c.getString(c.getColumnIndexOrThrow("eventDate"));
    }

    @Override
    protected String getHeaderViewText(int position) {
        // Asks for the FULL date style in the event's language, which is the longest form and
        // includes the weekday.
        return DateTimeExtensions.formatLocaleDate(getEventDate(position), DateFormat.FULL, mQMQuickEvent.getQMEventLocaleManager().getLanguage());
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with the same date string get the same id and so share a header. For example, two
        // events whose eventDate strings match are grouped under one header.
        return getEventDate(position).hashCode();
    }
}
