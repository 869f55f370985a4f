/*
 * Checks the first start: the dashboard fragment shows, and one refresh with no profiles replaces
 * it with the empty dashboard. The three notification channels must exist by then. A stored
 * profile then brings the dashboard back and lists it, and Screens.finish() fails the test on any
 * uncaught RxJava error.
 */
package vpn.kit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vpn.kit.feature.dashboard.ui.DashboardFragment;
import vpn.kit.feature.dashboard.ui.empty.DashboardEmptyFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() {
        Screens.finish();
    }

    @Test
    public void startShowsTheDashboardOrTheEmptyOneAndMakesTheChannels() {
        MainActivity activity = Screens.launch(new Intent());
        assertTrue(Screens.shown(activity) instanceof DashboardFragment);
        // One 1.5 s refresh finds no stored profile and swaps in the empty dashboard.
        Screens.tick();
        assertTrue(Screens.shown(activity) instanceof DashboardEmptyFragment);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        for (String channel : new String[]{"openvpn_bg", "openvpn_newstat", "openvpn_userreq"}) {
            assertNotNull(channel, notifications.getNotificationChannel(channel));
        }

        Screens.store(activity, "office", "10.8.0.1");
        // The first tick brings back the listing dashboard, and the second shows its row.
        Screens.tick();
        assertTrue(Screens.shown(activity) instanceof DashboardFragment);
        Screens.tick();
        assertTrue(Screens.texts(Screens.shown(activity).requireView()).toString().contains("10.8.0.1 [office]"));
        // The fragment is added with its class name as its tag.
        assertEquals(DashboardFragment.class.getName(), Screens.shown(activity).getTag());
    }
}
