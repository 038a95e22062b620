package com.dralatix.conference.social.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dralatix.core.view.QMRootOnlyBinding;

/**
 * Binding of the text_input_widget layout, which so far holds only its root.
 */
public class QMTextInputBindingImpl extends QMRootOnlyBinding {

    /**
     * The root tag and the first rebind are handled by QMRootOnlyBinding.
     */
    public QMTextInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
