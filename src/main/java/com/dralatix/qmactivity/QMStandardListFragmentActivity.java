package com.dralatix.qmactivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dralatix.eventapp15.R;

/**
 * Shows the main fragment of the component named in its extras; a recreated screen keeps the
 * fragment it restored.
 */
public class QMStandardListFragmentActivity extends QMToolbarFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already set the layout and bound the fragment, so the action bar set
        // up here exists and sits above that content.
        setupActivity();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.list_fragment_activity_basic;
    }

    @Override
    protected void bindFragments() {
        // A fragment is added only when the container is empty. A recreated screen keeps its
        // restored fragment rather than swapping in a fresh one and losing its state.
        if (getCurrentFragmentContent(Fragment.class) == null) {
            setFragmentContent(qmComponent.getMainFragment(getIntent().getExtras()));
        }
    }

    @Override
    protected void bindContents() {
    }

    @Override
    protected void styleViews() {
    }
}
