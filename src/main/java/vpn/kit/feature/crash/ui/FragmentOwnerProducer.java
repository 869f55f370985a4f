package vpn.kit.feature.crash.ui;

import androidx.fragment.app.c_2;

import b.e.a.a_2;
import b.e.b.i;

/**
 * Returns the fragment it was built with. That fragment is the owner whose view model store is
 * looked up.
 */
public final class FragmentOwnerProducer extends i implements a_2 {
    final c_2 fragment;

    public FragmentOwnerProducer(c_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final c_2 getOwner() {
        return fragment;
    }

    @Override
    public Object invoke() {
        return getOwner();
    }
}
