/*
 * Wraps CrashReducer.reduce as a two-argument function object, and CrashViewModel passes INSTANCE
 * in as its reducer. The untyped a casts its arguments and forwards them to the typed a, which
 * calls reduce. The other methods report CrashReducer as the container, plus the target's name and
 * descriptor.
 */
package vpn.kit.feature.crash.presentation;

import b.e.b.g;
import b.e.b.h;
import b.e.b.o;

final class CrashReducerReference
 extends g
 implements b.e.a.c_2 {

 public static final CrashReducerReference INSTANCE = new CrashReducerReference();

 CrashReducerReference() {
  super(2);
 }

 @Override
 public final kotlin.reflect.KDeclarationContainer a() {
  return o.a(CrashReducer.class, "feature-crash_release");
 }

 public Object a(Object p1, Object p2) {
  // A wrongly typed argument fails here with ClassCastException, before reduce runs.
  return a((CrashState) p1, (CrashAction) p2);
 }

 public final CrashState a(CrashState p1, CrashAction p2) {
  h.b(p1, "p1");
  h.b(p2, "p2");

  return CrashReducer.reduce(p1, p2);
 }

 @Override
 public final String b() {
  return "reduce";
 }

 @Override
 public final String c() {
  return "reduce(Lvpn/kit/feature/crash/presentation/CrashState;Lvpn/kit/feature/crash/presentation/CrashAction;)Lvpn/kit/feature/crash/presentation/CrashState;";
 }
}
