package com.dralatix.core.view;

/**
 * A row holder that also keeps the layout binding of the row.
 */
public class BindingViewHolder<B> extends ViewHolder {

    private final B mLayoutBinding;

    /**
     * The binding is fixed for the holder's life, so a recycled row reuses it.
     */
    public BindingViewHolder(B layoutBinding) {
        mLayoutBinding = layoutBinding;
    }

    public B getLayoutBinding() {
        return mLayoutBinding;
    }
}
