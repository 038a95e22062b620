/*
 * On launch, it starts the main view of the current event's first component and then closes
 * itself.
 */
package com.dralatix.quickstart;

import android.app.Activity;
import android.os.Bundle;

import com.dralatix.quickstart.configuration.AppComponentAccessor;
import com.dralatix.quickstart.configuration.QMComponent;
import com.dralatix.quickstart.configuration.QMComponentBase;

/**
 * The app's start: opens the main view of the event's first component.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "First" means first in the map's iteration order. With no components at all, next()
        // throws NoSuchElementException.
        QMComponent first = new AppComponentAccessor(this).getAppComponent().getMultiEventManager()
                .getCurrentQuickEvent().getQMComponentsByKey().values().iterator().next();
        // The component must be a QMComponentBase, or the cast throws ClassCastException.
        startActivity(((QMComponentBase) first).getMainViewIntent(this));
        // Finishing here keeps this screen out of the back stack, so Back from the main view does
        // not return to it.
        finish();
    }
}
