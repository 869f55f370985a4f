/*
 * Turns a callable that yields a ViewModelStoreOwner into one that yields its ViewModelStore,
 * calling the inner callable anew on each invoke(); the cast throws ClassCastException if the
 * result is not a ViewModelStoreOwner.
 */
package vpn.kit.feature.errorinternet.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import b.e.a.a_2;
import b.e.b.h;
import b.e.b.i;

public final class ViewModelStoreOwnerProvider extends i implements a_2 {
   final a_2 provider;

   public ViewModelStoreOwnerProvider(a_2 provider) {
      super(0);
      this.provider = provider;
   }

   public final ViewModelStore getViewModelStore() {
      ViewModelStore store = ((ViewModelStoreOwner)this.provider.invoke()).getViewModelStore();
      h.a(store, "ownerProducer().viewModelStore");
      return store;
   }

   @Override
   public Object invoke() {
      return getViewModelStore();
   }
}
