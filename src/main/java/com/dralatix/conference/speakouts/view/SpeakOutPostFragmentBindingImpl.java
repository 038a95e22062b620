package com.dralatix.conference.speakouts.view;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dralatix.core.view.QMRootOnlyBinding;

/**
 * Binding of the speakout_post layout, which so far holds only its root.
 */
public class SpeakOutPostFragmentBindingImpl extends QMRootOnlyBinding {

    public SpeakOutPostFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
