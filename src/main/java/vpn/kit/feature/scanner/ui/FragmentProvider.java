package vpn.kit.feature.scanner.ui;

import androidx.fragment.app.c_2;

import b.e.b.i;

/**
 * Zero-argument function that returns the fragment it was built with.
 */
public final class FragmentProvider extends i implements b.e.a.a_2 {

    final c_2 fragment;

    public FragmentProvider(c_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final c_2 getFragment() {
        return this.fragment;
    }

    @Override
    public Object invoke() {
        return getFragment();
    }
}
