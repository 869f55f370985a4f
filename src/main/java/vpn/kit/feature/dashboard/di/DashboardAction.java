/*
 * Defines every input the dashboard reducer accepts, as a closed family of immutable action
 * classes. An action that carries data holds one final value and builds equals, a null-tolerant
 * hashCode and a readable toString from it, so two actions made from equal payloads compare equal.
 * An action without data is a singleton reached through INSTANCE. reduce in DashboardReducerKt
 * tells actions apart with instanceof, and only the four *Changed actions produce a new state
 * there; every other action gets back the state it was given.
 */
package vpn.kit.feature.dashboard.di;

import b.e.b.h;

import java.util.List;
import vpn.kit.common.model.data.Certificate2;
import vpn.kit.common.model.data.ConnectionState;
import vpn.kit.common.model.data.ConnectionTraffic;

/**
 * 仪表盘的动作，交由 reduce 生成新的 DashboardState
 */
public abstract class DashboardAction {

    // 初始化
    public static final class Initialize extends DashboardAction {
        /**
         * The only instance, since the constructor is private. reduce skips its whole body for
         * this action and returns the very state object it was given.
         */
        public static final Initialize INSTANCE = new Initialize();

        private Initialize() {
        }
    }

    // 启用证书
    public static final class EnableCertificate extends DashboardAction {
        /**
         * reduce returns the state unchanged for this action, so a new enabled certificate reaches
         * DashboardState only through a later EnabledCertificateChanged.
         */
        private final Certificate2 certificate;

        public EnableCertificate(Certificate2 certificate) {
            h.b(certificate, "certificate");
            this.certificate = certificate;
        }

        public final Certificate2 getCertificate() {
            return this.certificate;
        }

        /**
         * Identity short-circuits to true. Otherwise the other object must be this same action
         * class and its certificate must pass h.a against this one, so an EnableCertificate never
         * equals a DisableCertificate that holds the same certificate.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof EnableCertificate) {
                    EnableCertificate other = (EnableCertificate) o;
                    if (h.a(this.certificate, other.certificate)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Certificate2 certificate = this.certificate;
            // A null certificate hashes to 0 instead of throwing; any other certificate
            // contributes its own hashCode unchanged.
            return certificate != null ? certificate.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "EnableCertificate(certificate=" + this.certificate + ")";
        }
    }

    // 禁用证书
    public static final class DisableCertificate extends DashboardAction {
        /**
         * Like EnableCertificate, this leaves the state as it was in reduce; the state's disabled
         * list is replaced only by DisabledCertificatesChanged.
         */
        private final Certificate2 certificate;

        public DisableCertificate(Certificate2 certificate) {
            h.b(certificate, "certificate");
            this.certificate = certificate;
        }

        public final Certificate2 getCertificate() {
            return this.certificate;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DisableCertificate) {
                    DisableCertificate other = (DisableCertificate) o;
                    if (h.a(this.certificate, other.certificate)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Certificate2 certificate = this.certificate;
            return certificate != null ? certificate.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "DisableCertificate(certificate=" + this.certificate + ")";
        }
    }

    // 删除证书
    public static final class DeleteCertificate extends DashboardAction {
        /**
         * reduce also returns the state untouched for a delete, so the state's certificate fields
         * change only when one of the *Changed actions carries their new contents.
         */
        private final Certificate2 certificate;

        public DeleteCertificate(Certificate2 certificate) {
            h.b(certificate, "certificate");
            this.certificate = certificate;
        }

        public final Certificate2 getCertificate() {
            return this.certificate;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DeleteCertificate) {
                    DeleteCertificate other = (DeleteCertificate) o;
                    if (h.a(this.certificate, other.certificate)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Certificate2 certificate = this.certificate;
            return certificate != null ? certificate.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "DeleteCertificate(certificate=" + this.certificate + ")";
        }
    }

    // 启用证书发生变化
    public static final class EnabledCertificateChanged extends DashboardAction {
        private final Certificate2 certificate;

        /**
         * Unlike its siblings, this constructor does not pass its payload to h.b. reduce copies
         * whatever it holds, null included, into the state's enabledCertificate, and a null there
         * makes hasNoEnabledCertificate true.
         */
        public EnabledCertificateChanged(Certificate2 certificate)
        {
            super();
            this.certificate = certificate;
        }

