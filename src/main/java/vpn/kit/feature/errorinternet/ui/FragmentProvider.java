/*
 * Wraps a fragment in a no-argument callable whose invoke() returns it; ErrorInternetFragment
 * passes itself so that it becomes the view-model store owner.
 */
package vpn.kit.feature.errorinternet.ui;

import androidx.fragment.app.Fragment;

import b.e.a.a_2;
import b.e.b.i;

public final class FragmentProvider extends i implements a_2 {
   final Fragment fragment;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   public final Fragment getFragment() {
      return this.fragment;
   }

   @Override
   public Object invoke() {
      return getFragment();
   }
}
