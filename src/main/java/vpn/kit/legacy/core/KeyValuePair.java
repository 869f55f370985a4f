/*
 * Value object comparing two nullable strings, key and value, with null-safe equality and a
 * matching hash.
 */
package vpn.kit.legacy.core;

public class KeyValuePair {

    private String key;
    private String value;

    public KeyValuePair() {
    }

    private int hashOf(String value) {
        // Null hashes to 1, so a pair with both fields null hashes to 1 + 31 * 1 = 32.
        return value == null ? 1 : value.hashCode();
    }

    private boolean equalsNullSafe(String a, String b) {
        // Two fields match when both are null or equal.
        return a == b || (a != null && b != null && a.equals(b));
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Any other type, including null, is unequal.
        if (!(o instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair other = (KeyValuePair) o;
        return other == this || (equalsNullSafe(key, other.key)
                && equalsNullSafe(value, other.value));
    }

    @Override
    public int hashCode() {
        return hashOf(key) + 31 * hashOf(value);
    }
}
