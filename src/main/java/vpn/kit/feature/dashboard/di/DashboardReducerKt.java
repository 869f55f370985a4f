/*
 * Computes the next DashboardState from the current state and one action, and mutates neither.
 * Actions with no state field to update, the certificate commands, GotoCrash and the Goto actions,
 * return the given state. The four *Changed actions build a new state through DashboardState.copy,
 * whose bit mask says which fields to keep from the old state. An action class with no branch here
 * throws NoWhenBranchMatchedException.
 */
package vpn.kit.feature.dashboard.di;

import b.e.b.h;
import kotlin.NoWhenBranchMatchedException;
import vpn.kit.common.model.data.Certificate2;
import vpn.kit.common.model.data.ConnectionState;
import vpn.kit.common.model.data.ConnectionTraffic;

import java.util.List;

public final class DashboardReducerKt {
    public static final DashboardState reduce(DashboardState dashboardState, DashboardAction dispatchAction) {
        h.b(dashboardState, "$this$reduce");
        h.b(dispatchAction, "action");
        /**
         * state   状态，局部或全局
         * action  行为
         * 你给 state 发送同个 action 对象，得到的 state 不同的话，那么这就不是纯函数。
         */
        if (!(dispatchAction instanceof DashboardAction.Initialize)) {
            // These locals feed the single copy call further down. A field whose bit is set in
            // mask is taken from the old state, so the null placeholders left here never reach the
            // new state.
            Object certificates;
            ConnectionTraffic connectionTraffic = null;
            ConnectionState connectionState = null;
            Object noCertificates = null;
            int mask;
            if (dispatchAction instanceof DashboardAction.EnableCertificate) {
                return dashboardState;
            }
            else if (dispatchAction instanceof DashboardAction.DisableCertificate) {
                return dashboardState;
            }
            else if (dispatchAction instanceof DashboardAction.DeleteCertificate) {
                return dashboardState;
            }
            else {
                if (dispatchAction instanceof DashboardAction.EnabledCertificateChanged) {
                    // 14 sets bits 2, 4 and 8, so the list, the connection state and the traffic
                    // are kept and only the enabled certificate is replaced, null included.
                    dashboardState = DashboardState.copy(dashboardState, ((DashboardAction.EnabledCertificateChanged)dispatchAction).getCertificate(), (List<Certificate2>)null, (ConnectionState)null, (ConnectionTraffic)null, 14, (Object)null);
                }
                else {
                    if (dispatchAction instanceof DashboardAction.DisabledCertificatesChanged) {
                        certificates = ((DashboardAction.DisabledCertificatesChanged)dispatchAction).getCertificates();
                        // 13 sets bits 1, 4 and 8: everything except the disabled list is kept.
                        mask = 13;
                    }
                    else {
                        if (dispatchAction instanceof DashboardAction.ConnectionStateChanged) {
                            connectionState = ((DashboardAction.ConnectionStateChanged)dispatchAction).getNewState();
                            // 11 sets bits 1, 2 and 8, so only connectionState comes from the
                            // action.
                            mask = 11;
                        }
                        else if (dispatchAction instanceof DashboardAction.ConnectionTrafficChanged) {
                            connectionTraffic = ((DashboardAction.ConnectionTrafficChanged)dispatchAction).getTraffic();
                            // 7 sets bits 1, 2 and 4. For example, a state holding certificate A,
                            // list [B], CONNECTED and traffic T, given traffic T2, comes out as A,
                            // [B], CONNECTED and T2.
                            mask = 7;
                        }
                        else {
                            if (dispatchAction instanceof DashboardAction.GotoCrash) {
                                return dashboardState;
                            }
                            if (!(dispatchAction instanceof DashboardAction.GotoDashboardEmpty)) {
                                if (dispatchAction instanceof DashboardAction.GotoScanning) {
                                    return dashboardState;
                                }
                                if (dispatchAction instanceof DashboardAction.GotoDiscovery) {
                                    return dashboardState;
                                }
                                else {
                                    // Every nested action class has a branch above, so only an
                                    // action class added later without its own branch ends here.
                                    throw new NoWhenBranchMatchedException();
                                }
                            }
                            return dashboardState;
                        }
                        // The list slot is left null for the state and traffic actions; bit 2 in
                        // their masks keeps the old list.
                        certificates = noCertificates;
                    }
                    // copy always returns a new DashboardState, so the derived flags such as
                    // hasDisabledCertificates are recomputed from the new values.
                    dashboardState = DashboardState.copy(dashboardState, (Certificate2)null, (List<Certificate2>)certificates, connectionState, connectionTraffic, mask, null);
                }
            }
        }
        return dashboardState;
    }
}
