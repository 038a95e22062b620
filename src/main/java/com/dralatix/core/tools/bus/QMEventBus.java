package com.dralatix.core.tools.bus;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's one event bus; events may be posted from any thread.
 */
public class QMEventBus {

    /**
     * With ThreadEnforcer.ANY, any thread may post. Otto calls subscribers on the thread that
     * posts.
     */
    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    private QMEventBus() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
