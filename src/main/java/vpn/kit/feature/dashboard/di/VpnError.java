/*
 * Tags a Throwable with one of two kinds, StartVpnError or StopVpnError, in a closed family built
 * the same way as DashboardAction. Each kind holds one final throwable, with value equality over
 * it, a hashCode that maps null to 0, and a toString that names the kind. The private constructor
 * limits the family to these two nested classes.
 */
package vpn.kit.feature.dashboard.di;

import b.e.b.h;

public abstract class VpnError {
    public static final class StartVpnError extends VpnError {
        private final Throwable error;

        public StartVpnError(Throwable error) {
            h.b(error, "error");
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof StartVpnError) {
                    StartVpnError other = (StartVpnError) o;
                    // Equality needs the same kind as well as throwables that pass h.a, so a
                    // StartVpnError and a StopVpnError wrapping one throwable are never equal.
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
            return "StartVpnError(error=" + this.error + ")";
        }
    }

    public static final class StopVpnError extends VpnError {
        private final Throwable error;

        public StopVpnError(Throwable error) {
            h.b(error, "error");
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof StopVpnError) {
                    StopVpnError other = (StopVpnError) o;
                    // Same rule as StartVpnError: the class check comes before the throwables are
                    // compared.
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
            return "StopVpnError(error=" + this.error + ")";
        }
    }

    /**
     * Private, so no class outside this body can add a third error kind.
     */
    private VpnError() {
    }
}
