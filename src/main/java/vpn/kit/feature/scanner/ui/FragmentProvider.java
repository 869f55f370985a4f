package vpn.kit.feature.scanner.ui;

import androidx.fragment.app.Fragment;

import b.e.b.i;

/**
 * Zero-argument function that returns the fragment it was built with.
 * Supplies the same fragment on every call; it is used as the owner whose view model store backs
 * the lazy view model.
 */
public final class FragmentProvider extends i implements b.e.a.a_2 {

    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }

    @Override
    public Object invoke() {
        return (Fragment) getFragment();
    }
}
