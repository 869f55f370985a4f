/*
 * Zero-argument producer of a ViewModelStore: each invoke calls the wrapped owner producer and
 * returns that owner's store. CrashFragment chains it after FragmentOwnerProducer, so the lazy
 * view model is kept in the fragment's own store.
 */
package vpn.kit.feature.crash.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import b.e.a.a_2;
import b.e.b.h;
import b.e.b.i;

public final class ViewModelStoreProducer extends i implements a_2 {
    final a_2 ownerProducer;

    public ViewModelStoreProducer(a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    public final ViewModelStore getViewModelStore() {
        // The owner must implement ViewModelStoreOwner. Anything else fails this cast.
        ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        h.a(store, "ownerProducer().viewModelStore");
        return store;
    }

    @Override
    public Object invoke() {
        // Resolves the owner again on every call rather than caching it.
        return getViewModelStore();
    }
}
