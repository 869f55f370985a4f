/*
 * Drives MainActivity through the Screens helpers to check navigation. The crash screen's button
 * should finish the activity. Losing connectivity should show the no-internet screen, whose retry
 * opens a SimpleDialog, and regaining it should show the dashboard. Going offline while stopped
 * should be noticed on return. Connectivity is faked by setting the shadow ConnectivityManager's
 * active network, broadcasting CONNECTIVITY_ACTION and idling; tearDown calls Screens.finish after
 * each test.
 */
package vpn.kit.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import vpn.kit.App;
import vpn.kit.common.ui.dialogs.SimpleDialog;
import vpn.kit.feature.crash.ui.CrashFragment;
import vpn.kit.feature.dashboard.ui.DashboardFragment;
import vpn.kit.feature.errorinternet.ui.ErrorInternetFragment;

@RunWith(RobolectricTestRunner.class)
public class CrashAndOfflineTest {
    @After
    public void tearDown() {
        Screens.finish();
    }

    @Test
    public void crashScreenButtonFinishesTheActivity() {
        MainActivity activity = Screens.launch(new Intent());
        ((App) activity.getApplication()).navigateToError();
        Screens.idle();
        assertTrue(Screens.shown(activity) instanceof CrashFragment);

        Screens.shown(activity).requireView().findViewById(vpn.kit.feature.crash.R.id.crashButton).performClick();
        Screens.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsNoInternetWhoseRetryShowsTheDialogAndOnlineTheDashboard() {
        MainActivity activity = Screens.launch(new Intent());
        online(activity, false);
        assertTrue(Screens.shown(activity) instanceof ErrorInternetFragment);

        ((ViewGroup) ((ViewGroup) Screens.shown(activity).requireView()).getChildAt(0)).getChildAt(1).performClick();
        Screens.idle();
        // The dialog is looked up by SimpleDialog's class name as tag, which is the tag it is
        // expected to be shown under.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(SimpleDialog.class.getName()));

        online(activity, true);
        assertTrue(Screens.shown(activity) instanceof DashboardFragment);
    }

    @Test
    public void goingOfflineWhileStoppedShowsNoInternetOnReturn() {
        MainActivity activity = Screens.launch(new Intent());
        // Pausing and stopping first means the broadcast arrives in the background; the
        // no-internet screen is only checked after start and resume.
        Screens.controller.pause().stop();
        online(activity, false);
        Screens.controller.start().resume();
        Screens.idle();
        assertTrue(Screens.shown(activity) instanceof ErrorInternetFragment);
    }

    private static void online(MainActivity activity, boolean connected) {
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        // Uses TYPE_WIFI, subtype 0 and available true; only the detailed and plain states change
        // with connected.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // Idling after the broadcast runs the receivers and any fragment change they cause before
        // the caller's checks.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.idle();
    }
}
