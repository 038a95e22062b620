// Stand-in for androidx.databinding (runtime): inflates layouts and binds them via the app's mappers.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DataBindingUtil {
    private static List<DataBinderMapper> mappers;

    private DataBindingUtil() {
    }

    /**
     * The app sets no binding component of its own.
     */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent && parent != null) {
            // inflate returned the parent; the new layout is its last child.
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(bindingComponent, root, layoutId);
    }

    /**
     * Asks the app's mapper and, in turn, the mappers it depends on; the first binding wins.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        for (DataBinderMapper m : getMappers()) {
            ViewDataBinding binding = m.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> getMappers() {
        if (mappers == null) {
            mappers = new ArrayList<>();
            addMapper(new com.dralatix.conference13.DataBinderMapperImpl(), new HashSet<Class<?>>());
        }
        return mappers;
    }

    private static void addMapper(DataBinderMapper m, Set<Class<?>> added) {
        if (added.add(m.getClass())) {
            mappers.add(m);
            for (DataBinderMapper dependency : m.collectDependencies()) {
                addMapper(dependency, added);
            }
        }
    }
}
