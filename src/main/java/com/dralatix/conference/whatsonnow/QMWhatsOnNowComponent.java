/*
 * Lists the events running now, adding the what's-on list on top of the events component and
 * passing it detail, detail-fragment and search requests. The lifecycle order matters: setup
 * stores the default time window, and onPostSetup then builds the event DAO and the list provider.
 * Until onPostSetup has run, getListFragmentInterface returns null and getDetailObject cannot
 * resolve identifiers. The list provider calls back into this component for the DAO and the window
 * each time it loads data.
 */
package com.dralatix.conference.whatsonnow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dralatix.conference.events.QMEventsComponent;
import com.dralatix.conference.events.dao.EventDAO;
import com.dralatix.conference.events.dao.EventDAOImpl;
import com.dralatix.conference.whatsonnow.view.WhatsOnListFragment;
import com.dralatix.core.database.QMObject;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.qmactivity.QMStandardListProvider;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;

import java.util.HashSet;
import java.util.Set;

public class QMWhatsOnNowComponent extends  QMComponentBase{


    private static final String COMPONENT_KEY = "whats-on-now";
    private static final String COMPONENT_NAME = "WhatsOnNow";

    /**
     * Null until onPostSetup runs; setEventDAO can swap it out, and later list loads and detail
     * lookups then use the replacement.
     */
    private EventDAO mEventDAO;
    private WhatsOnNowStandardListFragmentImpl mListFragmentProvider;

    /**
     * Window passed with every what's-on query; setup puts it at 120, and its unit is decided by
     * the DAO query, not here.
     */
    private int plusTimeInterval;

    public QMWhatsOnNowComponent(Context context, QMQuickEvent qmQuickEvent){
        super(context, qmQuickEvent);
    }

    @Override
    public void setup(Context context) {
        setPlusTimeInterval(120);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void refresh(QMCallback callback) {}

    @Override
    public void onPostSetup(Context context) {
        super.onPostSetup(context);
        // Built from the event's context, locale manager and the base class's database manager, so
        // it must come after the base post-setup.
        mEventDAO = new EventDAOImpl(getQMQuickEvent().getQMContext(), getQMQuickEvent().getQMEventLocaleManager(),getDatabaseManager(),getQMQuickEvent());
        // The provider keeps this component, not the DAO, so it picks up a DAO replaced later
        // through setEventDAO.
        mListFragmentProvider = new WhatsOnNowStandardListFragmentImpl(this, getQMQuickEvent().getLocaler());
    }

    @Override
    public void tearDown() {

    }

    @Override
    public Set<String> getDependentComponentKeys() {
        Set<String> dependentComponentKeys = new HashSet<>();
        // Declaring the events component as the only dependency ensures it is registered, which
        // the casts below rely on.
        dependentComponentKeys.add(QMEventsComponent.getComponentKey());
        return dependentComponentKeys;
    }

    @Override
    public Intent getDetailIntent(Context context, QMObject qmDetailObject) {
        // The component stored under the events key must be a QMEventsComponent, or the cast
        // throws; the same holds for the two delegations below.
        return ((QMEventsComponent)getQMQuickEvent().getQMComponentsByKey().get(QMEventsComponent.getComponentKey())).getDetailIntent(context,qmDetailObject);
    }

    @Override
    public QMFragment getDetailFragment(Context context, QMObject qmDetailObject) {
        return ((QMEventsComponent)getQMQuickEvent().getQMComponentsByKey().get(QMEventsComponent.getComponentKey())).getDetailFragment(context,qmDetailObject);
    }

    @Override
    public Intent getMainViewIntent(Context context) {
        Intent intent = new Intent(context, QMStandardListFragmentActivity.class);
        // The base-built bundle goes into the standard list activity's extras, while
        // getMainFragment puts it on a WhatsOnListFragment instead.
        Bundle extras = prepareBundle(context);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    public QMFragment getMainFragment(Bundle args) {
        Bundle extras = prepareBundle(args);
        QMFragment fragment = new WhatsOnListFragment();
        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    public Intent getSearchIntent(Context context) {
        return ((QMEventsComponent)getQMQuickEvent().getQMComponentsByKey().get(QMEventsComponent.getComponentKey())).getSearchIntent(context);
    }

    protected void setPlusTimeInterval(int plusTimeInterval){
        this.plusTimeInterval = plusTimeInterval;
    }

    public int getPlusTimeInterval(){
        return this.plusTimeInterval;
    }

    @Override
    public QMStandardListProvider getListFragmentInterface() {
        return mListFragmentProvider;
    }

    @Override
    public QMObject getDetailObject(String identifier) {
        // Resolves the identifier through the same DAO that feeds the list.
        return mEventDAO.init(identifier);
    }

    protected void setEventDAO(EventDAO eventDAO) {
        this.mEventDAO = eventDAO;
    }

    protected EventDAO getEventDAO(){
        return mEventDAO;
    }


    public static String getComponentKey() {
        return COMPONENT_KEY;
    }

    public static String getComponentName() { return COMPONENT_NAME; }
}
