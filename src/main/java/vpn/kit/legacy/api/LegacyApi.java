package vpn.kit.legacy.api;

import android.content.Context;

/**
 * The engine's API for managed configurations, one per process.
 */
public final class LegacyApi {

    private static LegacyApi instance;

    private LegacyApi() {
    }

    /**
     * Locked on the class so two threads get one instance; context is not kept.
     */
    public static synchronized LegacyApi getInstance(Context context) {
        if (instance == null) {
            instance = new LegacyApi();
        }
        return instance;
    }

    /**
     * Applies the app's managed restrictions; this app declares none, so nothing is applied.
     */
    public void init(Context context) {
    }
}
