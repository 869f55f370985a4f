/*
 * Supplies a VpnProfileManager built on the App, creating a new one on every call.
 */
package vpn.kit.di;

import vpn.kit.App;
import vpn.kit.legacy.profile.VpnProfileManager;

public final class VpnManagerModule {

    public static final VpnManagerModule INSTANCE = new VpnManagerModule();

    private VpnManagerModule() {

    }

    public static VpnProfileManager provideVpnManager(App app) {
        return new VpnProfileManager(app);
    }

}
