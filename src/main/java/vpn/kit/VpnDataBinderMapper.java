/*
 * Maps the app's one data-binding layout, act_main, to its generated binding and lists the other
 * modules' mappers for the binding framework to consult as well. Lookups for any other layout id
 * return null.
 */
package vpn.kit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import vpn.kit.databinding.ActMainBindingImpl;

public class VpnDataBinderMapper extends DataBinderMapper {
  /**
   * Maps the global layout id to a local id; SparseIntArray.get yields 0 for a missing key, which
   * the > 0 checks treat as unknown.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);
  static {
    layoutIds.put(R.layout.act_main, 1);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the tag layout/act_main_0 is accepted; a known layout with any other tag throws
          // instead of returning null.
          if ("layout/act_main_0".equals(tag)) {
            return new ActMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
      }
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and act_main has no multi-root binding, so a
      // non-null tag still ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public List<DataBinderMapper> a() {
    // Capacity matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new core.tech.android.scanner.ScannerDataBinderMapper());
    result.add(new vpn.kit.feature.disconnectvpn.DisconnectVpnDataBinderMapper());
    result.add(new vpn.kit.feature.errorinternet.ErrorInternetDataBinderMapper());
    result.add(new vpn.kit.feature.scanner.ScannerDataBinderMapper());
    return result;
  }
}
