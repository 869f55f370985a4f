package vpn.kit.legacy.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Where the engine reports its state, its connected profile and its byte counts; each report goes
 * to every listener added, on the thread that reports it.
 */
public final class VpnStatus {

    public interface StateListener {
        void onStateChanged(String state, String message, int resId, ConnectionLevel level);

        /**
         * Tells the uuid of the profile now connected, or null when none is.
         */
        void onProfileChanged(String uuid);
    }

    public interface ByteCountListener {
        void onByteCountChanged(long in, long out, long diffIn, long diffOut);
    }

    /**
     * Copy-on-write, so a listener added during a report misses only that report.
     */
    private static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile, so a read on another thread sees the latest uuid set.
     */
    private static volatile String connectedProfile;

    private VpnStatus() {
    }

    public static void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.add(listener);
    }

    public static String getConnectedProfile() {
        return connectedProfile;
    }

    public static void setConnectedProfile(String uuid) {
        // Set before notifying, so a listener reading getConnectedProfile already sees the new
        // uuid.
        connectedProfile = uuid;
        for (StateListener listener : stateListeners) {
            listener.onProfileChanged(uuid);
        }
    }

    public static void updateState(String state, String message, int resId, ConnectionLevel level) {
        for (StateListener listener : stateListeners) {
            listener.onStateChanged(state, message, resId, level);
        }
    }

    /**
     * Totals since the tunnel started, and the amounts since the last report (one second apart).
     */
    public static void updateByteCount(long in, long out, long diffIn, long diffOut) {
        for (ByteCountListener listener : byteCountListeners) {
            listener.onByteCountChanged(in, out, diffIn, diffOut);
        }
    }
}
