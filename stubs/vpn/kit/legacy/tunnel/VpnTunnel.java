package vpn.kit.legacy.tunnel;

import android.os.Handler;
import android.os.Looper;

import vpn.kit.legacy.VpnProfile;
import vpn.kit.legacy.core.ConnectionLevel;
import vpn.kit.legacy.core.VpnStatus;

/**
 * Stand-in for the OpenVPN process and the VpnService tun device, which can't run here. Started
 * with a profile it reports connecting, then connected, then each second a fixed amount of
 * traffic; stopped, it reports not connected. It reports through VpnStatus on the main thread.
 */
public final class VpnTunnel {

    private static final long IN_PER_SECOND = 4096;
    private static final long OUT_PER_SECOND = 1024;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static long bytesIn;
    private static long bytesOut;

    private static final Runnable count = new Runnable() {
        @Override
        public void run() {
            bytesIn += IN_PER_SECOND;
            bytesOut += OUT_PER_SECOND;
            VpnStatus.updateByteCount(bytesIn, bytesOut, IN_PER_SECOND, OUT_PER_SECOND);
            handler.postDelayed(this, 1000);
        }
    };

    private VpnTunnel() {
    }

    public static void start(VpnProfile profile) {
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> {
            bytesIn = 0;
            bytesOut = 0;
            VpnStatus.updateState("WAIT", profile.extensionServerIp, 0, ConnectionLevel.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
            VpnStatus.updateState("CONNECTED", profile.extensionServerIp, 0, ConnectionLevel.LEVEL_CONNECTED);
            handler.postDelayed(count, 1000);
        });
    }

    public static void stop() {
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> VpnStatus.updateState("NOPROCESS", "", 0, ConnectionLevel.LEVEL_NOTCONNECTED));
    }
}
