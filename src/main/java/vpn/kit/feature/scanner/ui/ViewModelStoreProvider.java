package vpn.kit.feature.scanner.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import b.e.b.h;
import b.e.b.i;

import kotlin.jvm.functions.Function0;

/**
 * Resolves the store lazily from the supplied owner, so the owner must implement the store owner
 * interface when invoked.
 * Resolves the owner on each call and returns its store; the producer's result must be a
 * ViewModelStoreOwner or the cast fails.
 */
public final class ViewModelStoreProvider extends i implements b.e.a.a_2 {

    private final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    public final ViewModelStore getViewModelStore() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        // A null store is rejected here, before it can reach the view model provider.
        h.a(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    @Override
    public Object invoke() {
        return getViewModelStore();
    }
}
