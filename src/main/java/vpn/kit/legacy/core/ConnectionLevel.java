package vpn.kit.legacy.core;

/**
 * Connection levels the engine reports with each state.
 */
public enum ConnectionLevel {
    /**
     * Sent with every state report to each state listener.
     */
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED
}
