/*
 * Wraps the top-level reduce(DashboardState, DashboardAction) as a two-argument Kotlin function
 * object, which DashboardViewModel passes in as its reducer. The getOwner, getName and
 * getSignature overrides describe that target for Kotlin reflection, and invoke does the actual
 * forwarding.
 */
package vpn.kit.feature.dashboard.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ReduceFunction extends FunctionReference implements Function2 {
    public static final ReduceFunction INSTANCE;

    ReduceFunction() {
        // The arity of 2 matches the two parameters of invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        Intrinsics.checkParameterIsNotNull(p2, "p2");
        // Casts both arguments and forwards them. An argument of another type fails here with a
        // ClassCastException.
        return DashboardReducerKt.reduce((DashboardState) p1, (DashboardAction) p2);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(DashboardReducerKt.class, "feature-dashboard_release");
    }

    @Override
    public final String getName() {
        return "reduce";
    }

    @Override
    public final String getSignature() {
        // The JVM descriptor of the target: it takes a state and an action and returns a state.
        return "reduce(Lvpn/kit/feature/dashboard/presentation/DashboardState;Lvpn/kit/feature/dashboard/presentation/DashboardAction;)Lvpn/kit/feature/dashboard/presentation/DashboardState;";
    }

    static {
        // The single shared instance, created when the class is first initialized.
        ReduceFunction instance = new ReduceFunction();
        INSTANCE = instance;
    }
}
