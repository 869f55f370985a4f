/*
 * Kotlin zero-argument function that, on each invoke, asks ownerProducer for a ViewModelStoreOwner
 * and returns that owner's ViewModelStore after a non-null check. ScannerInstructionFragment
 * chains it after InstructionFragmentProvider, so its view model lives in that fragment's own
 * store. The owner is fetched anew on every call rather than captured once, and a producer result
 * that is not a ViewModelStoreOwner fails the cast.
 */
package vpn.kit.feature.scanner.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstructionViewModelStoreProvider extends Lambda implements Function0
{
    private final Function0 ownerProducer;

    public final ViewModelStore getViewModelStore() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    @Override
    public Object invoke() {
        return getViewModelStore();
    }

    public InstructionViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
