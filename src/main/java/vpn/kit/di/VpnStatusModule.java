/*
 * Exposes VpnUtils.provideConnectionStatus as a Factory whose single instance is created lazily by
 * the InstanceHolder class on the first create().
 */
package vpn.kit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import vpn.kit.common.model.holder.StateCallbackHolder;

public final class VpnStatusModule implements Factory<StateCallbackHolder> {
  @Override
  public StateCallbackHolder get() {
    // Each call builds a new StateCallbackHolder and registers another state listener with
    // VpnStatus.
    return provideConnectionStatus();
  }

  public static VpnStatusModule create() {
    return InstanceHolder.INSTANCE;
  }

  public static StateCallbackHolder provideConnectionStatus() {
    return Preconditions.checkNotNull(
        VpnUtils.provideConnectionStatus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final VpnStatusModule INSTANCE = new VpnStatusModule();
  }
}
