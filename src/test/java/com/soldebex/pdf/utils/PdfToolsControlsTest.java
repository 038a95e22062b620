/*
 * Robolectric tests for two PDF tool helpers, run inside a bare Activity. The first shows a
 * SignatureStatePopup in the signature state and expects its button to offer the stamper icon; a
 * tap should switch the popup to the stamper state and close it. The second expects
 * StickyNotePagerAdapter pages to be views found in the main view by id. They should move into the
 * pager when instantiated and leave it when destroyed.
 */
package com.soldebex.pdf.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import com.dralatix.eventapp15.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PdfToolsControlsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void signaturePopupShowsTheOtherStateAndFlipsOnTap() {
        View anchor = new View(activity);
        // The anchor is placed in the window before the popup is shown against it.
        activity.setContentView(anchor);
        SignatureStatePopup popup = new SignatureStatePopup(activity, SignatureStatePopup.QM_SIGNATURE, Color.WHITE, Color.BLACK);
        popup.show(anchor, 0, 0);
        ImageButton button = popup.getContentView().findViewById(R.id.tools_annotation_toolbar_state_image_button);

        StateListDrawable icon = (StateListDrawable) button.getDrawable();
        // getCurrent is the drawable that the state list shows for the button's present state.
        assertEquals(R.drawable.annotation_stamper, shadowOf(icon.getCurrent()).getCreatedFromResId());
        assertTrue(popup.isShowing());

        button.performClick();

        assertEquals(SignatureStatePopup.QM_STAMPER, popup.getSignatureState());
        assertFalse(popup.isShowing());
    }

    @Test
    public void stickyNotePagesComeFromTheMainViewById() {
        FrameLayout mainView = new FrameLayout(activity);
        View note = new View(activity);
        note.setId(View.generateViewId());
        mainView.addView(note);
        ViewPager pager = new ViewPager(activity);
        StickyNotePagerAdapter adapter = new StickyNotePagerAdapter(Collections.singletonList(note.getId()), mainView);

        Object page = adapter.instantiateItem(pager, 0);

        assertSame(note, page);
        assertSame(pager, note.getParent());
        // Instantiating moved the note out of mainView and into the pager.
        assertEquals(0, mainView.getChildCount());
        assertTrue(adapter.isViewFromObject(note, page));

        adapter.destroyItem(pager, 0, page);
        assertEquals(0, pager.getChildCount());
        assertSame(note, adapter.instantiateItem(pager, 0));

        adapter.updateData(Arrays.asList(note.getId(), View.generateViewId()));
        // The count follows the new id list, even though the second id names no view.
        assertEquals(2, adapter.getCount());
    }
}
