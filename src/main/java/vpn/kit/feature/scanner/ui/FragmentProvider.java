package vpn.kit.feature.scanner.ui;

import androidx.fragment.app.Fragment;

import b.e.b.i;

/**
 * Zero-argument function that returns the fragment it was built with.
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
        return getFragment();
    }
}
