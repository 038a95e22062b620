package com.dralatix.qmactivity;

import android.os.Bundle;

import com.dralatix.eventapp15.R;

/**
 * Shows the main fragment of the component named in its extras.
 */
public class QMStandardListFragmentActivity extends QMToolbarFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.list_fragment_activity_basic;
    }

    @Override
    protected void bindFragments() {
        setFragmentContent(qmComponent.getMainFragment(getIntent().getExtras()));
    }

    @Override
    protected void bindContents() {
    }

    @Override
    protected void styleViews() {
    }
}
