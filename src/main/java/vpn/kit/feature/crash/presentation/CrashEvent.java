/*
 * Base for one-off crash screen events; its private constructor allows only nested subclasses.
 */
package vpn.kit.feature.crash.presentation;

public abstract class CrashEvent {
 private CrashEvent() {
 }
}
