/*
 * Checks that three sticky-header adapter bases (array, view-holder array and cursor) bind rows
 * through their subclass hooks and build header views whose text comes from getHeaderViewText and
 * whose colours come from the current event's stylesheet. Each test defines a minimal subclass and
 * calls getView, getHeaderView and getItemId directly, inflating against a detached FrameLayout.
 * assertHeader then compares the header's text, text colour and background colour with the
 * stylesheet.
 */
package com.dralatix.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralatix.core.database.QMObject;
import com.dralatix.core.view.ViewHolder;
import com.dralatix.eventapp15.R;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.configuration.AppComponentAccessor;
import com.dralatix.quickstart.configuration.QMQuickEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StickyHeaderAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The current event is taken from the app component on the Robolectric application; its
     * stylesheet supplies the colours that assertHeader expects.
     */
    private final QMQuickEvent event = new AppComponentAccessor(context).getAppComponent().getMultiEventManager().getCurrentQuickEvent();
    private final QMStyleSheet styleSheet = event.getStyleSheet();
    /**
     * Never attached to a window; it only serves as the parent that rows and headers are inflated
     * against.
     */
    private final ViewGroup parent = new FrameLayout(context);

    /**
     * Sets the inherited mId, which the test expects getItemId to report, so Item(7, ...) gives id
     * 7.
     */
    static class Item extends QMObject {
        final String title;

        Item(long id, String title) {
            mId = id;
            this.title = title;
        }
    }

    /** Rows are plain text views showing the item's title; the header names the first letter. */
    static class TitleAdapter extends QMArrayAdapter2<Item> {
        TitleAdapter(Context context, QMQuickEvent event, ArrayList<Item> list) {
            super(context, event, list);
        }

        /**
         * The row is inflated from simple_list_item_1, whose root is a TextView, so the cast
         * holds.
         */
        @Override
        protected void bindContents(View v, int position) {
            ((TextView) v).setText(getItem(position).title);
        }

        @Override
        protected void styleContents(View v) {
        }

        @Override
        protected String getHeaderViewText(int position) {
            // Takes the first character, so "Keynote" gives header "K"; an empty title would throw
            // StringIndexOutOfBoundsException.
            return getItem(position).title.substring(0, 1);
        }

        @Override
        protected int getLayoutByViewType(int viewType) {
            return android.R.layout.simple_list_item_1;
        }
    }

    /**
     * The cast to ColorDrawable assumes the header background is a plain colour; any other
     * drawable would fail the test with a ClassCastException rather than an assertion.
     */
    private void assertHeader(View header, String text) {
        TextView headerText = header.findViewById(R.id.headerTextView);
        assertEquals(text, headerText.getText().toString());
        assertEquals(styleSheet.getRowHeaderTextColor(), headerText.getCurrentTextColor());
        ColorDrawable background = (ColorDrawable) header.findViewById(R.id.rowHeaderLayout).getBackground();
        assertEquals(styleSheet.getRowHeaderBackgroundColor(), background.getColor());
    }

    @Test
    public void arrayAdapterBindsRowsAndHeaderAndShowsTheListItIsGiven() {
        TitleAdapter adapter = new TitleAdapter(context, event, new ArrayList<>(Arrays.asList(new Item(7, "Keynote"))));

        assertEquals("Keynote", ((TextView) adapter.getView(0, null, parent)).getText().toString());
        assertEquals(7, adapter.getItemId(0));
        assertHeader(adapter.getHeaderView(0, null, parent), "K");

        // After the list is replaced, the count and the item at position 1 must reflect the new
        // list ("Panel", id 9), not the first one.
        adapter.setList(new ArrayList<>(Arrays.asList(new Item(8, "Lunch"), new Item(9, "Panel"))));

        assertEquals(2, adapter.getCount());
        assertEquals("Panel", ((TextView) adapter.getView(1, null, parent)).getText().toString());
        assertEquals(9, adapter.getItemId(1));
    }

    @Test
    public void viewHolderAdapterBindsItsHeaderThroughTheHolder() {
        // Items are plain Strings, so each item doubles as its own header text.
        QMArrayViewHolderAdapter2<String> adapter = new QMArrayViewHolderAdapter2<String>(context, event, new ArrayList<>(Arrays.asList("Workshops"))) {
            @Override
            protected ViewHolder createRowViewHolder(View v) {
                return new ViewHolder();
            }

            @Override
            protected void bindContents(ViewHolder holder, int position) {
            }

            @Override
            protected void styleContents(ViewHolder holder) {
            }

            @Override
            protected String getHeaderViewText(int position) {
                return getItem(position);
            }

            @Override
            protected int getLayoutByViewType(int viewType) {
                return android.R.layout.simple_list_item_1;
            }
        };

        View header = adapter.getHeaderView(0, null, parent);
        assertHeader(header, "Workshops");
        // Passing the first header back as convertView exercises the reuse path, which must still
        // set the text and the stylesheet colours.
        assertHeader(adapter.getHeaderView(0, header, parent), "Workshops");
        // The test expects 0 for a String item, which carries no id of its own.
        assertEquals(0, adapter.getItemId(0));
    }

    @Test
    public void cursorAdapterBindsRowsAndHeaders() {
        // Cursor adapters read ids from the _id column, so row 2 ("Closing") reports id 2.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title"});
        cursor.addRow(new Object[]{1, "Opening"});
        cursor.addRow(new Object[]{2, "Closing"});
        // newView makes a bare TextView and stores whatever the base createRowViewHolder returns
        // as its tag, so no layout resource is needed.
        QMCursorAdapter2 adapter = new QMCursorAdapter2(context, styleSheet, cursor) {
            @Override
            public View newView(Context context, Cursor c, ViewGroup parent) {
                View v = new TextView(context);
                v.setTag(createRowViewHolder(v, c, parent));
                return v;
            }

            // Column 1 is "title", so each row shows its title.
            @Override
            protected void bindContents(View holder, Context context, Cursor c) {
                ((TextView) holder).setText(c.getString(1));
            }

            @Override
            protected void styleContents(View holder) {
            }

            @Override
            protected String getHeaderViewText(int position) {
                // Every position shares one header, "Day 1".
                return "Day 1";
            }
        };

        assertEquals("Closing", ((TextView) adapter.getView(1, null, parent)).getText().toString());
        assertEquals(2, adapter.getItemId(1));
        assertHeader(adapter.getHeaderView(1, null, parent), "Day 1");
    }
}
