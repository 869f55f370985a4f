package vpn.kit.feature.scanner.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import b.e.b.h;
import b.e.b.i;

/**
 * Resolves the store lazily from the supplied owner, so the owner must implement the store owner
 * interface when invoked.
 */
public final class ViewModelStoreProvider extends i implements b.e.a.a_2 {

    final kotlin.jvm.functions.Function0 fragmentProvider;

    public ViewModelStoreProvider(kotlin.jvm.functions.Function0 fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    public final ViewModelStore getViewModelStore() {
        ViewModelStore v = ((ViewModelStoreOwner) fragmentProvider.invoke()).getViewModelStore();
        h.a(v, "ownerProducer().viewModelStore");
        return v;
    }

    @Override
    public Object invoke() {
        return getViewModelStore();
    }
}
