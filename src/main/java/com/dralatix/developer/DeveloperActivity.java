package com.dralatix.developer;

import android.os.Bundle;

import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.QMToolbarFragmentActivity;

/**
 * Developer tools for the component named in the extras: its "Test push" button posts a sample
 * notification on the component's channel.
 */
public class DeveloperActivity extends QMToolbarFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
        bindContents();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.developer;
    }

    @Override
    protected void bindFragments() {
    }

    @Override
    protected void bindContents() {
        // qmComponent was set from the extras in QMBaseActivity.onCreate. It is null when the
        // extras name no component.
        findViewById(R.id.testPushButton).setOnClickListener(new ShowTestPush(this, qmComponent));
    }

    @Override
    protected void styleViews() {
    }
}
