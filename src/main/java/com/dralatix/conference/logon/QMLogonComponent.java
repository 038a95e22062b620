/*
 * Registers under the key "logon" and builds the fingerprint details screen, giving it the
 * caller's extras, passed through prepareBundle, as its arguments.
 */
package com.dralatix.conference.logon;

import android.content.Context;
import android.os.Bundle;

import com.dralatix.conference.logon.view.fingerprint.FingerprintDetailsFragment;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;

/**
 * Signing in to the event; it offers the screen that explains fingerprint sign-in.
 */
public class QMLogonComponent extends QMComponentBase {

    private static final String COMPONENT_KEY = "logon";

    public QMLogonComponent(Context context, QMQuickEvent qmQuickEvent) {
        super(context, qmQuickEvent);
    }

    /**
     * Static, so the key can be used to look the component up before any instance exists.
     */
    public static String getComponentKey() {
        return COMPONENT_KEY;
    }

    public QMFragment getFingerprintDetailFragment(Bundle extras) {
        QMFragment fragment = new FingerprintDetailsFragment();
        fragment.setArguments(prepareBundle(extras));
        return fragment;
    }
}
