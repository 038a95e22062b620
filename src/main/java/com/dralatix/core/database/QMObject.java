package com.dralatix.core.database;

/**
 * A record read from the event database, known by its row id.
 */
public abstract class QMObject {

    /**
     * Only subclasses can set the row id; callers read it through getId.
     */
    protected long mId;

    public long getId() {
        return mId;
    }

    /**
     * Releases what the object holds once its user is done with it.
     */
    public void invalidate() {
    }
}
