/*
 * Maps layout resource ids to data-binding classes for this module, with frag_error_internet as
 * the only registered layout. A layout id is first translated to a local constant through a
 * SparseIntArray. The root view's tag must then match the expected string before an
 * ErrorInternetBindingImpl is built, and unknown ids yield null. The list-returning method adds
 * one further mapper from the data-binding base adapters library.
 */
package vpn.kit.feature.errorinternet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import vpn.kit.feature.errorinternet.binding.ErrorInternetBindingImpl;

/**
 * Maps the layout ids of this module to their bindings.
 */
public class ErrorInternetDataBinderMapper extends DataBinderMapper {

    private static final int LAYOUT_FRAGERRORINTERNET = 1;

    private static final SparseIntArray layoutIds;

    static {
        layoutIds = new SparseIntArray(1);
        layoutIds.put(R.layout.frag_error_internet, LAYOUT_FRAGERRORINTERNET);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unregistered key, which is why local constants start
        // at 1 and the test is greater than zero. For example, an unrelated layout id maps to 0
        // and falls through to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGERRORINTERNET: {
                    // Only the tag layout/frag_error_internet_0 is accepted. A tagged view
                    // carrying any other value throws instead of returning null.
                    if ("layout/frag_error_internet_0".equals(tag)) {
                        return new ErrorInternetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_error_internet is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // In the multi-view form, a registered layout id with an untagged first view still throws.
        // Every other path, including a tagged first view, returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> a() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
