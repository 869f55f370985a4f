package vpn.kit.legacy.core;

/**
 * Process-wide engine setup, run first at start.
 */
public final class CoreBootstrap {

    /**
     * Never instantiated; run is static and does nothing, however often it is called.
     */
    private CoreBootstrap() {
    }

    /**
     * The engine's fixes to the platform's random number generator apply below API 19 only, which
     * this app does not run on, so nothing is left to set up.
     */
    public static void run() {
    }
}
