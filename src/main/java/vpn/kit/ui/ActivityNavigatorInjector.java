/*
 * Assigns a profile manager directly into the main activity's field.
 */
package vpn.kit.ui;

public final class ActivityNavigatorInjector {

    public static void injectNavigator(MainActivity instance, vpn.kit.legacy.profile.VpnProfileManager profileProfileManager) {
        instance.vpnProfileManager = profileProfileManager;
    }
}
