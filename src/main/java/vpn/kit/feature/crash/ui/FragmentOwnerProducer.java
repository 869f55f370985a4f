/*
 * Zero-argument producer that always returns the fragment it was built with. CrashFragment passes
 * itself, so its view model store comes from that fragment.
 */
package vpn.kit.feature.crash.ui;

import androidx.fragment.app.Fragment;

import b.e.a.a_2;
import b.e.b.i;

public final class FragmentOwnerProducer extends i implements a_2 {
    final Fragment fragment;

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment getOwner() {
        return fragment;
    }

    @Override
    public Object invoke() {
        return getOwner();
    }
}
