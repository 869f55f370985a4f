/*
 * Holds no data; equality is Object identity since nothing overrides equals.
 */
package vpn.kit.feature.dashboard.empty;

public final class DashboardEmptyState {
}
