/*
 * Supplies a list screen with everything the events-now list needs: the cursor, the adapter, click
 * targets, placeholder art and texts. Data comes from the component's DAO, queried with the
 * component's current time window. Rows are drawn by a list-mode event widget adapter. A tapped
 * row's database id goes under the key "ID" into the events component's detail intent or fragment.
 * The provider declines a context menu and handles no option items.
 */
package com.dralatix.conference.whatsonnow;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.localization.L;
import com.dralatix.quickstart.localization.Localer;

public class WhatsOnNowStandardListFragmentImpl  implements QMStandardListProvider<QMCursorBaseAdapter2, Cursor> {

    /**
     * Read on every data load and click. It must have finished onPostSetup first, or getEventDAO
     * returns null.
     */
    protected QMWhatsOnNowComponent component;
    private Localer localer;

    public WhatsOnNowStandardListFragmentImpl(QMWhatsOnNowComponent component,Localer localer){
        this.localer = localer;
        this.component = component;
    }

    @Override
    public boolean providesOptionsMenu(){
        return true;
    }

    @Override
    public boolean getOnOptionsItemSelected(Context context, MenuItem item, Cursor data) {
        return false;
    }

    @Override
    public void getOnCreateOptionsMenu(Menu menu, MenuInflater menuInflater, Cursor object) {

    }

    @Override
    public boolean getRegisterForContextMenu(){
        // No context menu is registered, so the two context callbacks below just stay empty.
        return false;
    }

    @Override
    public void getOnCreateContextMenu(Context context, ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo, Cursor data) {}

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
        // Each call makes a new helper, with no state shared between loads.
        return new CursorListLoaderHelperImpl2();
    }

    @Override
    public Cursor getListData(Context context) {
        // The interval is read on every load, so a new setPlusTimeInterval value takes effect on
        // the next query.
        return component.getEventDAO().getEventsWhatsOnNow(context, component.getPlusTimeInterval());
    }

    @Override
    public QMCursorBaseAdapter2 getListAdapter(Context context, Cursor data) {
        QMStyleSheet sheet = component.getQMQuickEvent().getStyleSheet();
        // The adapter gets the DAO as well as the cursor and draws each row in the LIST form of
        // the event widget.
        return new WhatsOnWidgetCursorAdapter(context, data, component.getQMQuickEvent(), sheet, component.getEventDAO(), QMEventWidget.EventWidgetViewType.LIST);
    }

    @Override
    public Intent getOnListItemClickedIntent(Context context, int position, long id, Cursor item) {
        // No detail object is passed; the detail screen finds the event through the id extra.
        // Clicking the row with id 42 sends "ID" = 42.
        Intent detailIntent = component.getDetailIntent(context, null);
        //Passing the id in the extra Bundle of the intent so the DetailFragment can process it.
        Bundle extras = new Bundle();
        extras.putLong("ID", id);
        detailIntent.putExtras(extras);
        return detailIntent;
    }

    @Override
    public Fragment getOnListItemClickedFragment(Context context, int position, long id, Cursor item){
        // Same as the intent path, but the id is set as the fragment's arguments, replacing any
        // arguments it already has.
        Fragment detailFragment = component.getDetailFragment(context, null);
        //Passing the id in the extra Bundle of the Fragment so the DetailFragment can process it.
        Bundle extras = new Bundle();
        extras.putLong("ID", id);
        detailFragment.setArguments(extras);
        return detailFragment;
    }

    @Override
    public String getListHeaderMessage(Context context) {
        // Header and title both come from the empty-list labels, localized by the injected
        // Localer.
        return localer.getString(L.LABEL_EMPTY_WHATS_ON_MESSAGE);
    }

    @Override
    public String getListTitle(Context context) {
        return localer.getString(L.LABEL_EMPTY_WHATS_ON_TITLE);
    }

    @Override
    public Drawable getPlaceholderDrawable(Context context) {
        // Returns null instead of failing when no component is set.
        return component == null ? null : component.getPlaceholderDrawable(context);
    }
}
