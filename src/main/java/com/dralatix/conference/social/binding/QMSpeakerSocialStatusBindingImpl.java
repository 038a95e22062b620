package com.dralatix.conference.social.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dralatix.core.view.QMRootOnlyBinding;

/**
 * Binding of the qm_speaker_widget layout, which so far holds only its root.
 */
public class QMSpeakerSocialStatusBindingImpl extends QMRootOnlyBinding {

    /**
     * Setting the root's tag and requesting the first rebind are left to QMRootOnlyBinding.
     */
    public QMSpeakerSocialStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
