/*
 * Gives, for one event, its deep-link navigator and its events, quick-meetings and social
 * components, one getter for each, so code reaches a component by its type rather than by its key.
 */
package com.dralatix.core.dagger.subcomponents;

import com.dralatix.conference.events.QMEventsComponent;
import com.dralatix.conference.quickmeetings.QMQuickMeetingsComponent;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.core.conference.navigation.QMComponentNavigator;

/**
 * The components of one event by type, and its navigator.
 */
public interface QuickEventComponent {

    QMComponentNavigator getComponentNavigator();

    QMEventsComponent getEventsComponent();

    QMQuickMeetingsComponent getQuickMeetingsComponent();

    QMSocialComponent getSocialComponent();
}
