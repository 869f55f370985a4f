/*
 * Zero-argument function that yields the view model store of whatever owner the wrapped producer
 * returns, resolving it on each call. ScannerErrorFragment passes its parent fragment, so both
 * share one ScannerViewModel.
 */
package vpn.kit.feature.scanner.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import b.e.b.h;
import b.e.b.i;

public final class ParentViewModelStoreProvider extends i implements b.e.a.a_2 {

    final b.e.a.a_2 parentFragmentProvider;

    public ParentViewModelStoreProvider(b.e.a.a_2 parentFragmentProvider) {
        super(0);
        this.parentFragmentProvider = parentFragmentProvider;
    }

    public final ViewModelStore getViewModelStore() {
        ViewModelStore v = ((ViewModelStoreOwner) parentFragmentProvider.invoke()).getViewModelStore();
        h.a(v, "ownerProducer().viewModelStore");
        return v;
    }

    @Override
    public Object invoke() {
        return getViewModelStore();
    }
}
