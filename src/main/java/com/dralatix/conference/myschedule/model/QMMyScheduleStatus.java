package com.dralatix.conference.myschedule.model;

import androidx.databinding.BaseObservable;

import com.dralatix.conference13.BR;

/**
 * Whether an event is in the user's schedule; rows showing it refresh when that changes.
 */
public class QMMyScheduleStatus extends BaseObservable {

    private boolean mInMySchedule;

    public boolean isInMySchedule() {
        return mInMySchedule;
    }

    public void setInMySchedule(boolean inMySchedule) {
        mInMySchedule = inMySchedule;
        // Notifies even when the value is unchanged, so every call refreshes bound rows.
        notifyPropertyChanged(BR.isInMySchedule);
    }
}
