/*
 * Actions the empty dashboard screen sends to its presenter; each of the two nested kinds is a
 * stateless singleton reached through INSTANCE.
 */
package vpn.kit.feature.dashboard.empty;

public abstract class DashboardEmptyAction {
  private DashboardEmptyAction() {
  }

  // Kotlin default-constructor marker form, used by the nested subclasses
  public DashboardEmptyAction(b.e.b.e marker) {
    this();
  }

  public static final class GotoScanningAction extends DashboardEmptyAction {
    public static final DashboardEmptyAction.GotoScanningAction INSTANCE =
            new DashboardEmptyAction.GotoScanningAction();

    private GotoScanningAction() {
      // Passes null as the marker, which the marker constructor ignores before delegating to the
      // private one.
      super(null);
    }
  }

  public static final class Refresh extends DashboardEmptyAction {
    public static final DashboardEmptyAction.Refresh INSTANCE =
            new DashboardEmptyAction.Refresh();

    private Refresh() {
      super(null);
    }
  }
}
