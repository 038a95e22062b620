/*
 * Each fragment reads the current event and the component whose key its arguments carry in
 * onCreate; onCreateView then inflates the layout, calls initUI and then styleViews, so styling
 * sees the views initUI has prepared. bindContents is called by subclasses when they choose. The
 * progress and UI-thread helpers forward to the host activity and do nothing when there is none.
 */
package com.dralatix.qmactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dralatix.common.QMBundleKeys;
import com.dralatix.core.QMContext;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.configuration.AppComponentAccessor;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.quickstart.localization.Localer;

/**
 * Base of the app's fragments: finds the current event and the component named in the arguments,
 * inflates getFragmentLayout() into mView and lets the subclass set it up in initUI.
 */
public abstract class QMFragment extends Fragment {

    protected View mView;
    protected QMQuickEvent qmQuickEvent;
    protected QMComponentBase qmComponent;
    protected QMStyleSheet styleSheet;
    protected Localer localer;
    protected QMContext qmContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike QMBaseActivity this runs after super.onCreate; onCreate precedes onCreateView, so
        // the fields are set before initUI runs.
        qmQuickEvent = new AppComponentAccessor(requireContext()).getAppComponent().getMultiEventManager().getCurrentQuickEvent();
        Bundle args = getArguments();
        String componentKey = args == null ? null : args.getString(QMBundleKeys.COMPONENT_KEY);
        // QMDetailFragmentActivity passes its intent extras as the fragment's arguments, so the
        // component key travels from the intent to here.
        qmComponent = (QMComponentBase) qmQuickEvent.getQMComponentsByKey().get(componentKey);
        styleSheet = qmQuickEvent.getStyleSheet();
        localer = qmQuickEvent.getLocaler();
        qmContext = qmQuickEvent.getQMContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds mView to the
        // container itself.
        mView = inflater.inflate(getFragmentLayout(), container, false);
        // initUI runs before styleViews, so a subclass can find or create views in initUI that
        // styleViews then styles.
        initUI(savedInstanceState);
        styleViews();
        return mView;
    }

    public void initUI(Bundle savedInstanceState) {
    }

    protected abstract int getFragmentLayout();

    protected abstract void styleViews();

    protected abstract void bindContents();

    public void setLoadingProgressBarVisible(boolean visible) {
        // Only a QMBaseActivity host has the progress bar; other hosts and a detached fragment,
        // whose activity is null, are ignored.
        if (getActivity() instanceof QMBaseActivity) {
            ((QMBaseActivity) getActivity()).setProgressBarStatus(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void runOnUiThread(Runnable runnable) {
        Activity activity = getActivity();
        // After detachment getActivity() returns null and the runnable is dropped, so a late
        // background callback does not run against a missing activity.
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }
}
