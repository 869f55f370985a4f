/*
 * Holds one immutable dashboard snapshot: the enabled certificate, the disabled certificates, the
 * connection state and the traffic, plus three flags the constructor derives from them once. The
 * reducer never edits a state; it builds the next one through the static copy, whose bit mask
 * picks which fields to keep. The six-argument constructor reads the same bit layout but picks
 * defaults instead. Bits 1, 2, 4 and 8 stand for the four fields in declaration order.
 */
package vpn.kit.feature.dashboard.di;

import kotlin.collections.CollectionsKt;
import b.e.b.h;

import java.util.Collection;
import java.util.List;
import vpn.kit.common.model.data.Certificate2;
import vpn.kit.common.model.data.ConnectionState;
import vpn.kit.common.model.data.ConnectionTraffic;

public final class DashboardState {
    private final Certificate2 enabledCertificate;
    private final List<Certificate2> disabledCertificates;
    private final ConnectionState connectionState;
    private final ConnectionTraffic connectionTraffic;
    /**
     * The flags are fixed in the constructor, and hasNoEnabledCertificate is always the negation
     * of hasEnabledCertificate.
     */
    private final boolean hasEnabledCertificate;
    private final boolean hasNoEnabledCertificate;
    private final boolean hasDisabledCertificates;

    public DashboardState(Certificate2 certificate2, List<Certificate2> list, ConnectionState connectionState, ConnectionTraffic connectionTraffic) {
        h.b(list, "disabledCertificates");
        h.b(connectionState, "connectionState");
        h.b(connectionTraffic, "connectionTraffic");
        this.enabledCertificate = certificate2;
        this.disabledCertificates = list;
        this.connectionState = connectionState;
        this.connectionTraffic = connectionTraffic;
        this.hasEnabledCertificate = this.enabledCertificate != null;
        this.hasNoEnabledCertificate = this.enabledCertificate == null;
        // Computed once, from the list as passed in; later changes to that list object do not
        // update this flag.
        this.hasDisabledCertificates = !((Collection) this.disabledCertificates).isEmpty();
    }

    // n 中置位的参数改用默认值
    public DashboardState(Certificate2 certificate2, List list, ConnectionState connectionState, ConnectionTraffic connectionTraffic, int n,
                          b.e.b.e marker) {
        // Each set bit swaps its argument for a default. For example, n = 6 (bits 2 and 4) keeps
        // the given certificate and traffic but uses an empty list and DISCONNECTED.
        this((n & 1) != 0 ? (Certificate2) null : certificate2,
                (n & 2) != 0 ? CollectionsKt.emptyList() : list,
                (n & 4) != 0 ? ConnectionState.DISCONNECTED : connectionState,
                (n & 8) != 0 ? new ConnectionTraffic("0 B", "0 B", "0 B", "0 B") : connectionTraffic);
    }

    // n 中置位的参数沿用原状态的值
    public static DashboardState copy(DashboardState dashboardState, Certificate2 certificate2, List list, ConnectionState connectionState, ConnectionTraffic connectionTraffic, int n, Object object) {
        // This works the opposite way to the six-argument constructor: a set bit keeps the old
        // state's value, and a clear bit takes the argument, even when that argument is null.
        return dashboardState.copy((Certificate2)((n & 1) != 0 ? dashboardState.enabledCertificate : certificate2),
                (List<Certificate2>)((n & 2) != 0 ? dashboardState.disabledCertificates : list),
                (ConnectionState)((n & 4) != 0 ? dashboardState.connectionState : connectionState),
                (ConnectionTraffic)((n & 8) != 0 ? dashboardState.connectionTraffic : connectionTraffic));
    }

    /**
     * Always builds a new instance, so the flags are derived again. The certificate is not passed
     * to h.b and may be null.
     */
    public final DashboardState copy(Certificate2 certificate2, List<Certificate2> list, ConnectionState connectionState, ConnectionTraffic connectionTraffic) {
        h.b(list, "disabledCertificates");
        h.b(connectionState, "connectionState");
        h.b(connectionTraffic, "connectionTraffic");
        return new DashboardState(certificate2, (List<Certificate2>)list, connectionState, connectionTraffic);
    }

    public final Certificate2 getEnabledCertificate() {
        return this.enabledCertificate;
    }

    public final List<Certificate2> getDisabledCertificates() {
        return this.disabledCertificates;
    }

    public final ConnectionTraffic getConnectionTraffic() {
        return this.connectionTraffic;
    }

    public final boolean hasEnabledCertificate() {
        return this.hasEnabledCertificate;
    }

    public final boolean hasNoEnabledCertificate() {
        return this.hasNoEnabledCertificate;
    }

    public final boolean hasDisabledCertificates() {
        return this.hasDisabledCertificates;
    }

    public DashboardState() {
        // 15 sets all four bits, so the state starts with no enabled certificate, an empty list,
        // DISCONNECTED and traffic of four "0 B" strings.
        this(null, null, null, null, 15, null);
    }

    public int hashCode() {
        Certificate2 certificate2 = this.enabledCertificate;
        // Folds the fields as ((cert*31 + list)*31 + state)*31 + traffic, with a null field
        // counting as 0. The flags are left out because they follow from the fields.
        int n = ((certificate2 != null) ? certificate2.hashCode() : 0) * 31;
        List<Certificate2> list = this.disabledCertificates;
        int n3 = 0;
        int hashCode;
        if (list != null) {
            hashCode = list.hashCode();
        }
        else {
            hashCode = 0;
        }
        int n2 = (n + hashCode) * 31;
        final ConnectionState connectionState = this.connectionState;
        if (connectionState != null) {
            hashCode = connectionState.hashCode();
        }
        else {
            hashCode = 0;
        }
        hashCode = (hashCode + n2) * 31;
        final ConnectionTraffic connectionTraffic = this.connectionTraffic;
        n = n3;
        if (connectionTraffic != null) {
            n = connectionTraffic.hashCode();
        }
        return hashCode + n;
    }

    public String toString() {
        return "DashboardState(enabledCertificate=" + this.enabledCertificate + ", disabledCertificates=" + this.disabledCertificates + ", connectionState=" + this.connectionState + ", connectionTraffic=" + this.connectionTraffic + ")";
    }

    /**
     * Compares only the four stored fields via h.a; the flags need no comparison because they are
     * computed from those same fields.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof DashboardState)) {
                return false;
            }
            final DashboardState dashboardState = (DashboardState)o;
            if (!h.a(this.enabledCertificate, dashboardState.enabledCertificate) || !h.a(this.disabledCertificates, dashboardState.disabledCertificates) || !h.a(this.connectionState, dashboardState.connectionState) || !h.a(this.connectionTraffic, dashboardState.connectionTraffic)) {
                return false;
            }
        }
        return true;
    }

}
