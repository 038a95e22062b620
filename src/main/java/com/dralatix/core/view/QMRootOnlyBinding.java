package com.dralatix.core.view;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout that so far holds only its root and binds no variables; the feature that
 * fills the layout brings them.
 */
public abstract class QMRootOnlyBinding extends ViewDataBinding {

    private boolean mDirty;

    protected QMRootOnlyBinding(DataBindingComponent bindingComponent, View root) {
        // With no local fields there is nothing to observe, so onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0);
        // The root's tag from the layout is cleared before setRootTag stores this binding on the
        // root.
        root.setTag(null);
        setRootTag(root);
        // Marking the binding dirty makes the first executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirty is read and written only under this lock.
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so false tells the caller that this layout does not know the id.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
