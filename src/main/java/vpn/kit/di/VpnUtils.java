/*
 * Bridges VpnStatus listener events to callback holders: each provide method creates a holder,
 * registers a listener with VpnStatus and returns the holder, whose callback receives converted
 * events once it is set. Events that arrive while a holder has no callback are dropped, and
 * nothing here removes the registered listeners. Traffic figures pass through formatBytes, which
 * renders byte counts as short decimal-unit strings.
 */
package vpn.kit.di;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Arrays;

import vpn.kit.common.model.callback.CertificateCallback;
import vpn.kit.common.model.callback.StateCallback;
import vpn.kit.common.model.callback.TrafficCallback;
import vpn.kit.common.model.data.Certificate2;
import vpn.kit.common.model.data.ConnectionState;
import vpn.kit.common.model.data.ConnectionTraffic;
import vpn.kit.common.model.holder.CertificateCallbackHolder;
import vpn.kit.common.model.holder.StateCallbackHolder;
import vpn.kit.common.model.holder.TrafficCallbackHolder;
import vpn.kit.legacy.VpnProfile;
import vpn.kit.legacy.core.ConnectionLevel;
import vpn.kit.legacy.core.VpnStatus;
import vpn.kit.legacy.profile.VpnProfileManager;

public final class VpnUtils {

    public static final VpnUtils INSTANCE = new VpnUtils();

    private VpnUtils() {
    }

    private final String formatBytes(long bytes) {
        if (-1000 < bytes && bytes < 1000) {
            return bytes + " B";
        }
        CharacterIterator reader = (CharacterIterator)(new StringCharacterIterator("kMGTPE"));
        // The 999950 bound keeps rounding below 1000.0: 999960 would show as 1000.0 kB, but here
        // it steps to 999 and prints 1.0 MB, while 1234567 becomes 1234 and prints 1.2 MB. Integer
        // division truncates each step, and Long.MAX_VALUE ends on E after five steps, so the unit
        // string is never exhausted.
        while (bytes <= -999950 || bytes >= 999950) {
            bytes /= 1000L;
            reader.next();
        }

        char unit = reader.current();
        String format = "%.1f %cB";

        // String.format uses the default locale, so the decimal separator can differ, e.g. 1,2 MB.
        return String.format(format, Arrays.copyOf(new Object[]{(double)bytes / 1000.0D, unit}, 2));
    }

    /**
     * Each call adds a new state listener; only profile changes are handled, and state changes are
     * ignored.
     */
    public static CertificateCallbackHolder provideVpnProfiles(final VpnProfileManager manager) {
        final CertificateCallbackHolder holder = new CertificateCallbackHolder();
        VpnStatus.addStateListener(new VpnStatus.StateListener() {
            @Override
            public void onStateChanged(String profile, String name, int lastChallenge, ConnectionLevel level) {
            }

            @Override
            public void onProfileChanged(String config) {
                // A null config is ignored; otherwise the profile is parsed and sent as a
                // Certificate2 with its name, server IP and active flag.
                if (config != null) {
                    try {
                        final VpnProfile profile = manager.parseProfile(config);
                        String name = profile.extensionName;
                        String serverIp = profile.extensionServerIp;

                        boolean active = manager.isActive(profile);
                        final Certificate2 item = new Certificate2(config, name, serverIp, null, active, 8, null);

                        CertificateCallback callback = holder.getCallback();
                        // Exceptions from parsing or from the callback are caught below, so a bad
                        // profile only skips that event.
                        if (callback != null) callback.onCertificateChanged(item);
                    } catch (java.lang.Exception ignored) {
                        // Profiles that cannot be read are skipped.
                    }
                }
            }
        });
        return holder;
    }

    public static StateCallbackHolder provideConnectionStatus() {
        final StateCallbackHolder holder = new StateCallbackHolder();


        VpnStatus.addStateListener(new VpnStatus.StateListener() {
            @Override
            public void onProfileChanged(String config) {


            }

            @Override
            public void onStateChanged(String status, String message, int resId, ConnectionLevel level) {


                StateCallback callback = holder.getCallback();
                if (callback != null) {
                    ConnectionState state;
                    // Only LEVEL_CONNECTED maps to CONNECTED; every other level, including any
                    // intermediate one, is reported as DISCONNECTED.
                    if (level == ConnectionLevel.LEVEL_CONNECTED) {
                        state = ConnectionState.CONNECTED;
                    } else {
                        state = ConnectionState.DISCONNECTED;
                    }

                    callback.onStateChanged(state);
                }
            }
        });

        return holder;
    }

    public static TrafficCallbackHolder provideTrafficStats() {
        final TrafficCallbackHolder holder = new TrafficCallbackHolder();

        // Each call adds a byte-count listener; totals are formatted as sizes and speeds get a /s
        // suffix, e.g. 1500 bytes per second shows as 1.5 kB/s.
        VpnStatus.addByteCountListener(new VpnStatus.ByteCountListener() {
            @Override
            public final void onByteCountChanged(long dataIn, long dataOut, long speedIn, long speedOut) {
                TrafficCallback callback = holder.getCallback();
                if (callback != null) {
                    ConnectionTraffic connectionTraffic = new ConnectionTraffic(
                            VpnUtils.INSTANCE.formatBytes(dataIn) ,
                            VpnUtils.INSTANCE.formatBytes(dataOut) ,
                            VpnUtils.INSTANCE.formatBytes(speedIn) + "/s",
                            VpnUtils.INSTANCE.formatBytes(speedOut) + "/s"
                    );
                    callback.onTrafficChanged(connectionTraffic);
                }
            }
        });

        return holder;
    }
}