        public final Certificate2 getCertificate() {
            return this.certificate;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof EnabledCertificateChanged) {
                    EnabledCertificateChanged other = (EnabledCertificateChanged) o;
                    if (h.a(this.certificate, other.certificate)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Certificate2 certificate = this.certificate;
            // Because the constructor accepts null, this null branch can be reached through
            // ordinary construction, not only through odd inputs.
            return certificate != null ? certificate.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "EnabledCertificateChanged(certificate=" + this.certificate + ")";
        }

    }

    // 禁用证书列表发生变化
    public static final class DisabledCertificatesChanged extends DashboardAction {
        /**
         * The list reference is stored as given and later handed to the state as is, so the
         * state's disabledCertificates is this same list object.
         */
        private final List<Certificate2> certificates;

        public DisabledCertificatesChanged(List<Certificate2> certificates)
        {
            h.b(certificates, "certificates");
            this.certificates = certificates;
        }

        public final List<Certificate2> getCertificates() {
            return this.certificates;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DisabledCertificatesChanged) {
                    DisabledCertificatesChanged other = (DisabledCertificatesChanged) o;
                    if (h.a(this.certificates, other.certificates)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<Certificate2> certificates = this.certificates;
            // Uses the list's own hashCode, which for a java.util.List depends on both the
            // elements and their order.
            return certificates != null ? certificates.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "DisabledCertificatesChanged(certificates=" + this.certificates + ")";
        }
    }

    // 连接状态发生变化
    public static final class ConnectionStateChanged extends DashboardAction {
        /**
         * reduce writes this value into the state's connectionState and keeps the other three
         * fields from the previous state.
         */
        private final ConnectionState newState;

        public ConnectionStateChanged(ConnectionState newState)
        {
            h.b(newState, "newState");
            this.newState = newState;
        }

        public final ConnectionState getNewState() {
            return this.newState;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ConnectionStateChanged) {
                    ConnectionStateChanged other = (ConnectionStateChanged) o;
                    if (h.a(this.newState, other.newState)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            ConnectionState newState = this.newState;
            return newState != null ? newState.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ConnectionStateChanged(newState=" + this.newState + ")";
        }
    }

    // 流量发生变化
    public static final class ConnectionTrafficChanged extends DashboardAction {
        /**
         * The only field that reduce replaces for this action; the certificates and the connection
         * state carry over from the old state.
         */
        private final ConnectionTraffic traffic;

        public ConnectionTrafficChanged(ConnectionTraffic traffic)
        {
            h.b(traffic, "traffic");
            this.traffic = traffic;
        }

        public final ConnectionTraffic getTraffic() {
            return this.traffic;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ConnectionTrafficChanged) {
                    ConnectionTrafficChanged other = (ConnectionTrafficChanged) o;
                    if (h.a(this.traffic, other.traffic)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            ConnectionTraffic traffic = this.traffic;
            return traffic != null ? traffic.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ConnectionTrafficChanged(traffic=" + this.traffic + ")";
        }
    }

    /**
     * Carries the throwable behind the crash. reduce returns the state unchanged for it, so the
     * error never enters DashboardState and has to be read from this action.
     */
    public static final class GotoCrash extends DashboardAction {
        private final Throwable error;

        public GotoCrash(Throwable error) {
            h.b(error, "error");
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof GotoCrash) {
                    GotoCrash other = (GotoCrash) o;
                    if (h.a(this.error, other.error)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Throwable error = this.error;
            return error != null ? error.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "GotoCrash(error=" + this.error + ")";
        }
    }

    public static final class GotoDashboardEmpty extends DashboardAction {

        /**
         * Singleton with a private constructor. Like every Goto action, reduce returns the given
         * state for it unchanged.
         */
        public static final GotoDashboardEmpty INSTANCE = new GotoDashboardEmpty();

        private GotoDashboardEmpty() {
        }
    }

    // Opens the scanner.
    public static final class GotoScanning extends DashboardAction {
        public static final GotoScanning INSTANCE = new GotoScanning();

        private GotoScanning() {
        }
    }

    // 断开 VPN
    public static final class GotoDiscovery extends DashboardAction {
        /**
         * Singleton; reduce returns the state untouched for it.
         */
        public static final GotoDiscovery INSTANCE = new GotoDiscovery();

        private GotoDiscovery() {
        }
    }

    /**
     * Private constructor: only the classes nested here can extend DashboardAction. That fixes the
     * set of actions that reduce has to branch on.
     */
    private DashboardAction() {
    }
}
