package vpn.kit.legacy;

import java.util.UUID;

/**
 * One OpenVPN profile: its text, kept as loaded, and what the app shows of it.
 */
public class VpnProfile {

    /**
     * The text's "setenv FRIENDLY_NAME", else the server address.
     */
    public String extensionName;
    /**
     * The host of the text's first "remote" line.
     */
    public String extensionServerIp;
    public final String config;
    private final UUID uuid;

    /**
     * Throws IllegalArgumentException when the text names no server.
     */
    public VpnProfile(UUID uuid, String config) {
        this.uuid = uuid;
        this.config = config;
        // line.trim drops a trailing carriage return, so CRLF text reads the same.
        for (String line : config.split("\n")) {
            // Limit 3 keeps the rest of the line whole: "remote host1 1194 udp" gives host1 as
            // words[1].
            String[] words = line.trim().split("\\s+", 3);
            // Only the first remote counts.
            if (words.length > 1 && words[0].equals("remote") && extensionServerIp == null) {
                extensionServerIp = words[1];
            } else if (words.length > 2 && words[0].equals("setenv") && words[1].equals("FRIENDLY_NAME")) {
                // Every later FRIENDLY_NAME replaces the one before; all double quotes are
                // removed, so "A B" gives A B.
                extensionName = words[2].replace("\"", "");
            }
        }
        if (extensionServerIp == null) {
            throw new IllegalArgumentException("No remote in the profile");
        }
        if (extensionName == null) {
            extensionName = extensionServerIp;
        }
    }

    public String uuidString() {
        return uuid.toString();
    }
}
