package com.dralatix.adapter;

/**
 * Told how many rows a list shows.
 */
public interface RowCountObserverHandler {

    /**
     * Given the number of rows the list shows now.
     */
    void updateRowCount(int rowCount);
}
