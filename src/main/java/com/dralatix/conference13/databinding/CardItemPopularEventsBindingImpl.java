package com.dralatix.conference13.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dralatix.core.view.QMRootOnlyBinding;

/**
 * Binding of the card_item_popular_events layout, which so far holds only its root.
 */
public class CardItemPopularEventsBindingImpl extends QMRootOnlyBinding {

    /**
     * The root tag and the first rebind are handled by QMRootOnlyBinding.
     */
    public CardItemPopularEventsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
