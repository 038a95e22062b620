package com.dralatix.conference.pushmessaging.dao;

/**
 * The notification center of an event.
 */
public interface PushMessageDAO {

    /**
     * @return whether the message was stored
     */
    boolean saveNotification(DataHolder data);
}
