package vpn.kit.legacy.profile;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import vpn.kit.legacy.VpnProfile;
import vpn.kit.legacy.core.VpnStatus;
import vpn.kit.legacy.tunnel.VpnTunnel;

/**
 * Keeps the profiles in the app's storage, each text under its uuid, and starts and stops the
 * tunnel with them.
 */
public class VpnProfileManager {

    private final SharedPreferences preferences;

    public VpnProfileManager(Context context) {
        // Private app storage, one entry per profile.
        preferences = context.getSharedPreferences("vpn_profiles", Context.MODE_PRIVATE);
    }

    /**
     * Every stored profile, in no set order.
     */
    public List<VpnProfile> getProfiles() {
        List<VpnProfile> profiles = new ArrayList<>();
        // A key that is not a uuid, or a stored text with no remote, throws here.
        for (String uuid : preferences.getAll().keySet()) {
            profiles.add(findProfile(uuid));
        }
        return profiles;
    }

    /**
     * The stored profile of that uuid, or null.
     */
    public VpnProfile findProfile(String uuid) {
        // Parsed anew on each call, so two calls return distinct objects; compare them by
        // uuidString.
        String config = preferences.getString(uuid, null);
        return config == null ? null : new VpnProfile(UUID.fromString(uuid), config);
    }

    /**
     * The engine names its connected profile by uuid; this reads that stored profile's text.
     */
    public VpnProfile parseProfile(String uuid) {
        return findProfile(uuid);
    }

    /**
     * True for the profile the tunnel was last started with, until it is stopped.
     */
    public boolean isActive(VpnProfile profile) {
        return profile.uuidString().equals(VpnStatus.getConnectedProfile());
    }

    public void addProfile(VpnProfile profile) {
        // The in-memory entry changes at once and the disk write follows, so findProfile sees it
        // straight away; a uuid already stored is overwritten.
        preferences.edit().putString(profile.uuidString(), profile.config).apply();
    }

    public void delete(VpnProfile profile) {
        preferences.edit().remove(profile.uuidString()).apply();
    }

    /**
     * Starts the tunnel with the profile; the engine then reports its levels through VpnStatus.
     */
    public void enable(VpnProfile profile) {
        // Marked connected before the tunnel starts, so listeners have the uuid first.
        VpnStatus.setConnectedProfile(profile.uuidString());
        VpnTunnel.start(profile);
    }

    /**
     * Stops the tunnel; no profile is connected after it.
     */
    public void disable() {
        // Cleared only after the tunnel stops.
        VpnTunnel.stop();
        VpnStatus.setConnectedProfile(null);
    }
}
