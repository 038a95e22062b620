/*
 * Checks the app's data-binding mapper in three ways. Each layout listed must inflate through
 * DataBindingUtil to exactly the named Impl class. A general social bar with no colour bound must
 * get a transparent background. Binding a root whose tag belongs to another layout must be
 * refused.
 */
package com.dralatix.conference13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralatix.conference.activityfeed.view.ActivityFeedPostFragmentBindingImpl;
import com.dralatix.conference.documents.QMDocumentBindingImpl;
import com.dralatix.conference.exhibitors.viewmodel.QMExhibitorWidgetBindingImpl;
import com.dralatix.conference.gallery.view.GalleryUploadFragmentBindingImpl;
import com.dralatix.conference.social.binding.QMAuthorSocialStatusBindingImpl;
import com.dralatix.conference.social.binding.QMEventSocialStatusBindingImpl;
import com.dralatix.conference.social.binding.QMGalleryDetailsSocialStatusBindingImpl;
import com.dralatix.conference.social.binding.QMGalleryThumbnailSocialStatusBindingImpl;
import com.dralatix.conference.social.binding.QMGeneralSocialStatusBinding;
import com.dralatix.conference.social.binding.QMGeneralSocialStatusBindingImpl;
import com.dralatix.conference.social.binding.QMSpeakOutSocialStatusBindingImpl;
import com.dralatix.conference.social.binding.QMSpeakerSocialStatusBindingImpl;
import com.dralatix.conference.social.binding.QMTextInputBindingImpl;
import com.dralatix.conference.speakouts.view.SpeakOutPostFragmentBindingImpl;
import com.dralatix.conference13.databinding.CardItemGalleryBindingImpl;
import com.dralatix.conference13.databinding.CardItemPopularEventsBindingImpl;
import com.dralatix.conference13.databinding.CardItemSpeakoutsBindingImpl;
import com.dralatix.conference13.databinding.ContainerEventRowBindingImpl;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMSpeakOutTopicBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachLayoutInflatesToTheBindingTheMapperNames() {
        // A LinkedHashMap keeps the cases in the order they are listed, so the layouts are
        // inflated in that order.
        Map<Integer, Class<?>> bindings = new LinkedHashMap<>();
        bindings.put(R.layout.activityfeed_post, ActivityFeedPostFragmentBindingImpl.class);
        bindings.put(R.layout.card_item_gallery, CardItemGalleryBindingImpl.class);
        bindings.put(R.layout.card_item_popular_events, CardItemPopularEventsBindingImpl.class);
        bindings.put(R.layout.card_item_speakouts, CardItemSpeakoutsBindingImpl.class);
        bindings.put(R.layout.container_event_row, ContainerEventRowBindingImpl.class);
        bindings.put(R.layout.gallery_photo, QMGalleryDetailsSocialStatusBindingImpl.class);
        bindings.put(R.layout.gallery_thumbnail, QMGalleryThumbnailSocialStatusBindingImpl.class);
        bindings.put(R.layout.qm_author_widget, QMAuthorSocialStatusBindingImpl.class);
        bindings.put(R.layout.qm_document_row_widget, QMDocumentBindingImpl.class);
        bindings.put(R.layout.qm_event_widget, QMEventSocialStatusBindingImpl.class);
        bindings.put(R.layout.qm_exhibitor_widget, QMExhibitorWidgetBindingImpl.class);
        bindings.put(R.layout.qm_social_widget, QMGeneralSocialStatusBindingImpl.class);
        bindings.put(R.layout.qm_speaker_widget, QMSpeakerSocialStatusBindingImpl.class);
        bindings.put(R.layout.qm_speakout_row_widget, QMSpeakOutSocialStatusBindingImpl.class);
        bindings.put(R.layout.qm_speakout_topic_row_widget, QMSpeakOutTopicBindingImpl.class);
        bindings.put(R.layout.speakout_post, SpeakOutPostFragmentBindingImpl.class);
        bindings.put(R.layout.text_input_widget, QMTextInputBindingImpl.class);
        bindings.put(R.layout.upload_photo, GalleryUploadFragmentBindingImpl.class);

        for (Map.Entry<Integer, Class<?>> layout : bindings.entrySet()) {
            // The FrameLayout parent provides layout params without the root being attached to it,
            // and the null last argument passes no DataBindingComponent.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout.getKey(), new FrameLayout(context), false, null);
            // This is exact class equality rather than instanceof, so the mapper must return this
            // very class for the layout.
            assertEquals(layout.getValue(), binding.getClass());
        }
    }

    @Test
    public void aSocialBarWithoutBackgroundColourBindsTransparent() {
        QMGeneralSocialStatusBinding binding = QMGeneralSocialStatusBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false);

        // Runs the bindings at once, with no variables set on the binding.
        binding.executePendingBindings();

        // Colour 0 is ARGB 0x00000000, fully transparent; the cast assumes the binding put a
        // ColorDrawable on the root.
        assertEquals(0, ((ColorDrawable) binding.getRoot().getBackground()).getColor());
    }

    @Test
    public void aRootTaggedForAnotherLayoutIsRefused() {
        View root = new FrameLayout(context);
        // Data-binding roots carry tags of the form "layout/<name>_0"; this one names
        // upload_photo, so binding it as the general social bar must throw
        // IllegalArgumentException.
        root.setTag("layout/upload_photo_0");

        assertThrows(IllegalArgumentException.class, () -> QMGeneralSocialStatusBinding.bind(root));
    }
}
