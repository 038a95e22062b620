package com.dralatix.conference.social.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dralatix.core.view.QMRootOnlyBinding;

/**
 * Binding of the qm_author_widget layout, which so far holds only its root.
 */
public class QMAuthorSocialStatusBindingImpl extends QMRootOnlyBinding {

    /**
     * Adds nothing to QMRootOnlyBinding. The layout has no bound views beyond its root.
     */
    public QMAuthorSocialStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
