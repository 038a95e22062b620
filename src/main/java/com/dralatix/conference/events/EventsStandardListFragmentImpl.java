/*
 * Feeds the standard list screen with the agenda. getListData reads the search query from the
 * hosting activity's intent and asks the events component's DAO for matching events;
 * getListAdapter shows them as EVENT_LIST widgets; a tap builds the component's detail intent or
 * fragment with the tapped row id. The provider offers no options or context menu.
 */
package com.dralatix.conference.events;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dralatix.adapter.QMCursorBaseAdapter2;
import com.dralatix.core.loader.helper.CursorListLoaderHelperImpl2;
import com.dralatix.core.loader.helper.ListAdapterLoaderHelper;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.QMStandardListProvider;
import com.dralatix.qmactivity.detailwidget.adapter.WhatsOnWidgetCursorAdapter;
import com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMEventWidget;
import com.dralatix.quickstart.localization.L;

/**
 * The agenda list: all events, or those whose title contains the search query of the screen's
 * intent, in EVENT_LIST rows; a tap opens the event.
 */
public class EventsStandardListFragmentImpl implements QMStandardListProvider<QMCursorBaseAdapter2, Cursor> {

    private final QMEventsComponent mComponent;

    public EventsStandardListFragmentImpl(QMEventsComponent component) {
        mComponent = component;
    }

    /**
     * This and the following overrides turn off options and context menus, so their handlers never
     * take part.
     */
    @Override
    public boolean providesOptionsMenu() {
        return false;
    }

    @Override
    public boolean getOnOptionsItemSelected(Context context, MenuItem item, Cursor data) {
        return false;
    }

    @Override
    public void getOnCreateOptionsMenu(Menu menu, MenuInflater menuInflater, Cursor data) {
    }

    @Override
    public boolean getRegisterForContextMenu() {
        return false;
    }

    @Override
    public void getOnCreateContextMenu(Context context, ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo, Cursor data) {
    }

    @Override
    public boolean getOnContextItemSelected(Context context, MenuItem item, Cursor data) {
        return false;
    }

    @Override
    public int getPlaceholderResourceId() {
        return R.drawable.bg_whats_on_now;
    }

    @Override
    public ListAdapterLoaderHelper<QMCursorBaseAdapter2, Cursor> getLoaderHelper() {
        return new CursorListLoaderHelperImpl2();
    }

    @Override
    public Cursor getListData(Context context) {
        // The query only comes from an activity's intent; for another kind of context, or without
        // a QUERY extra, the query is null and getEvents returns all events.
        Intent intent = context instanceof Activity ? ((Activity) context).getIntent() : null;
        return mComponent.getEventDAO().getEvents(intent == null ? null : intent.getStringExtra(SearchManager.QUERY));
    }

    @Override
    public QMCursorBaseAdapter2 getListAdapter(Context context, Cursor data) {
        // The adapter gets the same DAO that produced the cursor, together with the event's style
        // sheet.
        return new WhatsOnWidgetCursorAdapter(context, data, mComponent.getQMQuickEvent(), mComponent.getQMQuickEvent().getStyleSheet(),
                mComponent.getEventDAO(), QMEventWidget.EventWidgetViewType.EVENT_LIST);
    }

    @Override
    public Intent getOnListItemClickedIntent(Context context, int position, long id, Cursor data) {
        // The detail intent carries no ID of its own when given no object, so the tapped row id is
        // added here; the detail screen loads the event by this _id.
        return mComponent.getDetailIntent(context, null).putExtra("ID", id);
    }

    @Override
    public Fragment getOnListItemClickedFragment(Context context, int position, long id, Cursor data) {
        Fragment detail = mComponent.getDetailFragment(context, null);
        // The arguments are never null here, since getDetailFragment always sets a bundle from
        // prepareBundle.
        detail.getArguments().putLong("ID", id);
        return detail;
    }

    @Override
    public String getListHeaderMessage(Context context) {
        // The header text is the localized message for an empty agenda.
        return mComponent.getQMQuickEvent().getLocaler().getString(L.LABEL_EMPTY_EVENTS_MESSAGE);
    }

    @Override
    public String getListTitle(Context context) {
        return mComponent.getTitle();
    }

    @Override
    public Drawable getPlaceholderDrawable(Context context) {
        return mComponent.getPlaceholderDrawable(context);
    }
}
