/*
 * Verifies the fingerprint sign-in details screen. It should show its explanatory text, offer no
 * up arrow and ignore the back key. Its OK button should store the acceptance in shared
 * preferences and then finish the screen. The intent carries the logon component key as an extra
 * when it starts the activity.
 */
package com.dralatix.conference.logon.view.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.dralatix.common.QMBundleKeys;
import com.dralatix.conference.logon.QMLogonComponent;
import com.dralatix.eventapp15.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FingerprintDetailsFragmentActivityTest {

    @Test
    public void showsTheDetailsWithoutAWayBackAndItsButtonRecordsTheChoiceAndCloses() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, FingerprintDetailsFragmentActivity.class)
                .putExtra(QMBundleKeys.COMPONENT_KEY, QMLogonComponent.getComponentKey());
        FingerprintDetailsFragmentActivity activity = Robolectric.buildActivity(FingerprintDetailsFragmentActivity.class, intent).setup().get();

        TextView details = activity.findViewById(R.id.fingerprintDetailsText);
        assertEquals(context.getString(R.string.LABEL_FINGERPRINT_SIGN_IN_DETAILS), details.getText().toString());
        // Masking the display options with DISPLAY_HOME_AS_UP isolates the up-arrow bit; a result
        // of zero means the action bar shows no back arrow.
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        activity.onBackPressed();
        // Back must leave the activity running, so the OK button is the only way out of this
        // screen.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.fingerprintOkButton).performClick();

        assertTrue(activity.isFinishing());
        // Reads the flag straight from the "qm_preferences" file with false as the default, so the
        // assertion passes only if the click actually wrote true.
        assertTrue(context.getSharedPreferences("qm_preferences", Context.MODE_PRIVATE).getBoolean("fingerprintSignInAccepted", false));
    }
}
