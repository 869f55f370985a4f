/*
 * Navigation for the crash screen; CrashViewModel calls finish for each GotoFinish.
 */
package vpn.kit.feature.crash.navigation;

public interface CrashNavigator {
    void finish();
}
