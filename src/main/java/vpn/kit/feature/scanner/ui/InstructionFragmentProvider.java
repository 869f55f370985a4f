/*
 * Kotlin zero-argument function that hands back the fragment it was built with;
 * ScannerInstructionFragment passes it as the owner producer for its view-model store.
 */
package vpn.kit.feature.scanner.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstructionFragmentProvider extends Lambda implements Function0
{
    private final Fragment fragment;

    public final Fragment getFragment() {
        return this.fragment;
    }

    @Override
    public Object invoke() {
        return getFragment();
    }

    public InstructionFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
