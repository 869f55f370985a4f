/*
 * Function object whose invoke() asks the wrapped producer for its owner, casts it to
 * ViewModelStoreOwner and returns that owner's ViewModelStore. The store is looked up again on
 * each call, and a producer that returns a non-owner fails with ClassCastException.
 */
package vpn.kit.feature.dashboard.ui.empty;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import b.e.a.a_2;
import b.e.b.h;
import b.e.b.i;

public final class DashboardEmptyFragment$ViewModelStoreProvider extends i implements a_2 {

    final a_2 parentFragmentProvider;

    public final ViewModelStore getViewModelStore() {
        ViewModelStore store = ((ViewModelStoreOwner) this.parentFragmentProvider.invoke()).getViewModelStore();
        h.a(store, "ownerProducer().viewModelStore");
        return store;
    }

    public DashboardEmptyFragment$ViewModelStoreProvider(a_2 ownerProducer) {
        super(0);
        this.parentFragmentProvider = ownerProducer;
    }

    @Override
    public Object invoke() {
        return getViewModelStore();
    }
}
