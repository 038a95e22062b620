package com.dralatix.conference.social.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dralatix.core.view.QMRootOnlyBinding;

/**
 * Binding of the gallery_photo layout, which so far holds only its root.
 */
public class QMGalleryDetailsSocialStatusBindingImpl extends QMRootOnlyBinding {

    public QMGalleryDetailsSocialStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
