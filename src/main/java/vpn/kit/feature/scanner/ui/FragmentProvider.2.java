package vpn.kit.feature.scanner.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the same fragment on every call; it is used as the owner whose view model store backs
 * the lazy view model.
 */
public final class FragmentProvider extends Lambda implements Function0 {

    final Fragment fragment;

    public final Fragment getFragment() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return (Fragment) getFragment();
    }
}
