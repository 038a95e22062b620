/*
 * Resolves the current event from the app component and the component whose key the intent extras
 * carry, and caches the event's style sheet, localer and context for subclasses, all before the
 * superclass onCreate. Subclasses supply refresh and the progress bar controls that QMFragment
 * drives.
 */
package com.dralatix.qmactivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dralatix.common.QMBundleKeys;
import com.dralatix.core.QMContext;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.configuration.AppComponentAccessor;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.quickstart.localization.Localer;

/**
 * Base of the app's screens: finds the current event and the component named in the extras.
 */
public abstract class QMBaseActivity extends AppCompatActivity {

    protected QMQuickEvent qmQuickEvent;
    protected QMComponentBase qmComponent;
    protected QMStyleSheet styleSheet;
    protected Localer localer;
    protected QMContext qmContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Done before super.onCreate so these fields are ready for fragments that are restored
        // during super.onCreate and read them.
        qmQuickEvent = new AppComponentAccessor(this).getAppComponent().getMultiEventManager().getCurrentQuickEvent();
        Bundle extras = getIntent().getExtras();
        // Without extras the key is null.
        String componentKey = extras == null ? null : extras.getString(QMBundleKeys.COMPONENT_KEY);
        // qmComponent is null when the event's map holds nothing under the key; the cast requires
        // any entry to be a QMComponentBase.
        qmComponent = (QMComponentBase) qmQuickEvent.getQMComponentsByKey().get(componentKey);
        styleSheet = qmQuickEvent.getStyleSheet();
        localer = qmQuickEvent.getLocaler();
        qmContext = qmQuickEvent.getQMContext();
        super.onCreate(savedInstanceState);
    }

    public QMQuickEvent getQMQuickEvent() {
        return qmQuickEvent;
    }

    public abstract void refresh();

    public abstract boolean isLoadingProgressBarVisible();

    /**
     * @param barStatus View.VISIBLE, INVISIBLE or GONE
     */
    public abstract void setProgressBarStatus(int barStatus);
}
