package com.dralatix.conference.social.service;

import android.os.Handler;
import android.os.Looper;

import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.event.QMSocialStatusUpdateEvent;
import com.dralatix.core.tools.bus.QMEventBus;

/**
 * While started, tells the screens every 30 seconds (and once at the start) to read their likes
 * and comments again from the social component's local table, by posting QMSocialStatusUpdateEvent
 * on the event bus from the main thread. Without a social component it does nothing.
 */
public class QMSocialNetworkScheduler {

    private static final long REFRESH_INTERVAL_MILLIS = 30000;

    private final QMSocialComponent mSocialComponent;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            QMEventBus.getInstance().post(new QMSocialStatusUpdateEvent());
            // Each run posts the next one 30 seconds later, so refreshes go on until stopScheduler
            // removes the runnable.
            mHandler.postDelayed(this, REFRESH_INTERVAL_MILLIS);
        }
    };

    public QMSocialNetworkScheduler(QMSocialComponent socialComponent) {
        mSocialComponent = socialComponent;
    }

    /**
     * Starts the refreshes for the resources of the named component, or starts them over. One
     * table holds every component's statuses, so the name is not needed to read them.
     */
    public void startScheduler(String componentName) {
        if (mSocialComponent == null) {
            return;
        }
        // Removing first means a restart keeps a single chain of refreshes instead of adding a
        // second one.
        mHandler.removeCallbacks(mRefresh);
        // This uses post rather than postDelayed so the first refresh comes at once.
        mHandler.post(mRefresh);
    }

    public void stopScheduler() {
        mHandler.removeCallbacks(mRefresh);
    }
}
