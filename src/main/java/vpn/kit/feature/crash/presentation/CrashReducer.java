/*
 * Reduces a CrashState by an action. GotoFinish returns the very same state instance unchanged,
 * and any other action throws NoWhenBranchMatchedException.
 */
package vpn.kit.feature.crash.presentation;

import b.e.b.h;
import kotlin.NoWhenBranchMatchedException;

public final class CrashReducer {
 public static final CrashState reduce(CrashState $this$reduce, CrashAction action) {
  h.b($this$reduce, "$this$reduce");
  h.b(action, "action");
  if (action instanceof CrashAction.GotoFinish) {
   return $this$reduce;
  }
  throw new NoWhenBranchMatchedException();
 }
}
