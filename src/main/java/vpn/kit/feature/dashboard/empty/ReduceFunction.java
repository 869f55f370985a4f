/*
 * Wraps DashboardEmptyReducer.reduce as a reusable two-argument function object, shared through
 * INSTANCE, so the presenter can pass it as its reducer.
 */
package vpn.kit.feature.dashboard.empty;

import b.e.b.g;
import b.e.b.h;
import b.e.b.o;

final class ReduceFunction extends g implements b.e.a.c_2 {
    public static final ReduceFunction INSTANCE = new ReduceFunction();

    ReduceFunction() {
        super(2);
    }

    public final kotlin.reflect.KDeclarationContainer a() {
        return o.a(DashboardEmptyReducer.class, "feature-dashboard_release");
    }

    public final String b() {
        return "reduce";
    }

    public final String c() {
        return "reduce(Lvpn/kit/feature/dashboard/presentation/empty/DashboardEmptyState;Lvpn/kit/feature/dashboard/presentation/empty/DashboardEmptyAction;)Lvpn/kit/feature/dashboard/presentation/empty/DashboardEmptyState;";
    }

    /**
     * Both arguments are cast before reduce runs, so anything other than a state and an action
     * fails with ClassCastException, and reduce throws NoWhenBranchMatchedException for any action
     * outside the two nested kinds.
     */
    public final Object a(Object p1, Object p2) {
        h.b(p1, "p1");
        h.b(p2, "p2");
        return DashboardEmptyReducer.reduce((DashboardEmptyState) p1, (DashboardEmptyAction) p2);
    }
}
