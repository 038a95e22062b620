/*
 * Builds one display row for a conference event, used in plain lists, an event list with embedded
 * sub-sessions, a check-in list or a detail screen. createView inflates the data-binding layout,
 * caches its child views in a holder and stores the holder as the view's tag; setupView reads the
 * binding and the sub-session container back from that tag. setDataMapper fills three text rows
 * and pushes social and My Schedule status into the binding, then bindView adds sub-session
 * content. showRightView wires an overflow button whose popup adds or removes the event from My
 * Schedule, and the result is announced on the event bus.
 */
package com.dralatix.qmactivity.detailwidget.widget.presentation.text;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.BindingAdapter;

import com.dralatix.conference.core.user.QMUserManager;
import com.dralatix.conference.events.QMEventsComponent;
import com.dralatix.conference.events.dao.EventDAO;
import com.dralatix.conference.events.event.MyScheduleChangeFromListEvent;
import com.dralatix.conference.events.model.QMEvent;
import com.dralatix.conference.events.view.QMSubSessionWidget;
import com.dralatix.conference.myschedule.QMMyScheduleComponent;
import com.dralatix.conference.myschedule.exception.QMMyScheduleReadOnlyException;
import com.dralatix.conference.myschedule.model.QMMySchedule;
import com.dralatix.conference.myschedule.model.QMMyScheduleStatus;
import com.dralatix.conference.quickmeetings.QMQuickMeetingsComponent;
import com.dralatix.conference.social.binding.QMEventSocialStatusBinding;
import com.dralatix.conference.whatsonnow.QMWhatsOnNowComponent;
import com.dralatix.core.QMContext;
import com.dralatix.core.networking.NetworkManagerException;
import com.dralatix.core.tools.bus.QMEventBus;
import com.dralatix.core.view.BindingViewHolder;
import com.dralatix.core.view.ViewHolder;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.detailwidget.datamapper.QMPresentationWidgetDataMapper;
import com.dralatix.qmactivity.detailwidget.style.QMWidgetStyle;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.localization.L;
import com.dralatix.quickstart.localization.Localer;
import com.dralatix.utility.ActivityUtility;
import com.dralatix.utility.BitmapDrawableUtility;
import com.dralatix.utility.DateTimeExtensions;
import com.dralatix.utility.TextUtility;
import com.dralatix.utility.picasso.QPicQMContext;

import java.text.DateFormat;

/**
 * The base class holds the event as mQMObject and owns the text views, the right-side views and
 * widgetLayout used below.
 */
public class QMEventWidget extends QMStandardRowWidget<QMEvent> {

    /**
     * Taken from the constructor's context; used to read the integer text sizes in setDataMapper
     * and styleView.
     */
    private Resources mResources;
    /**
     * Set by createView, or recovered from the view tag in setupView; it stays null until one of
     * them runs, so later code checks it before use.
     */
    protected QMEventSocialStatusBinding qmSocialStatusBinding;
    /**
     * The view type picks the date format in setDataMapper, the sub-session handling in bindView
     * and whether the overflow menu can show.
     */
    public enum EventWidgetViewType {LIST, DETAIL, SESSION_CHECK_IN_LIST, EVENT_LIST};
    protected EventWidgetViewType mViewType;
    protected QMMyScheduleComponent mMyScheduleComponent;
    protected QMQuickMeetingsComponent mQuickMeetingsComponent;
    protected QMEventsComponent qmEventsComponent;
    private QMWhatsOnNowComponent mWhatsOnComponent;
    private EventDAO mEventDAO;
    private Localer mLocaler;
    private QMUserManager mUserManager;
    private String mLanguage;
    /**
     * Looked up in setDataMapper from the events component; stays null when there is no events
     * component or no status for the event.
     */
    private QMMyScheduleStatus mMyScheduleStatus;
    /**
     * With a title "T" and a count string "C", the label becomes "T (C)".
     */
    private final static String PARENT_SESSION_LABEL_FORMAT = "%s (%s)";
    /**
     * The same ids are used to add the popup item and to dispatch its click; each popup holds only
     * one of the two.
     */
    private static final int ADD_TO_MY_SCHEDULE_ID = 0;
    private static final int REMOVE_FROM_MY_SCHEDULE_ID = 1;

