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
    private static DataBindingComponent defaultComponent;
    private static MergedMapper mapper;

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    public static void setDefaultComponent(DataBindingComponent bindingComponent) {
        defaultComponent = bindingComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        View root = view;
        if (attachToParent && parent != null) {
            // inflate returned the parent; the new layout is its last child.
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(bindingComponent, root, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? getMapper().getLayoutId((String) tag) : 0;
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        return bind(defaultComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        return (T) getMapper().getDataBinder(bindingComponent, root, layoutId);
    }

    private static synchronized MergedMapper getMapper() {
        if (mapper == null) {
            mapper = new MergedMapper();
            mapper.addMapper(new com.dralatix.conference13.DataBinderMapperImpl());
        }
        return mapper;
    }

    /** Tries each known mapper in order; the first non-null / non-zero answer wins. */
    private static final class MergedMapper extends DataBinderMapper {
        private final List<DataBinderMapper> mappers = new ArrayList<>();
        private final Set<Class<?>> added = new HashSet<>();

        void addMapper(DataBinderMapper m) {
            if (!added.add(m.getClass())) {
                return;
            }
            mappers.add(m);
            for (DataBinderMapper dep : m.collectDependencies()) {
                addMapper(dep);
            }
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                int layoutId) {
            for (DataBinderMapper m : mappers) {
                ViewDataBinding result = m.getDataBinder(bindingComponent, view, layoutId);
                if (result != null) {
                    return result;
                }
            }
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                int layoutId) {
            for (DataBinderMapper m : mappers) {
                ViewDataBinding result = m.getDataBinder(bindingComponent, views, layoutId);
                if (result != null) {
                    return result;
                }
            }
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            for (DataBinderMapper m : mappers) {
                int result = m.getLayoutId(tag);
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            for (DataBinderMapper m : mappers) {
                String result = m.convertBrIdToString(id);
                if (result != null) {
                    return result;
                }
            }
            return null;
        }
    }
}
