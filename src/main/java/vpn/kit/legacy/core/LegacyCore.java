package vpn.kit.legacy.core;

import android.content.Context;
import android.util.Log;

/**
 * The app's listener on the engine: attached once at start, it writes each engine state to the
 * log. The tunnel runs in the app's own process, so there is no service to bind through the
 * context.
 */
public class LegacyCore {

    /**
     * context is unused.
     */
    public void attach(Context context) {
        // Each call adds one more listener and none are removed, so states are logged once per
        // call.
        VpnStatus.addStateListener(new VpnStatus.StateListener() {
            @Override
            public void onStateChanged(String state, String message, int resId, ConnectionLevel level) {
                Log.i("VpnStatus", state + " " + message + " " + level);
            }

            @Override
            public void onProfileChanged(String uuid) {
            }
        });
    }
}
