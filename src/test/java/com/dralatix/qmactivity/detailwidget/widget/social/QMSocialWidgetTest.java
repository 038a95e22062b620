/*
 * Robolectric test of the social bar's like button. It seeds a social_status row for object
 * event-7 with three likes and likeStatus 0, builds the widget's view for that object and taps
 * like twice. After each tap it expects the label and the button's icon resource to follow the
 * toggle. After the first tap it also expects the component's stored status to change.
 */
package com.dralatix.qmactivity.detailwidget.widget.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.eventapp15.R;
import com.dralatix.quickstart.configuration.AppComponentAccessor;
import com.dralatix.quickstart.configuration.QMQuickEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QMSocialWidgetTest {

    private void assertLikes(View bar, String label, int icon) {
        // Idles the main looper first, so label and icon updates posted there are applied before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(label, ((TextView) bar.findViewById(R.id.likeCountLabel)).getText().toString());
        ImageView likeButton = bar.findViewById(R.id.likeButton);
        // getCreatedFromResId gives the resource the drawable came from, which is how the selected
        // and unselected icons are told apart.
        assertEquals(icon, shadowOf(likeButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void likeActionTogglesTheUsersLikeInCountIconAndTable() {
        Context context = RuntimeEnvironment.getApplication();
        QMQuickEvent event = new AppComponentAccessor(context).getAppComponent().getMultiEventManager().getCurrentQuickEvent();
        ContentValues status = new ContentValues();
        status.put("componentName", "Events");
        status.put("objectId", "event-7");
        status.put("likeCount", 3);
        status.put("commentCount", 1);
        status.put("likeStatus", 0);
        event.getDatabaseManager().getWritableDatabase().insert("social_status", null, status);
        QMSocialComponent social = (QMSocialComponent) event.getQMComponentsByKey().get(QMSocialComponent.getComponentKey());

        // The component name and object id match the seeded row, so the bar starts from its
        // counts.
        View bar = new QMSocialWidget(context, social, "Events", "event-7").createView(new FrameLayout(context));
        assertLikes(bar, "3 likes", R.drawable.icon_like);

        bar.findViewById(R.id.likeButton).performClick();
        assertLikes(bar, "4 likes", R.drawable.icon_like_selected);
        assertEquals(4, social.getSocialStatusForResource("Events", "event-7").getLikeCount());

        bar.findViewById(R.id.likeButton).performClick();
        assertLikes(bar, "3 likes", R.drawable.icon_like);
    }
}
