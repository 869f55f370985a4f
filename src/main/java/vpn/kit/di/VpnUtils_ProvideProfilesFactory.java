/*
 * Adapts VpnUtils.provideVpnProfiles to a Factory: get() takes a VpnProfileManager from the
 * provider and passes it through a static proxy that rejects null.
 */
package vpn.kit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vpn.kit.common.model.holder.CertificateCallbackHolder;
import vpn.kit.legacy.profile.VpnProfileManager;

public final class VpnUtils_ProvideProfilesFactory
        implements Factory<CertificateCallbackHolder> {
  private final Provider<VpnProfileManager> managerProvider;

  public VpnUtils_ProvideProfilesFactory(Provider<VpnProfileManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CertificateCallbackHolder get() {
    // Each call registers another state listener with VpnStatus and returns a new
    // CertificateCallbackHolder.
    return proxyProvideVpnProfiles(managerProvider.get());
  }

  public static VpnUtils_ProvideProfilesFactory create(Provider<VpnProfileManager> managerProvider) {
    return new VpnUtils_ProvideProfilesFactory(managerProvider);
  }

  /** Proxies {@link VpnUtils#provideVpnProfiles(VpnProfileManager)}. */
  public static CertificateCallbackHolder proxyProvideVpnProfiles(VpnProfileManager manager) {
    // Throws NullPointerException with this message on a null result, which the always-new holder
    // never produces.
    return Preconditions.checkNotNull(
        VpnUtils.provideVpnProfiles(manager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
