package androidx.databinding;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the data binding runtime's merged mapper and the app-level DataBinderMapperImpl
 * its compiler generates (no registry serves them). It holds the app's mapper and, loaded by name
 * like feature modules, the module mappers, each with the mappers it depends on, and asks them in
 * turn. A mapper not in the build is left out.
 */
class DataBinderMapperImpl extends DataBinderMapper {
    private static final String[] MAPPER_NAMES = {
            "vpn.kit.VpnDataBinderMapper",
            "core.tech.android.scanner.ScannerDataBinderMapper",
            "vpn.kit.feature.errorinternet.ErrorInternetDataBinderMapper",
            "vpn.kit.feature.scanner.ScannerDataBinderMapper",
    };

    private final Set<Class<?>> mExistingMappers = new HashSet<>();
    private final List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<>();

    DataBinderMapperImpl() {
        for (String name : MAPPER_NAMES) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException notInBuild) {
                // the module is not part of this build
            }
        }
    }

    private void addMapper(DataBinderMapper mapper) {
        if (mExistingMappers.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.a()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
