/*
 * Base for injected fragments. It holds the view model factory that AppFragmentInjector fills in,
 * makes each subclass name its screen, and caches view lookups by id until the view is destroyed.
 */
package vpn.kit.common.ui.fragments;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import b.e.b.h;

import dagger.android.support.DaggerFragment;

import java.util.HashMap;

public abstract class AppFragment extends DaggerFragment {
 public ViewModelProvider.Factory viewModelFactory;
 private HashMap viewCache;

 public final ViewModelProvider.Factory getViewModelFactory() {
  ViewModelProvider.Factory factory = this.viewModelFactory;
  if (factory == null) {
   h.b("viewModelFactory");
  }
  return factory;
 }

 public abstract String getScreenName();

 public View findViewCached(int viewId) {
  if (this.viewCache == null) {
   this.viewCache = new HashMap();
  }
  View view = (View) this.viewCache.get(Integer.valueOf(viewId));
  // A miss needs the fragment's view: before onCreateView or after destruction, getView is null
  // and nothing is cached. A null lookup result is stored but still reads as a miss, so the next
  // call searches again.
  if (view == null) {
   View root = getView();
   if (root == null) {
    return null;
   }
   view = root.findViewById(viewId);
   this.viewCache.put(Integer.valueOf(viewId), view);
  }
  return view;
 }

 public void clearViewCache() {
  HashMap cache = this.viewCache;
  if (cache != null) {
   cache.clear();
  }
 }

 @Override
 public void onDestroyView() {
  super.onDestroyView();
  // Emptying the cache here stops a recreated view from getting views that belong to the old
  // layout.
  clearViewCache();
 }
}
