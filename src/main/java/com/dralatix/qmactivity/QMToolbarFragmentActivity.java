/*
 * Gives its subclasses a fixed order for setting up a screen. It sets the layout, asks the
 * subclass to place its fragments in R.id.fragmentContainer, and later rebinds the contents
 * whenever refresh is called. It also titles the action bar, finishes the screen on Up, and keeps
 * a progress-bar status that it only records and reports.
 */
package com.dralatix.qmactivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.dralatix.eventapp15.R;

/**
 * A screen with the action bar that shows its content in a fragment container
 * (R.id.fragmentContainer of its layout).
 */
public abstract class QMToolbarFragmentActivity extends QMBaseActivity {

    /**
     * Only the value is stored; nothing here shows or hides a bar. It starts as GONE.
     */
    private int mProgressBarStatus = View.GONE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before bindFragments, because the fragment container it uses
        // only exists once the layout is inflated.
        setContentView(getActivityLayout());
        bindFragments();
    }

    protected abstract int getActivityLayout();

    protected abstract void bindFragments();

    protected abstract void bindContents();

    protected abstract void styleViews();

    /**
     * Titles the action bar with the component and offers the way up.
     */
    protected void setupActivity() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // When there is no component, the title falls back to the app's short name.
            actionBar.setTitle(qmComponent == null ? qmQuickEvent.getAppShortName() : qmComponent.getTitle());
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen and returns true, so no parent activity is looked up.
        finish();
        return true;
    }

    public void setFragmentContent(QMFragment fragment) {
        // replace takes the place of any fragment already in the container. commitNow runs the
        // change at once, so getCurrentFragmentContent sees the new fragment straight after this
        // call.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow();
    }

    public <T> T getCurrentFragmentContent(Class<T> type) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Returns null when the container is empty or holds a fragment of another type.
        return type.isInstance(fragment) ? type.cast(fragment) : null;
    }

    @Override
    public void refresh() {
        bindContents();
    }

    @Override
    public boolean isLoadingProgressBarVisible() {
        // Only VISIBLE counts as visible, so INVISIBLE and GONE both give false.
        return mProgressBarStatus == View.VISIBLE;
    }

    @Override
    public void setProgressBarStatus(int barStatus) {
        mProgressBarStatus = barStatus;
    }
}
