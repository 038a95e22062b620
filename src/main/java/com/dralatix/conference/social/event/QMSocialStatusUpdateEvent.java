package com.dralatix.conference.social.event;

/**
 * Posted on the event bus when the likes and comments may have changed, so the screens that show
 * them read them again.
 */
public class QMSocialStatusUpdateEvent {
}
