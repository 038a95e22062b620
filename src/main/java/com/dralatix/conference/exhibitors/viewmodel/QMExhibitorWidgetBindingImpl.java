package com.dralatix.conference.exhibitors.viewmodel;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dralatix.core.view.QMRootOnlyBinding;

/**
 * Binding of the qm_exhibitor_widget layout, which so far holds only its root.
 */
public class QMExhibitorWidgetBindingImpl extends QMRootOnlyBinding {

    /**
     * Only hands the root to the shared base, because the layout has no child views to bind.
     */
    public QMExhibitorWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
