package com.dralatix.conference13.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dralatix.core.view.QMRootOnlyBinding;

/**
 * Binding of the container_event_row layout, which so far holds only its root.
 */
public class ContainerEventRowBindingImpl extends QMRootOnlyBinding {

    /**
     * The root tag and the first rebind are handled by QMRootOnlyBinding.
     */
    public ContainerEventRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
