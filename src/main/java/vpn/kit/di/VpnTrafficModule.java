/*
 * Exposes VpnUtils.provideTrafficStats as a Factory whose single instance is created lazily by the
 * InstanceHolder class on the first create().
 */
package vpn.kit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import vpn.kit.common.model.holder.TrafficCallbackHolder;

public final class VpnTrafficModule implements Factory<TrafficCallbackHolder> {
  @Override
  public TrafficCallbackHolder get() {
    // Each call builds a new TrafficCallbackHolder and registers another byte-count listener with
    // VpnStatus.
    return provideTrafficStats();
  }

  public static VpnTrafficModule create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrafficCallbackHolder provideTrafficStats() {
    return Preconditions.checkNotNull(
        VpnUtils.provideTrafficStats(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final VpnTrafficModule INSTANCE = new VpnTrafficModule();
  }
}
