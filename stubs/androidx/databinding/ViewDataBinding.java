// Stand-in for androidx.databinding (runtime): base class of generated binding classes.
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;


public abstract class ViewDataBinding extends BaseObservable {
    private final DataBindingComponent bindingComponent;
    private final View root;
    private final Registration[] registrations;
    private boolean rebindPending;

    /** Layouts included in a binding layout; generated code always passes null here. */
    public static class IncludedLayouts {
    }

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.root = root;
        this.registrations = new Registration[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    /**
     * Marks the view as this binding's root; nothing here looks a binding up from its view.
     */
    protected void setRootTag(View view) {
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, View root, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        String strTag = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (strTag != null && strTag.startsWith("layout/") && view == root) {
            index = 0;
        } else if (strTag != null && strTag.startsWith("binding_")) {
            index = Integer.parseInt(strTag.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
                index = slot;
            }
        }
        if (index >= 0 && index < bindings.length) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), root, bindings, viewsWithIds);
            }
        }
    }

    protected void requestRebind() {
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        // Posts to the main looper, whereas the library on newer Android waits for the next
        // Choreographer frame, so here a rebind can run before that frame.
        new Handler(Looper.getMainLooper()).post(this::executePendingBindings);
    }

    /**
     * Unlike the library, nothing stops a call made while executeBindings is already running; the
     * library turns such a nested call into a fresh requestRebind.
     */
    public void executePendingBindings() {
        synchronized (this) {
            rebindPending = false;
        }
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected boolean updateRegistration(final int localFieldId, Observable observable) {
        Registration previous = registrations[localFieldId];
        if (previous != null && previous.observable == observable) {
            return false;
        }
        if (previous != null) {
            previous.observable.removeOnPropertyChangedCallback(previous.callback);
            registrations[localFieldId] = null;
        }
        if (observable != null) {
            // This callback holds the binding strongly, so the observable keeps the binding alive;
            // the library listens through a weak reference to the binding.
            Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (onFieldChange(localFieldId, sender, propertyId)) {
                        requestRebind();
                    }
                }
            };
            observable.addOnPropertyChangedCallback(callback);
            registrations[localFieldId] = new Registration(observable, callback);
        }
        return true;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /** An observable this binding listens to, with the callback it added. */
    private static final class Registration {
        final Observable observable;
        final Observable.OnPropertyChangedCallback callback;

        Registration(Observable observable, Observable.OnPropertyChangedCallback callback) {
            this.observable = observable;
            this.callback = callback;
        }
    }
}
