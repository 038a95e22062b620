package com.dralatix.quickstart.configuration;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.dralatix.common.QMBundleKeys;
import com.dralatix.core.database.QMDatabaseManager;
import com.dralatix.core.database.QMObject;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.QMStandardListProvider;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewStandardListProvider;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Set;

/**
 * Base of every component: its settings entry, the event it belongs to, and the screens it offers.
 * A component offers none of them unless it overrides the method.
 */
public abstract class QMComponentBase implements QMComponent {

    protected final Context mContext;
    private final QMQuickEvent mQMQuickEvent;
    /** The component's entry in the event settings, set before setup runs. */
    JSONObject settings = new JSONObject();

    /**
     * Components are built only by the event's constructor, which sets the settings afterwards, so
     * getKey and the flags are empty here.
     */
    public QMComponentBase(Context context, QMQuickEvent qmQuickEvent) {
        mContext = context;
        mQMQuickEvent = qmQuickEvent;
    }

    /**
     * Called once per component from the event's constructor, in settings order, after every
     * component exists. onPostSetup runs only after every component has been set up.
     */
    public void setup(Context context) {
    }

    public void onPostSetup(Context context) {
    }

    public void refresh() {
    }

    public void refresh(QMCallback callback) {
    }

    public void tearDown() {
    }

    /**
     * Empty unless overridden.
     */
    public Set<String> getDependentComponentKeys() {
        return Collections.emptySet();
    }

    /**
     * In these screen methods, null means the component offers no such screen.
     */
    public Intent getDetailIntent(Context context, QMObject qmDetailObject) {
        return null;
    }

    public QMFragment getDetailFragment(Context context, QMObject qmDetailObject) {
        return null;
    }

    public Intent getMainViewIntent(Context context) {
        return null;
    }

    public QMFragment getMainFragment(Bundle args) {
        return null;
    }

    public Intent getSearchIntent(Context context) {
        return null;
    }

    public QMStandardListProvider getListFragmentInterface() {
        return null;
    }

    public QMRecyclerViewStandardListProvider getRecyclerViewFragmentInterface() {
        return null;
    }

    public QMObject getDetailObject(String identifier) {
        return null;
    }

    public QMQuickEvent getQMQuickEvent() {
        return mQMQuickEvent;
    }

    protected QMDatabaseManager getDatabaseManager() {
        return mQMQuickEvent.getDatabaseManager();
    }

    @Override
    public String getKey() {
        // An empty string, not null, when the entry has no "key".
        return settings.optString("key");
    }

    @Override
    public String getName() {
        return settings.optString("name");
    }

    @Override
    public String getTitle() {
        return settings.optString("title");
    }

    public String getAnalyticComponentType() {
        // Analytics name the component by its settings name unless this is overridden.
        return getName();
    }

    public boolean isSocialEnabled() {
        return isEnabled("socialEnabled");
    }

    /**
     * A flag of the component's settings entry; absent means off.
     */
    protected boolean isEnabled(String flag) {
        return settings.optBoolean(flag, false);
    }

    /**
     * The placeholder of the component's list screen, if it has one.
     */
    public Drawable getPlaceholderDrawable(Context context) {
        QMStandardListProvider provider = getListFragmentInterface();
        // The provider must give a real drawable id, because ContextCompat.getDrawable throws for
        // id 0.
        return provider == null ? null : ContextCompat.getDrawable(context, provider.getPlaceholderResourceId());
    }

    protected Bundle prepareBundle(Context context) {
        return prepareBundle((Bundle) null);
    }

    /**
     * A copy of the given arguments that also names this component, so the screen it opens can
     * find it again.
     */
    protected Bundle prepareBundle(Bundle args) {
        // Copying leaves the caller's bundle unchanged. A component key already in args is
        // overwritten.
        Bundle bundle = args == null ? new Bundle() : new Bundle(args);
        bundle.putString(QMBundleKeys.COMPONENT_KEY, getKey());
        return bundle;
    }
}
