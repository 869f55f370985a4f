package vpn.kit.legacy.profile;

import java.util.UUID;

import vpn.kit.legacy.VpnProfile;

public final class VpnProfileLoader {

    private VpnProfileLoader() {
    }

    /**
     * Reads a profile fetched from url as a new profile; its text alone decides what it holds.
     */
    public static VpnProfile load(String url, String content) {
        // url is unused; a fresh random uuid means the same text loaded twice gives two profiles.
        return new VpnProfile(UUID.randomUUID(), content);
    }
}
