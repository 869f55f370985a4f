/*
 * Empty crash screen state; with no fields or equals override, instances compare by identity.
 */
package vpn.kit.feature.crash.presentation;

public final class CrashState {
}
