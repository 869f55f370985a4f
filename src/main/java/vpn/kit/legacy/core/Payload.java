package vpn.kit.legacy.core;

/**
 * Something the engine can send as a payload.
 */
public interface Payload {
    /**
     * Returns what the engine sends in place of this object.
     */
    Payload asPayload();
}
