/*
 * Detail screen of one event. bindContents takes the events component (its own, or the events
 * component of the event otherwise), loads the event by the row id in the "ID" argument, and adds
 * a DETAIL event widget and, when social features are on, a social bar keyed by the event id.
 * bindContents runs once, straight after initUI's base setup.
 */
package com.dralatix.conference.events.view;

import android.os.Bundle;
import android.view.ViewGroup;

import com.dralatix.conference.events.QMEventsComponent;
import com.dralatix.conference.events.model.QMEvent;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMEventWidget;
import com.dralatix.qmactivity.detailwidget.widget.social.QMSocialWidget;

/**
 * The event of the "ID" argument (its row id) in full, and its likes and comments when the
 * agenda's social features are on. Without a component in its arguments it is the events component's.
 */
public class EventDetailFragment extends QMFragment {

    @Override
    protected int getFragmentLayout() {
        return R.layout.event_detail;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        bindContents();
    }

    @Override
    protected void styleViews() {
        // The background comes from the style sheet.
        mView.setBackgroundColor(styleSheet.getBackgroundColor());
    }

    @Override
    protected void bindContents() {
        QMEventsComponent events = qmComponent != null ? (QMEventsComponent) qmComponent
                : qmQuickEvent.getQuickEventComponent().getEventsComponent();
        // The "ID" argument is the row id, read with init(long), not the event id.
        QMEvent event = events.getEventDAO().init(getArguments().getLong("ID"));
        ViewGroup widgetContainer = mView.findViewById(R.id.eventWidgetContainer);
        QMEventWidget widget = new QMEventWidget(requireContext(), qmContext, styleSheet, qmQuickEvent.getQPicContext(),
                qmQuickEvent.getQMEventLocaleManager().getLanguage(), event, QMEventWidget.EventWidgetViewType.DETAIL, localer, false);
        // The widget's view is created, added, then set up and bound, in this order, each step
        // working on the view created before it.
        widgetContainer.addView(widget.createView(widgetContainer, getLayoutInflater()));
        widget.setupView(widget.getView());
        widget.bindView(widget.getView());
        if (events.isSocialEnabled()) {
            ViewGroup socialBar = mView.findViewById(R.id.socialBarContainer);
            // Likes and comments are keyed by the component's name and the event id, not the row
            // id.
            socialBar.addView(new QMSocialWidget(requireContext(), events.getSocialComponent(), events.getName(), event.getObjectId()).createView(socialBar));
        }
    }
}
