package com.dralatix.conference13.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dralatix.core.view.QMRootOnlyBinding;

/**
 * Binding of the card_item_speakouts layout, which so far holds only its root.
 */
public class CardItemSpeakoutsBindingImpl extends QMRootOnlyBinding {

    /**
     * The root tag and the first rebind are handled by QMRootOnlyBinding.
     */
    public CardItemSpeakoutsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
