/*
 * Actions for the crash screen. GotoFinish is a stateless singleton, so every dispatch reuses
 * INSTANCE.
 */
package vpn.kit.feature.crash.presentation;

import b.e.b.e;

public abstract class CrashAction {
 private CrashAction() {
 }

 /**
  * The marker argument is ignored and only chains to the private constructor; GotoFinish passes
  * null.
  */
 public /* synthetic */ CrashAction(e marker) {
  this();
 }

 public static final class GotoFinish extends CrashAction {
  public static final GotoFinish INSTANCE = new GotoFinish();

  private GotoFinish() {
   super(null);
  }
 }
}
