/*
 * Maps layout ids to data binding classes for the scanner module. A static table turns the one
 * supported layout into a local id, and getDataBinder checks the root view's tag before creating
 * ScannerFragmentBindingImpl. Unknown layouts yield null, and a() lists DataBinderMapperImpl as
 * the dependent mapper.
 */
package core.tech.android.scanner;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.List;

public class ScannerDataBinderMapper extends DataBinderMapper {

    private final static int LAYOUT_FRAG_CORE_TECH_ANDROID_SCANNER = 1;

    private final static android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray(1);
        // SparseIntArray.get returns 0 for a missing key, so local ids start at 1 to keep 0
        // meaning "not this module".
        viewIdMap.put(R.layout.frag_core_tech_android_scanner, LAYOUT_FRAG_CORE_TECH_ANDROID_SCANNER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = viewIdMap.get(layoutId);
        // Zero means the layout is not in the table, so the method falls through to null without
        // touching the view.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAG_CORE_TECH_ANDROID_SCANNER: {
                    // The tag must match exactly; a tagged root from any other layout variant
                    // throws IllegalArgumentException instead of returning null.
                    if ("layout/frag_core_tech_android_scanner_0".equals(tag)) {
                        return new core.tech.android.scanner.binding.ScannerFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_core_tech_android_scanner is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,  View[] views, int layoutId) {
        // Null or empty arrays return null before the table is read, and only the first view's tag
        // is checked below.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = viewIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }


    @Override
    public List<DataBinderMapper> a() {
        List<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(1);
        // The list has exactly one entry, the baseAdapters DataBinderMapperImpl.
        result.add(new DataBinderMapperImpl());
        return result;
    }
}
