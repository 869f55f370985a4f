/*
 * Walks one profile through the store: loaded from .ovpn text, added, read back by a second
 * manager, found, enabled, disabled and deleted. Meanwhile static VpnStatus listeners record
 * levels, profile uuids and byte totals in call order. Enabling and disabling post work to the
 * main looper, so the test advances it by fixed durations before checking. A second test expects
 * text without a server to be refused.
 */
package vpn.kit.legacy.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vpn.kit.legacy.VpnProfile;
import vpn.kit.legacy.core.ConnectionLevel;
import vpn.kit.legacy.core.VpnStatus;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VpnProfileManagerTest {

    @Test
    public void storesListsFindsEnablesAndDeletesAProfile() {
        VpnProfileManager manager = new VpnProfileManager(RuntimeEnvironment.getApplication());
        // Every listener appends to this one list, so its order shows how the state, profile and
        // byte-count calls interleaved.
        List<Object> told = new ArrayList<>();
        VpnStatus.addStateListener(new VpnStatus.StateListener() {
            @Override
            public void onStateChanged(String state, String message, int resId, ConnectionLevel level) {
                told.add(level);
            }

            @Override
            public void onProfileChanged(String uuid) {
                told.add(uuid);
            }
        });
        // Only the first argument, the total received, is recorded.
        VpnStatus.addByteCountListener((in, out, diffIn, diffOut) -> told.add(in));

        // The text has two remote lines; the first host is expected as the server, and the quoted
        // FRIENDLY_NAME is expected as Home without its quotes.
        manager.addProfile(VpnProfileLoader.load("http://localhost/home.ovpn",
                "client\ndev tun\nremote vpn.example.org 1194 udp\nremote backup.example.org\nsetenv FRIENDLY_NAME \"Home\"\n"));
        // A second manager over the same application reads the profile back, so addProfile must
        // have stored it beyond this one instance.
        List<VpnProfile> profiles = new VpnProfileManager(RuntimeEnvironment.getApplication()).getProfiles();
        assertEquals(1, profiles.size());
        String uuid = profiles.get(0).uuidString();
        VpnProfile profile = manager.findProfile(uuid);
        assertEquals("Home", profile.extensionName);
        assertEquals("vpn.example.org", profile.extensionServerIp);
        assertFalse(manager.isActive(profile));

        manager.enable(profile);
        // One second of looper time lets the posted connect steps run, after which exactly four
        // entries are expected in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(manager.isActive(manager.parseProfile(uuid)));
        assertEquals(Arrays.asList(uuid, ConnectionLevel.LEVEL_CONNECTING_NO_SERVER_REPLY_YET, ConnectionLevel.LEVEL_CONNECTED, 4096L), told);

        manager.disable();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(manager.isActive(profile));
        // Disabling is expected to end with a null profile uuid and then NOTCONNECTED; only the
        // last two entries are checked.
        assertEquals(Arrays.asList(null, ConnectionLevel.LEVEL_NOTCONNECTED), told.subList(told.size() - 2, told.size()));

        manager.delete(profile);
        assertTrue(manager.getProfiles().isEmpty());
        assertNull(manager.findProfile(uuid));
    }

    @Test
    public void refusesATextWithoutAServer() {
        // HTML with no remote line is expected to throw rather than yield a profile with no
        // server.
        assertThrows(IllegalArgumentException.class, () -> VpnProfileLoader.load("http://localhost/bad.ovpn", "<html>not found</html>"));
    }
}
