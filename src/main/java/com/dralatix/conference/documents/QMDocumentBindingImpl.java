package com.dralatix.conference.documents;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dralatix.core.view.QMRootOnlyBinding;

/**
 * Binding of the qm_document_row_widget layout, which so far holds only its root.
 */
public class QMDocumentBindingImpl extends QMRootOnlyBinding {

    /**
     * Only passes the root on, because the layout has no child views to bind.
     */
    public QMDocumentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