    /**
     * The field initializer of shouldShowSocialStatus runs right after super returns, so the
     * assignment in this body overrides it. All fields are set before the fallback block, because
     * that block tests the fields it may fill.
     */
    public QMEventWidget(
                         Context context,
                         QMContext qmContext,
                         QMStyleSheet styleSheet,
                         QPicQMContext qPicQMContext,
                         String language,

                         QMEvent event,
                         EventWidgetViewType viewType,
                         QMMyScheduleComponent myScheduleComponent,
                         QMQuickMeetingsComponent quickMeetingsComponent,
                         QMEventsComponent qmEventsComponent,
                         QMWhatsOnNowComponent whatsOnNowComponent,
                         EventDAO eventDAO,
                         Localer localer,
                         QMUserManager userManager,
                         Boolean shouldShowSocialStatus) {
        super(context, qmContext, styleSheet, qPicQMContext, event);
        mStyleSheet = styleSheet;
        mResources = context.getResources();
        mViewType = viewType;
        mMyScheduleComponent = myScheduleComponent;
        mQuickMeetingsComponent = quickMeetingsComponent;
        this.qmEventsComponent = qmEventsComponent;
        mWhatsOnComponent = whatsOnNowComponent;
        mEventDAO = eventDAO;
        mLocaler = localer;
        mUserManager = userManager;
        mLanguage = language;
        this.shouldShowSocialStatus = shouldShowSocialStatus;

        if (mWhatsOnComponent != null) {
            // fall back to the components registered with the quick event when none were passed in
            if (this.qmEventsComponent == null) {
                // The map lookup is by component key and the cast expects an events component
                // under that key; if the key is absent the field stays null.
                this.qmEventsComponent = (QMEventsComponent) mWhatsOnComponent.getQMQuickEvent().getQMComponentsByKey().get(QMEventsComponent.getComponentKey());
            }

            if (mMyScheduleComponent == null) {
                this.mMyScheduleComponent = (QMMyScheduleComponent) mWhatsOnComponent.getQMQuickEvent().getQMComponentsByKey().get(QMMyScheduleComponent.getComponentKey());
            }
        }
    }

    /**
     * Passes null for every component, the DAO and the user manager, so with this constructor the
     * overflow menu stays hidden, no what's-on check runs and no social or My Schedule status is
     * bound.
     */
    public QMEventWidget(Context context,
                         QMContext qmContext,
                         QMStyleSheet styleSheet,
                         QPicQMContext qPicQMContext,
                         String language,
                         QMEvent event,
                         EventWidgetViewType viewType,
                         Localer localer,
                         Boolean shouldShowSocialStatus) {
        this(context, qmContext, styleSheet, qPicQMContext, language, event,
                viewType, null, null, null, null, null, localer, null, shouldShowSocialStatus);
    }

    @Override
    public ViewHolder createWidgetViewHolder() {
        // Wraps the binding that createView has just inflated and caches each child view by id, so
        // setupView and the base class can fetch them later without searching the tree again.
        BindingViewHolder<QMEventSocialStatusBinding> holder = new BindingViewHolder<>(qmSocialStatusBinding);
        holder.putViewFromParent(getView(), R.id.subSessionParent);
        holder.putViewFromParent(getView(), R.id.widgetBackground);
        holder.putViewFromParent(getView(), R.id.multiTextLayout);
        holder.putViewFromParent(getView(), R.id.textViewsLayout);
        holder.putViewFromParent(getView(), R.id.multiTextRow1);
        holder.putViewFromParent(getView(), R.id.multiTextRow2);
        holder.putViewFromParent(getView(), R.id.multiTextRow3);
        holder.putViewFromParent(getView(), R.id.multiTextRow4);
        holder.putViewFromParent(getView(), R.id.multiTextRow5);
        holder.putViewFromParent(getView(), R.id.rightBadge);
        holder.putViewFromParent(getView(), R.id.leftImage);
        holder.putViewFromParent(getView(), R.id.rightOverflowMenu);
        holder.putViewFromParent(getView(), R.id.topRightImage);
        holder.putViewFromParent(getView(), R.id.rowRightAction);
        holder.putViewFromParent(getView(), R.id.socialStatusLikeView);
        holder.putViewFromParent(getView(), R.id.socialStatusCommentView);
        holder.putViewFromParent(getView(), R.id.socialStatusHyphenText);

        return holder;
    }

    private LinearLayout subSessionParent;
    /**
     * True only for LIST or EVENT_LIST rows whose event has at least one sub-session; a DETAIL row
     * for an event with three sub-sessions gives false.
     */
    private boolean hasSubSessionsInWidget() {
        return (mViewType == EventWidgetViewType.LIST ||
                mViewType == EventWidgetViewType.EVENT_LIST) &&
                mQMObject.getSubSessionCount() > 0;
    }

