/*
 * Supplies the VpnCertificateApi by asking ApiClient to create an implementation of that
 * interface.
 */
package vpn.kit.di;

import vpn.kit.net.api.VpnCertificateApi;
import vpn.kit.network.ApiClient;

public final class ServiceLocatorModule {

    public static final ServiceLocatorModule INSTANCE = new ServiceLocatorModule();

    private ServiceLocatorModule() {

    }

    public static VpnCertificateApi provideRepository() {
        return ApiClient.create(VpnCertificateApi.class);
    }
}
