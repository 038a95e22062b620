/*
 * Checks the data-bound social bar on event widgets. The bar observes a QMSocialStatusObject and a
 * QMMyScheduleStatus. Model changes reach the views only when the pending bindings run on the main
 * looper. The binding is inflated without a parent and reused across all the cases, and idle()
 * drains the main looper, which is what executes those pending bindings.
 */
package com.dralatix.conference.social.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.dralatix.conference.myschedule.model.QMMyScheduleStatus;
import com.dralatix.conference.social.model.QMSocialStatusObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QMEventSocialStatusBindingTest {

    private final QMEventSocialStatusBinding binding =
            QMEventSocialStatusBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changesOfTheObservedStatusesShowAfterThePendingPass() {
        QMSocialStatusObject status = new QMSocialStatusObject("Events", "event-7", 1, 2, false);
        QMMyScheduleStatus myScheduleStatus = new QMMyScheduleStatus();
        binding.setSocialStatus(status);
        binding.setMyScheduleStatus(myScheduleStatus);
        idle();
        assertEquals("1 like", binding.socialStatusLikeView.getText().toString());
        // The top-right image stays hidden while the event is not in My Schedule, and it appears
        // once setInMySchedule(true) is bound.
        assertEquals(View.GONE, binding.topRightImage.getVisibility());

        status.setLikeCount(1200);
        myScheduleStatus.setInMySchedule(true);
        // Straight after the model changes the old text remains, because the update waits for the
        // pending binding pass.
        assertEquals("1 like", binding.socialStatusLikeView.getText().toString());

        idle();
        // 1200 is scaled to "1.2K", and the label switches to the plural "likes".
        assertEquals("1.2K likes", binding.socialStatusLikeView.getText().toString());
        assertEquals(View.VISIBLE, binding.topRightImage.getVisibility());
    }

    @Test
    public void aCountOfZeroHidesItsLabelAndTheHyphen() {
        // Each pair is {likes, comments}, covering every mix of zero and non-zero, so the hyphen
        // shows only when both counts are positive.
        int[][] counts = {{0, 0}, {2, 0}, {0, 3}, {2, 3}};
        for (int[] count : counts) {
            binding.setSocialStatus(new QMSocialStatusObject("Events", "event-7", count[0], count[1], false));
            idle();
            assertEquals(count[0] > 0 ? View.VISIBLE : View.GONE, binding.socialStatusLikeView.getVisibility());
            assertEquals(count[1] > 0 ? View.VISIBLE : View.GONE, binding.socialStatusCommentView.getVisibility());
            assertEquals(count[0] > 0 && count[1] > 0 ? View.VISIBLE : View.GONE, binding.socialStatusHyphenText.getVisibility());
        }
        // A null status also hides the like label.
        binding.setSocialStatus(null);
        idle();
        assertEquals(View.GONE, binding.socialStatusLikeView.getVisibility());
    }
}
