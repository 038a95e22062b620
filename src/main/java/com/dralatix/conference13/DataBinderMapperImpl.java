/*
 * Maps Android layout resource ids and root-view tags to the data binding classes that wrap those
 * layouts, and maps numeric binding-variable ids to their names. getDataBinder first turns a
 * resource id into a small private code through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's
 * tag string before building the matching binding. getLayoutId works the other way, from a tag
 * string back to the resource id. All three lookup tables are static, filled once in static
 * initializers and only read afterwards. collectDependencies hands the framework one more mapper
 * to consult.
 */
package com.dralatix.conference13;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralatix.conference.activityfeed.view.ActivityFeedPostFragmentBindingImpl;
import com.dralatix.conference.documents.QMDocumentBindingImpl;
import com.dralatix.conference.exhibitors.viewmodel.QMExhibitorWidgetBindingImpl;
import com.dralatix.conference.gallery.view.GalleryUploadFragmentBindingImpl;
import com.dralatix.conference.social.binding.QMAuthorSocialStatusBindingImpl;
import com.dralatix.conference.social.binding.QMEventSocialStatusBindingImpl;
import com.dralatix.conference.social.binding.QMGalleryDetailsSocialStatusBindingImpl;
import com.dralatix.conference.social.binding.QMGalleryThumbnailSocialStatusBindingImpl;
import com.dralatix.conference.social.binding.QMGeneralSocialStatusBindingImpl;
import com.dralatix.conference.social.binding.QMSpeakOutSocialStatusBindingImpl;
import com.dralatix.conference.social.binding.QMSpeakerSocialStatusBindingImpl;
import com.dralatix.conference.social.binding.QMTextInputBindingImpl;
import com.dralatix.conference.speakouts.view.SpeakOutPostFragmentBindingImpl;
import com.dralatix.conference13.databinding.CardItemGalleryBindingImpl;
import com.dralatix.conference13.databinding.CardItemPopularEventsBindingImpl;
import com.dralatix.conference13.databinding.CardItemSpeakoutsBindingImpl;
import com.dralatix.conference13.databinding.ContainerEventRowBindingImpl;
import com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMSpeakOutTopicBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private codes for the 18 supported layouts, numbered 1 to 18. They start at 1 because
   * SparseIntArray.get returns 0 for an absent key, so 0 is kept free to mean "not one of ours".
   * Changing a code means keeping INTERNAL_LAYOUT_ID_LOOKUP and the switch in getDataBinder in
   * step.
   */
  private static final int LAYOUT_ACTIVITYFEEDPOST = 1;

  private static final int LAYOUT_CARDITEMGALLERY = 2;

  private static final int LAYOUT_CARDITEMPOPULAREVENTS = 3;

  private static final int LAYOUT_CARDITEMSPEAKOUTS = 4;

  private static final int LAYOUT_CONTAINEREVENTROW = 5;

  private static final int LAYOUT_GALLERYPHOTO = 6;

  private static final int LAYOUT_GALLERYTHUMBNAIL = 7;

  private static final int LAYOUT_QMAUTHORWIDGET = 8;

  private static final int LAYOUT_QMDOCUMENTROWWIDGET = 9;

  private static final int LAYOUT_QMEVENTWIDGET = 10;

  private static final int LAYOUT_QMEXHIBITORWIDGET = 11;

  private static final int LAYOUT_QMSOCIALWIDGET = 12;

  private static final int LAYOUT_QMSPEAKERWIDGET = 13;

  private static final int LAYOUT_QMSPEAKOUTROWWIDGET = 14;

  private static final int LAYOUT_QMSPEAKOUTTOPICROWWIDGET = 15;

  private static final int LAYOUT_SPEAKOUTPOST = 16;

  private static final int LAYOUT_TEXTINPUTWIDGET = 17;

  private static final int LAYOUT_UPLOADPHOTO = 18;

  /**
   * Maps resource id to private code. Its capacity of 18 matches the 18 puts below, so it never
   * has to grow. The keys are R.layout values, which are neither small nor contiguous, so a sparse
   * array is used instead of an indexed one.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each layout must appear here, in the switch of getDataBinder and in InnerLayoutIdLookup. If
    // a put is missing here, getDataBinder returns null for that layout even though getLayoutId
    // still resolves its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralatix.conference13.R.layout.activityfeed_post, LAYOUT_ACTIVITYFEEDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralatix.conference13.R.layout.card_item_gallery, LAYOUT_CARDITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralatix.conference13.R.layout.card_item_popular_events, LAYOUT_CARDITEMPOPULAREVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralatix.conference13.R.layout.card_item_speakouts, LAYOUT_CARDITEMSPEAKOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralatix.conference13.R.layout.container_event_row, LAYOUT_CONTAINEREVENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralatix.conference13.R.layout.gallery_photo, LAYOUT_GALLERYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralatix.conference13.R.layout.gallery_thumbnail, LAYOUT_GALLERYTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralatix.conference13.R.layout.qm_author_widget, LAYOUT_QMAUTHORWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralatix.conference13.R.layout.qm_document_row_widget, LAYOUT_QMDOCUMENTROWWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralatix.conference13.R.layout.qm_event_widget, LAYOUT_QMEVENTWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralatix.conference13.R.layout.qm_exhibitor_widget, LAYOUT_QMEXHIBITORWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralatix.conference13.R.layout.qm_social_widget, LAYOUT_QMSOCIALWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralatix.conference13.R.layout.qm_speaker_widget, LAYOUT_QMSPEAKERWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralatix.conference13.R.layout.qm_speakout_row_widget, LAYOUT_QMSPEAKOUTROWWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralatix.conference13.R.layout.qm_speakout_topic_row_widget, LAYOUT_QMSPEAKOUTTOPICROWWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralatix.conference13.R.layout.speakout_post, LAYOUT_SPEAKOUTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralatix.conference13.R.layout.text_input_widget, LAYOUT_TEXTINPUTWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralatix.conference13.R.layout.upload_photo, LAYOUT_UPLOADPHOTO);
  }

  /**
   * Builds the binding for a layout with a single root view. It returns null when layoutId is not
   * in the table, throws RuntimeException when the view has no tag, and throws
   * IllegalArgumentException when the tag does not name the expected layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.card_item_gallery yields code 2, while any id not put in the
    // static block yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of ours, so views of unknown layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      // Null is checked separately so that a missing tag gets its own message instead of the
      // per-layout "invalid" one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The lookup stores only codes 1 to 18 and each has a case here that either returns or
      // throws, so every positive code ends inside the switch.
      switch(localizedLayoutId) {
        // The literal sits on the left of equals, so a non-String tag just fails the test without
        // a cast and falls through to the throw. Example: a card_item_gallery root tagged
        // "layout/card_item_gallery_0" gets a CardItemGalleryBindingImpl; any other tag produces
        // an exception whose message shows the received value.
        case  LAYOUT_ACTIVITYFEEDPOST: {
          if ("layout/activityfeed_post_0".equals(tag)) {
            return new ActivityFeedPostFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activityfeed_post is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDITEMGALLERY: {
          if ("layout/card_item_gallery_0".equals(tag)) {
            return new CardItemGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_item_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDITEMPOPULAREVENTS: {
          if ("layout/card_item_popular_events_0".equals(tag)) {
            return new CardItemPopularEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_item_popular_events is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDITEMSPEAKOUTS: {
          if ("layout/card_item_speakouts_0".equals(tag)) {
            return new CardItemSpeakoutsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_item_speakouts is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINEREVENTROW: {
          if ("layout/container_event_row_0".equals(tag)) {
            return new ContainerEventRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_event_row is invalid. Received: " + tag);
        }
        // Binding class names need not follow layout names. gallery_photo is served by
        // QMGalleryDetailsSocialStatusBindingImpl, and upload_photo further down by
        // GalleryUploadFragmentBindingImpl, so look up the pair here instead of inferring it from
        // the names.
        case  LAYOUT_GALLERYPHOTO: {
          if ("layout/gallery_photo_0".equals(tag)) {
            return new QMGalleryDetailsSocialStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYTHUMBNAIL: {
          if ("layout/gallery_thumbnail_0".equals(tag)) {
            return new QMGalleryThumbnailSocialStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_thumbnail is invalid. Received: " + tag);
        }
        case  LAYOUT_QMAUTHORWIDGET: {
          if ("layout/qm_author_widget_0".equals(tag)) {
            return new QMAuthorSocialStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qm_author_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_QMDOCUMENTROWWIDGET: {
          if ("layout/qm_document_row_widget_0".equals(tag)) {
            return new QMDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qm_document_row_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_QMEVENTWIDGET: {
          if ("layout/qm_event_widget_0".equals(tag)) {
            return new QMEventSocialStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qm_event_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_QMEXHIBITORWIDGET: {
          if ("layout/qm_exhibitor_widget_0".equals(tag)) {
            return new QMExhibitorWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qm_exhibitor_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_QMSOCIALWIDGET: {
          if ("layout/qm_social_widget_0".equals(tag)) {
            return new QMGeneralSocialStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qm_social_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_QMSPEAKERWIDGET: {
          if ("layout/qm_speaker_widget_0".equals(tag)) {
            return new QMSpeakerSocialStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qm_speaker_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_QMSPEAKOUTROWWIDGET: {
          if ("layout/qm_speakout_row_widget_0".equals(tag)) {
            return new QMSpeakOutSocialStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qm_speakout_row_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_QMSPEAKOUTTOPICROWWIDGET: {
          if ("layout/qm_speakout_topic_row_widget_0".equals(tag)) {
            return new QMSpeakOutTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qm_speakout_topic_row_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEAKOUTPOST: {
          if ("layout/speakout_post_0".equals(tag)) {
            return new SpeakOutPostFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speakout_post is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTINPUTWIDGET: {
          if ("layout/text_input_widget_0".equals(tag)) {
            return new QMTextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_input_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADPHOTO: {
          if ("layout/upload_photo_0".equals(tag)) {
            return new GalleryUploadFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_photo is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for layouts with several root views, where the tag is read from the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is read only when at least
    // one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A recognized layout still requires a tag on its first root view, as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check: turns a root-view tag such as "layout/upload_photo_0" into
   * R.layout.upload_photo. Null or unrecognized tags give 0, the same "none" value the private
   * codes avoid.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, and the explicit check below keeps that from
    // being unboxed into a NullPointerException.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Returns the name of a binding variable id. Ids outside 0 to 50 come back as null from
   * SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The binding framework consults the returned mappers for layouts this mapper does not cover. A
   * new list and a new mapper instance are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps variable ids to names. As a nested holder class it is initialized on first access to
   * sKeys, so the table is built only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(52);

    static {
      // Id 0 is "_all" and the named variables take 1 to 50. "styleSheet" at 3 and "stylesheet" at
      // 12 differ only in case and are separate entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "imageVisibility");
      sKeys.put(2, "speakerVisibility");
      sKeys.put(3, "styleSheet");
      sKeys.put(4, "likeCount");
      sKeys.put(5, "galleryDetailsFragment");
      sKeys.put(6, "subSessionMargin");
      sKeys.put(7, "speakOutCount");
      sKeys.put(8, "galleryComponent");
      sKeys.put(9, "flagVisibility");
      sKeys.put(10, "watcher");
      sKeys.put(11, "postPhotoIconVisibility");
      sKeys.put(12, "stylesheet");
      sKeys.put(13, "isAbleToSeeComments");
      sKeys.put(14, "isAbleToSeeWhoLikes");
      sKeys.put(15, "uploadFragment");
      sKeys.put(16, "socialStatus");
      sKeys.put(17, "speakOutWidget");
      sKeys.put(18, "textColor");
      sKeys.put(19, "commentCount");
      sKeys.put(20, "postPhotoIcon");
      sKeys.put(21, "flagStatus");
      sKeys.put(22, "contentFlag");
      sKeys.put(23, "isInMySchedule");
      sKeys.put(24, "likeButtonContentDescription");
      sKeys.put(25, "speakOutTopicWidget");
      sKeys.put(26, "commentButtonContentDescription");
      sKeys.put(27, "content");
      sKeys.put(28, "isLikesEnabled");
      sKeys.put(29, "statusObject");
      sKeys.put(30, "isCommentsEnabled");
      sKeys.put(31, "likeStatus");
      sKeys.put(32, "ownerVisibility");
      sKeys.put(33, "speakOutStatus");
      sKeys.put(34, "hintTextColor");
      sKeys.put(35, "socialWidget");
      sKeys.put(36, "speakOutComponent");
      sKeys.put(37, "contentLengthColor");
      sKeys.put(38, "backgroundColor");
      sKeys.put(39, "imageBitmap");
      sKeys.put(40, "rotation");
      sKeys.put(41, "contentHint");
      sKeys.put(42, "imageMaxHeight");
      sKeys.put(43, "imageMaxWidth");
      sKeys.put(44, "fragment");
      sKeys.put(45, "hintText");
      sKeys.put(46, "textInputWidget");
      sKeys.put(47, "feedWidget");
      sKeys.put(48, "socialComponent");
      sKeys.put(49, "contentLength");
      sKeys.put(50, "myScheduleStatus");
    }
  }

  /**
   * Maps tag strings to resource ids for getLayoutId, and like InnerBrLookup it is built on first
   * access. Its 18 keys are exactly the tag strings tested in getDataBinder, so a tag renamed
   * there must be renamed here too, or getLayoutId returns 0 for it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activityfeed_post_0", com.dralatix.conference13.R.layout.activityfeed_post);
      sKeys.put("layout/card_item_gallery_0", com.dralatix.conference13.R.layout.card_item_gallery);
      sKeys.put("layout/card_item_popular_events_0", com.dralatix.conference13.R.layout.card_item_popular_events);
      sKeys.put("layout/card_item_speakouts_0", com.dralatix.conference13.R.layout.card_item_speakouts);
      sKeys.put("layout/container_event_row_0", com.dralatix.conference13.R.layout.container_event_row);
      sKeys.put("layout/gallery_photo_0", com.dralatix.conference13.R.layout.gallery_photo);
      sKeys.put("layout/gallery_thumbnail_0", com.dralatix.conference13.R.layout.gallery_thumbnail);
      sKeys.put("layout/qm_author_widget_0", com.dralatix.conference13.R.layout.qm_author_widget);
      sKeys.put("layout/qm_document_row_widget_0", com.dralatix.conference13.R.layout.qm_document_row_widget);
      sKeys.put("layout/qm_event_widget_0", com.dralatix.conference13.R.layout.qm_event_widget);
      sKeys.put("layout/qm_exhibitor_widget_0", com.dralatix.conference13.R.layout.qm_exhibitor_widget);
      sKeys.put("layout/qm_social_widget_0", com.dralatix.conference13.R.layout.qm_social_widget);
      sKeys.put("layout/qm_speaker_widget_0", com.dralatix.conference13.R.layout.qm_speaker_widget);
      sKeys.put("layout/qm_speakout_row_widget_0", com.dralatix.conference13.R.layout.qm_speakout_row_widget);
      sKeys.put("layout/qm_speakout_topic_row_widget_0", com.dralatix.conference13.R.layout.qm_speakout_topic_row_widget);
      sKeys.put("layout/speakout_post_0", com.dralatix.conference13.R.layout.speakout_post);
      sKeys.put("layout/text_input_widget_0", com.dralatix.conference13.R.layout.text_input_widget);
      sKeys.put("layout/upload_photo_0", com.dralatix.conference13.R.layout.upload_photo);
    }
  }
}
