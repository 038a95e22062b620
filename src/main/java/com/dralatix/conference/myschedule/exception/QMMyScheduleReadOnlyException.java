package com.dralatix.conference.myschedule.exception;

/**
 * Refuses to change a schedule entry that is read-only.
 */
public class QMMyScheduleReadOnlyException extends Exception {

    /**
     * The message is fixed. No constructor takes other text or a cause.
     */
    public QMMyScheduleReadOnlyException() {
        super("The schedule entry is read-only");
    }
}