    /**
     * Read in setDataMapper as a Boolean in an if, so it is unboxed there.
     */
    private Boolean shouldShowSocialStatus = false;
    @Override
    public void setupView(View v) {
        // The base setup runs first; then, if the view carries the holder tag from createView, the
        // binding and sub-session container are taken from it, otherwise both keep their earlier
        // values.
        super.setupView(v);

        if (mView != null && mView.getTag() != null) {
            BindingViewHolder<QMEventSocialStatusBinding> tag = (BindingViewHolder<QMEventSocialStatusBinding>) mView.getTag();
            qmSocialStatusBinding = tag.getLayoutBinding();
            subSessionParent = (LinearLayout) tag.get(R.id.subSessionParent);
        }
    }

    @Override
    public void setDataMapper() {
        // The mapper is created even when there is no event; it then goes to the base class
        // without text data.
        QMPresentationWidgetDataMapper<String> presentationWidgetDataMapper = new QMPresentationWidgetDataMapper<>(mStyleSheet);
        if (mQMObject != null) {
            // Start and end times are formatted once and reused by all three layouts below.
            String start = DateTimeExtensions.formatTime(mContext, mQMObject.getStartTime());
            String end = DateTimeExtensions.formatTime(mContext, mQMObject.getEndTime());

            if (EventWidgetViewType.DETAIL == mViewType) {
                // Displays the full date and time of the event
                String date = DateTimeExtensions.formatLocaleDate(mQMObject.getEventDate(), DateFormat.FULL, mLanguage);
                // With a full date D, start S and end E this gives "D, S - E".
                String dayAndTime = date + ", " + start + " - " + end;
                presentationWidgetDataMapper.setTextView1Data(dayAndTime);
            } else if (EventWidgetViewType.SESSION_CHECK_IN_LIST == mViewType) {
                // Displays the day and time for events in the check-in list
                String date = DateTimeExtensions.formatLocaleDate(mQMObject.getEventDate(), DateFormat.LONG, mLanguage);
                String dayAndTime = date + ", " + start + " - " + end;
                presentationWidgetDataMapper.setTextView1Data(dayAndTime);
            } else {
                // Displays the time for events in the list
                String time = start + " - " + end;
                presentationWidgetDataMapper.setTextView1Data(time);
            }

            // Displays the title of the event
            presentationWidgetDataMapper.setTextView2Data(mQMObject.getTitle());
            // The title row is styled bold, large and capped at three lines; the location row
            // below is italic, body colour, at most two lines.
            QMWidgetStyle styleData = new QMWidgetStyle()
                    .setTextColor(mStyleSheet.getTitleColor())
                    .setTextSize(mResources.getInteger(R.integer.large_text_size))
                    .setTextTypeface(Typeface.BOLD)
                    .setMaxLines(3);

            presentationWidgetDataMapper.setTextView2Style(styleData);

            // Displays the location of the event
            presentationWidgetDataMapper.setTextView3Data(mQMObject.getLocation());

            styleData = new QMWidgetStyle()
                    .setTextColor(mStyleSheet.getBodyTextColor())
                    .setTextSize(mResources.getInteger(R.integer.normal_text_size))
                    .setTextTypeface(Typeface.ITALIC)
                    .setMaxLines(2);

            presentationWidgetDataMapper.setTextView3Style(styleData);
        }

        // The My Schedule component's social flag is checked first, but both branches read the
        // status from the events component's social component, keyed by that component's name and
        // the event's object id.
        if (shouldShowSocialStatus) {
            if (mMyScheduleComponent != null && mMyScheduleComponent.isSocialEnabled()) {
                qmSocialStatusBinding.setSocialStatus(qmEventsComponent.getSocialComponent().getSocialStatusForResource(qmEventsComponent.getName(), mQMObject.getObjectId()));
                qmSocialStatusBinding.setStylesheet(mStyleSheet);
            } else if (qmEventsComponent != null && qmEventsComponent.isSocialEnabled()) {
                qmSocialStatusBinding.setSocialStatus(qmEventsComponent.getSocialComponent().getSocialStatusForResource(qmEventsComponent.getName(), mQMObject.getObjectId()));
                qmSocialStatusBinding.setStylesheet(mStyleSheet);
            }
        }

        // Update MyScheduleStatus flag
        if (qmEventsComponent != null) {
            // Looked up by event id; it reaches the binding only when a status exists and the
            // binding has been inflated.
            mMyScheduleStatus = qmEventsComponent.getMyScheduleStatusObject(mQMObject.getEventId());

            if (mMyScheduleStatus != null && qmSocialStatusBinding != null) {
                qmSocialStatusBinding.setMyScheduleStatus(mMyScheduleStatus);
            }
        }

        if(qmSocialStatusBinding != null){
            // The margin flag is true for events that are not parent events; notifyChange makes
            // the binding re-evaluate its expressions so the new values reach the views.
            qmSocialStatusBinding.setSubSessionMargin(!mQMObject.getIsParentEvent());
            qmSocialStatusBinding.notifyChange();
        }

        // The mapper is handed to the base class last, after the binding has been updated.
        setDataMapper(presentationWidgetDataMapper);
    }

