package com.dralatix.quickstart.configuration;

/**
 * Receives the outcome of an asynchronous component call: a result, or the exception that stopped
 * it.
 */
public interface QMCallback<T> {

    /**
     * Nothing in this interface says whether result or e is set when the call fails.
     */
    void done(T result, Exception e);
}
