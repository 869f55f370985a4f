/*
 * Function object whose invoke() returns the fragment given to its constructor;
 * DashboardEmptyFragment passes itself, so the result is that fragment, not a parent.
 */
package vpn.kit.feature.dashboard.ui.empty;

import androidx.fragment.app.Fragment;

import b.e.a.a_2;
import b.e.b.i;

public final class DashboardEmptyFragment$ParentFragmentProvider extends i implements a_2 {

    final Fragment fragment;

    public final Fragment getParentFragment() {
        return this.fragment;
    }

    public DashboardEmptyFragment$ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return getParentFragment();
    }
}
