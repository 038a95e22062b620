package com.dralatix.qmactivity.detailwidget.widget.presentation.text;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dralatix.core.view.QMRootOnlyBinding;

/**
 * Binding of the qm_speakout_topic_row_widget layout, which so far holds only its root.
 */
public class QMSpeakOutTopicBindingImpl extends QMRootOnlyBinding {

    /**
     * The root is the inflated row; no other view of the layout is bound.
     */
    public QMSpeakOutTopicBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
