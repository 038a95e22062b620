/*
 * Declares what a component supplies for its standard list screen: the list data D, the adapter A
 * built from that data, a loader helper, the placeholder, header and title texts, the handling of
 * the options and context menus, and where a tap on a row leads. It is a set of callbacks only and
 * holds no state of its own.
 */
package com.dralatix.qmactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dralatix.core.loader.helper.ListAdapterLoaderHelper;

/**
 * What a component's standard list screen shows and does: its data D in an adapter A, its menus
 * and where a tap on a row leads.
 */
public interface QMStandardListProvider<A, D> {

    boolean providesOptionsMenu();

    boolean getOnOptionsItemSelected(Context context, MenuItem item, D data);

    void getOnCreateOptionsMenu(Menu menu, MenuInflater menuInflater, D data);

    boolean getRegisterForContextMenu();

    /**
     * The context-menu and options-menu callbacks, and both row-tap callbacks, receive the current
     * list data D, so the provider can find the row or state it acts on.
     */
    void getOnCreateContextMenu(Context context, ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo, D data);

    boolean getOnContextItemSelected(Context context, MenuItem item, D data);

    int getPlaceholderResourceId();

    ListAdapterLoaderHelper<A, D> getLoaderHelper();

    D getListData(Context context);

    A getListAdapter(Context context, D data);

    /**
     * A row tap can lead to an Intent to start or to a Fragment to show; these are two separate
     * callbacks.
     */
    Intent getOnListItemClickedIntent(Context context, int position, long id, D data);

    Fragment getOnListItemClickedFragment(Context context, int position, long id, D data);

    String getListHeaderMessage(Context context);

    String getListTitle(Context context);

    Drawable getPlaceholderDrawable(Context context);
}
