/*
 * Supplies a CrashNavigator whose finish() is forwarded to stop() on the given SignalSource; the
 * private constructor leaves INSTANCE as the only object.
 */
package vpn.kit.di;

import vpn.kit.feature.crash.navigation.CrashNavigator;
import vpn.kit.signal.SignalSource;

public final class CrashModule {

    public static final CrashModule INSTANCE = new CrashModule();

    private CrashModule() {

    }

    public static CrashNavigator provideCrashActions(SignalSource navigator) {
        CrashNavigator actions = new CrashNavigator() {
            @Override
            public void finish() {
                navigator.stop();
            }
        };
        return actions;
    }

}
