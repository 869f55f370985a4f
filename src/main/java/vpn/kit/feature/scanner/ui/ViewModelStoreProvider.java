package vpn.kit.feature.scanner.ui;

import androidx.lifecycle.ae;
import androidx.lifecycle.af;

import b.e.b.h;
import b.e.b.i;

/**
 * Resolves the store lazily from the supplied owner, so the owner must implement the store owner
 * interface when invoked.
 */
public final class ViewModelStoreProvider extends i implements b.e.a.a_2 {

    final b.e.a.a_2 fragmentProvider;

    public ViewModelStoreProvider(b.e.a.a_2 fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    public final ae getViewModelStore() {
        ae v = ((af) fragmentProvider.invoke()).c();
        h.a(v, "ownerProducer().viewModelStore");
        return v;
    }

    @Override
    public Object invoke() {
        return getViewModelStore();
    }
}
