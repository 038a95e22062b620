/*
 * Runs the app in Robolectric at a phone size and follows the launcher to the screen it starts. It
 * waits for the list to be bound, then lays out and draws the whole window off screen. printTexts
 * walks the laid-out view tree depth first and prints each visible non-empty text, giving the
 * screen's content as plain lines.
 */
package com.dralatix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.quickstart.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The start example (README): three events in the database, the app started from its launcher as
 * the device would, the screen's texts printed and a screenshot saved as target/whats-on-now.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        TestEvents.insertEvent("keynote", "Opening keynote", -20, "Main hall", null);
        TestEvents.insertEvent("workshop", "Android workshop", 40, "Room 2", null);
        TestEvents.insertEvent("party", "Closing party", 24 * 60, "Roof terrace", null);

        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Builds the next activity from the intent the launcher started, as the system would have
        // acted on it.
        Activity screen = Robolectric.buildActivity(QMStandardListFragmentActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        StickyListHeadersListView list = screen.findViewById(com.dralatix.eventapp15.R.id.list);
        // Drawing before the list has an adapter would show an empty list.
        TestEvents.waitFor(() -> list.getAdapter() != null);

        View decor = screen.getWindow().getDecorView();
        // 1233 by 2193 pixels is the configured 411 by 731 dp at xxhdpi, where one dp is three
        // pixels: 411 × 3 = 1233 and 731 × 3 = 2193.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1233, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2193, View.MeasureSpec.EXACTLY));
        // Measure and layout must run before draw, or the views have zero size and draw nothing.
        decor.layout(0, 0, 1233, 2193);
        System.out.println("Screen: " + screen.getTitle());
        printTexts(decor);
        Bitmap shot = Bitmap.createBitmap(1233, 2193, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The target directory must already exist, or opening the file throws.
        try (FileOutputStream out = new FileOutputStream("target/whats-on-now.png")) {
            // PNG is lossless, so the quality argument 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/whats-on-now.png");
    }

    private static void printTexts(View view) {
        // An invisible or gone view hides its whole subtree, so none of its texts print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
