package vpn.kit.feature.dashboard.empty;

import b.e.b.h;
import kotlin.NoWhenBranchMatchedException;

public final class DashboardEmptyReducer {
  // Both known actions are handled by side effects only, so the state stays unchanged
  public static final DashboardEmptyState reduce(
          DashboardEmptyState state, DashboardEmptyAction action) {
    h .b(state, "$this$reduce");
    h .b(action, "action");
    // Any action other than the two known ones throws, so a new action type must be added here.
    if (!(action instanceof DashboardEmptyAction.GotoScanningAction)
            && !(action instanceof DashboardEmptyAction.Refresh)) {
        throw new NoWhenBranchMatchedException();
    } else {
      return state;
    }
  }
}
