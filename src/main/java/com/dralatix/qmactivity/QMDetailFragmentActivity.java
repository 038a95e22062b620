package com.dralatix.qmactivity;

/**
 * Shows the detail fragment of the component named in its extras; the fragment gets the extras
 * (with the object's "ID") as its arguments.
 */
public class QMDetailFragmentActivity extends QMStandardListFragmentActivity {

    @Override
    protected void bindFragments() {
        QMFragment fragment = qmComponent.getDetailFragment(this, null);
        // Passing the whole extras gives the fragment both the component key and the object's
        // "ID".
        fragment.setArguments(getIntent().getExtras());
        setFragmentContent(fragment);
    }
}