    @Override
    public void bindView(View v) {
        // The base bind runs first so the title text is in place before appendSubSessionCount
        // reads and extends it.
        super.bindView(v);

        // EVENT_LIST rows embed a sub-session widget and other list rows append a count to the
        // title. When the event has no sub-sessions, an EVENT_LIST row detaches any widget left
        // from an earlier bind of this row.
        if (hasSubSessionsInWidget()) {
            switch (mViewType) {
                case EVENT_LIST:
                    addSubSessionWidget();
                    break;
                default:
                    appendSubSessionCount();
                    break;
            }
        } else {
            switch (mViewType) {
                case EVENT_LIST:
                    removeSubSessionWidget();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The widget is cached on widgetLayout's tag. On a rebind it gets the new event and its view
     * is removed from the container before being added again, because Android refuses to add a
     * view that already has a parent.
     */
    private void addSubSessionWidget() {
        QMSubSessionWidget widget;
        if (widgetLayout.getTag() instanceof QMSubSessionWidget) {
            widget = (QMSubSessionWidget) widgetLayout.getTag();
            widget.setData(mQMObject);
            subSessionParent.removeView(widget.getView());
        } else {
            // First bind for this row: the widget is created, remembered on the tag and its view
            // created inside the container.
            widget = new QMSubSessionWidget(mContext, qmEventsComponent, mQMObject);
            widgetLayout.setTag(widget);
            widget.createView(subSessionParent);
        }

        // The view is added before setupView and bindView run, so the widget sets itself up
        // against a view already in the container.
        subSessionParent.addView(widget.getView());
        widget.setupView(subSessionParent);
        widget.bindView();
    }

    /**
     * The widget stays on the tag and is only detached, so a later addSubSessionWidget reuses it.
     */
    private void removeSubSessionWidget() {
        if (widgetLayout.getTag() instanceof QMSubSessionWidget) {
            QMSubSessionWidget widget = (QMSubSessionWidget) widgetLayout.getTag();
            subSessionParent.removeView(widget.getView());
        }
    }

    private void appendSubSessionCount() {
        // An empty count string leaves the title unchanged.
        String subSessionCount = QMSubSessionWidget.displaySubSessionCount(mLocaler, mQMObject.getSubSessionCount());
        if (TextUtility.isEmpty(subSessionCount)) {
            return;
        }
        // Appends to whatever text the title view holds at this point, using the "%s (%s)"
        // pattern.
        textView2.setText(String.format(PARENT_SESSION_LABEL_FORMAT, textView2.getText(), subSessionCount));
    }

    @Override
    public View createView(ViewGroup container, LayoutInflater inflater) {
        // Inflated without attaching; the container only supplies layout parameters, and the
        // caller adds the returned root.
        qmSocialStatusBinding = QMEventSocialStatusBinding.inflate(inflater, container, false);
        updateView(qmSocialStatusBinding.getRoot());

        // When the widget was built without a context it takes one from the inflated view.
        if (null == mContext) {
            mContext = mView.getContext();
        }

        // The holder becomes the view's tag, which setupView later reads back.
        ViewHolder holder = createWidgetViewHolder();
        holder.putParent(mView);
        if (null != holder){
            mView.setTag(holder);
        }

        return qmSocialStatusBinding.getRoot();
    }

    /**
     * Only LIST and EVENT_LIST rows show the menu, and only with a My Schedule component that is
     * publicly available.
     */
    protected boolean isOverflowMenuVisible(){
        return (
                (mViewType == EventWidgetViewType.LIST || mViewType == EventWidgetViewType.EVENT_LIST) &&
                        mMyScheduleComponent != null &&
                        mMyScheduleComponent.isPubliclyAvailable()
        );
    }

    protected void bindMyScheduleWhatsOnViews(QMEvent qmEvent) {

        boolean isEventOnNow = false;

        // The on-now check runs only when a what's-on component was supplied, so without one the
        // label is always hidden.
        if (mWhatsOnComponent != null) {
            isEventOnNow = mEventDAO.isEventOnNow(mContext, qmEvent.getEventId(), 0);
        }

        // When not on now the text is cleared and the view set GONE so it takes no space.
        if (isEventOnNow) {
            TextUtility.setText(rightTextView, mLocaler.getString(L.LABEL_ON_NOW));
            TextUtility.setTextColor(rightTextView, mStyleSheet.getSubtitleColor());

            rightTextView.setVisibility(View.VISIBLE);
        } else {
            TextUtility.setText(rightTextView, "");
            rightTextView.setVisibility(View.GONE);
        }


        // The click posts showPopupMenu to the view's queue, so the popup opens after the current
        // click handling returns.
        rightMenuView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                showPopupMenu(view);
                            }
                        });
                    }
                }
        );
    }

    private void showPopupMenu(View v) {
        // The event comes from the view's tag, set in showRightView; the scheduled state is read
        // only when both components exist, else it stays false.
        final QMEvent qmEvent = (QMEvent)v.getTag();
        boolean isEventScheduled = false;
        if (mMyScheduleComponent != null && qmEventsComponent != null) {
            isEventScheduled = qmEventsComponent.isEventInMySchedule(qmEvent.getEventId());
        }

        if (mMyScheduleComponent != null) {
            // The menu label uses the My Schedule component's title, or the localized default
            // label when the component is not available.
            String tab = mMyScheduleComponent.getTitle();
            if (!mMyScheduleComponent.isAvailable()) {
                tab = mLocaler.getString(L.LABEL_MY_SCHEDULE);
            }

            String itemLabel;
            if (isEventScheduled) {
                itemLabel = mLocaler.getString(L.BUTTON_REMOVE_SCHEDULE, tab);
            } else {
                itemLabel = mLocaler.getString(L.BUTTON_ADD_TO_MYSCHEDULE, tab);
            }


            final String eventId = qmEvent.getEventId();
            PopupMenu popupMenu = new PopupMenu(mContext, v);

            // One item is added; its id records whether a click should add or remove.
            popupMenu.getMenu().add(Menu.NONE, isEventScheduled ? REMOVE_FROM_MY_SCHEDULE_ID : ADD_TO_MY_SCHEDULE_ID, Menu.NONE, itemLabel);

            popupMenu.setOnMenuItemClickListener(
                    new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case ADD_TO_MY_SCHEDULE_ID:
                                    // When offline nothing is sent, yet the click is still
                                    // reported as handled.
                                    if (ActivityUtility.isOnlineForAction(mContext)) {
                                        mMyScheduleComponent.addToMySchedule(qmEvent, addRemoveMyScheduleCallback(eventId, true));
                                    }
                                    return true;
                                case REMOVE_FROM_MY_SCHEDULE_ID:
                                    if (ActivityUtility.isOnlineForAction(mContext)) {
                                        // A schedule record is built from the event id and the
                                        // user's attendee id; deletion is attempted only when the
                                        // component allows it, otherwise a read-only message is
                                        // shown.
                                        QMMySchedule mySchedule = mMyScheduleComponent.getMyScheduleDAO().init(qmEvent.getEventId(), mUserManager.getUserAttendeeId());
                                        if (mMyScheduleComponent.isAllowedToDeleteMySchedule(mySchedule)){
                                            mMyScheduleComponent.deleteFromMySchedule(mySchedule, addRemoveMyScheduleCallback(eventId, false));
                                        } else {
                                            ActivityUtility.showSmartToastMessage(mContext, mLocaler.getString(L.ALERT_MY_SCHEDULE_IS_READ_ONLY_MESSAGE));
                                        }
                                    }
                                    return true;
                            }
                            // Any other item id is not consumed.
                            return false;
                        }
                    }
            );

            popupMenu.show();

        }
    }

    /**
     * Shared result handler for add and remove; isAdd tells which flag value to store on success.
     */
    private QMCallback<Boolean> addRemoveMyScheduleCallback(final String eventId, final boolean isAdd){
        return new QMCallback<Boolean>() {
            @Override
            public void done(Boolean result, final Exception e) {
                // The local in-schedule flag changes only when the call reports true and no
                // exception.
                if (result && e == null) {
                    qmEventsComponent.setIsInMySchedule(eventId, isAdd);
                }
                // Toasts and bus posts run through runOnUiThread, whatever thread calls done.
                ActivityUtility.runOnUiThread(mContext, new Runnable() {
                    @Override
                    public void run() {
                        MyScheduleChangeFromListEvent myScheduleChangeFromListEvent = new MyScheduleChangeFromListEvent(eventId);
                        // No error posts a change event; a cached-message error shows a toast and
                        // still posts; a read-only error only toasts; a network error with
                        // response headers shows a mapped message; any other error is silent.
                        if (e == null) {
                            QMEventBus.getInstance().post(myScheduleChangeFromListEvent);
                        } else if (L.ALERT_MESSAGE_CACHED.name().equals(e.getMessage())) {
                            ActivityUtility.showSmartToastMessage(mContext, mLocaler.getString(L.ALERT_MESSAGE_CACHED));
                            QMEventBus.getInstance().post(myScheduleChangeFromListEvent);
                        } else if (e instanceof QMMyScheduleReadOnlyException) {
                            ActivityUtility.showSmartToastMessage(mContext, mLocaler.getString(L.ALERT_MY_SCHEDULE_IS_READ_ONLY_MESSAGE));
                        } else if (e instanceof NetworkManagerException
                                && !((NetworkManagerException) e).getResponseHeaders().isEmpty()) {
                            L messageId = mMyScheduleComponent.getErrorStringKey((NetworkManagerException)e);
                            ActivityUtility.showSmartToastMessage(mContext, mLocaler.getString(messageId));
                        }
                    }
                });
            }
        };
    }

    @Override
    public void styleView() {
        super.styleView();


        // After the base styling, the time row, title, location and right text get their colours,
        // sizes and faces here.
        TextUtility.setTextColor(textView1, mStyleSheet.getSubtitleColor());
        TextUtility.setTextSize(textView1, mResources.getInteger(R.integer.subtitle_text_size));

        TextUtility.setTextColor(textView2, mStyleSheet.getTitleColor());
        TextUtility.setTextSize(textView2, mResources.getInteger(R.integer.large_text_size));
        TextUtility.setTextTypeFace(textView2, Typeface.DEFAULT_BOLD);

        TextUtility.setTextColor(textView3, mStyleSheet.getBodyTextColor());
        TextUtility.setTextSize(textView3, mResources.getInteger(R.integer.normal_text_size));
        TextUtility.setTextTypeFace(textView3, Typeface.ITALIC);

        TextUtility.setTextColor(rightTextView, mStyleSheet.getSubtitleColor());
    }


    @Override
    public void showRightView() {


        // The right action area is always shown; the overflow button's visibility follows
        // isOverflowMenuVisible, and its tag holds the event that showPopupMenu reads.
        TextUtility.setViewVisibility(mRightActionView, View.VISIBLE);
        rightMenuView.setVisibility(isOverflowMenuVisible() ? View.VISIBLE : View.GONE);
        rightMenuView.setTag(mQMObject);
        rightMenuView.setContentDescription(mLocaler.getString(L.ALERT_EVENT_OPTIONS_TITLE));

        bindMyScheduleWhatsOnViews(mQMObject);

        if (!mStyleSheet.isThemeTransparent()) {
            // recolor topRightImage
            Drawable drawable = rightMenuView.getDrawable().mutate();
            Drawable topRightImageDrawable = rightTopCornerIndicator.getDrawable().mutate();

            BitmapDrawableUtility.styleDrawable(drawable,mStyleSheet.getSubtitleColor());
            rightMenuView.setImageDrawable(drawable);

            BitmapDrawableUtility.styleDrawable(topRightImageDrawable,mStyleSheet.getSubtitleColor());
            rightTopCornerIndicator.setImageDrawable(topRightImageDrawable);
        }
    }

    @Override
    protected int getLayout() {
        // The layout id returned here names the row layout, qm_event_widget.
        return R.layout.qm_event_widget;
    }

    /**
     * Applied wherever the layout binds android:layout_marginStart; the view's layout params must
     * be MarginLayoutParams. The float is truncated, so 12.7 becomes a left margin of 12.
     */
    @BindingAdapter("android:layout_marginStart")
    public static void setLayoutMarginStart(View view, float startMargin) {
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = (int) startMargin;
        view.setLayoutParams(layoutParams);
    }
}
