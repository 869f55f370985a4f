package vpn.kit.feature.dashboard.empty;

/**
 * Has no subclasses, so nothing is ever emitted on the event stream.
 */
public abstract class DashboardEmptyEvent {
  private DashboardEmptyEvent() {
  }

}
