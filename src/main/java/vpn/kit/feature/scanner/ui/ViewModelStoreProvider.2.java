package vpn.kit.feature.scanner.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the owner on each call and returns its store; the producer's result must be a
 * ViewModelStoreOwner or the cast fails.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0
{
    private final Function0 ownerProducer;

    public final ViewModelStore getViewModelStore() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        // A null store is rejected here, before it can reach the view model provider.
        Intrinsics.a(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    @Override
    public Object invoke() {
        return getViewModelStore();
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
