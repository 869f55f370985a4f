/*
 * Drives the dashboard through MainActivity under Robolectric, with Screens controlling the Rx
 * clock and the main looper. Each test launches the app, stores a profile and acts on the views of
 * the fragment shown in the content container. connect() is the shared path to a connected state,
 * since it asks for VPN consent and answers it. The other tests start from that state or from a
 * listed, unconnected profile. The connected profile is cleared before each test, and
 * Screens.finish() after each one fails the test on any uncaught RxJava error.
 */
package vpn.kit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import vpn.kit.common.model.net.IpAddressHelper;
import vpn.kit.common.ui.dialogs.ConfirmDialog;
import vpn.kit.feature.dashboard.R;
import vpn.kit.feature.dashboard.ui.DashboardFragment;
import vpn.kit.feature.disconnectvpn.ui.DisconnectVpnDialog;
import vpn.kit.legacy.VpnProfile;
import vpn.kit.legacy.core.VpnStatus;
import vpn.kit.legacy.profile.VpnProfileLoader;
import vpn.kit.legacy.profile.VpnProfileManager;
import vpn.kit.ui.action.AdditionalAction;

/** The dashboard as a user works it, from the launcher's start. */
@RunWith(RobolectricTestRunner.class)
public class DashboardScreensTest {
    MainActivity activity;

    @Before
    public void setUp() {
        // Starting with no connected profile lets every getConnectedProfile assertion depend only
        // on what the test itself does.
        VpnStatus.setConnectedProfile(null);
    }

    @After
    public void tearDown() {
        Screens.finish();
    }

    View view(int id) {
        return Screens.shown(activity).requireView().findViewById(id);
    }

    String texts() {
        return Screens.texts(Screens.shown(activity).requireView()).toString();
    }

    View listed(int id) {
        // This is the first row of the disconnected list. It exists only after a tick has laid the
        // stored profile out; before that getChildAt(0) is null and findViewById throws.
        return ((RecyclerView) view(R.id.disconnectedCertificatesRecycler)).getChildAt(0).findViewById(id);
    }

    AlertDialog dialog(Class<? extends DialogFragment> type) {
        // Showing a DialogFragment commits a fragment transaction on the main looper, so the
        // looper is idled first. The lookup then finds the dialog by its class name as the tag.
        Screens.idle();
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getName())).requireDialog();
    }

    /** Switches the listed profile on and grants the VPN consent asked for; a second of traffic follows. */
    VpnProfile connect() {
        activity = Screens.launch(new Intent());
        VpnProfile profile = Screens.store(activity, "office", "10.8.0.1");
        // A stored profile reaches the list only on the next refresh, which tick() runs.
        Screens.tick();
        // A non-null prepare result makes the switch ask for consent by starting this intent for a
        // result.
        ShadowVpnService.setPrepareResult(new Intent("consent"));
        listed(R.id.switchContainer).performClick();
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // With null, the next prepare reports consent as already given, so the RESULT_OK answer
        // below lets the connection go ahead.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null);
        // This runs main-thread work due within 1.5 s. The tick() after it fires one 1.5 s
        // refresh, so the screen shows the connected state and its traffic.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Screens.tick();
        return profile;
    }

    @Test
    public void switchingAProfileOnAsksConsentThenShowsItConnectedWithTrafficAndAddresses() {
        VpnProfile profile = connect();

        // The connected profile is recorded by its UUID string.
        assertEquals(profile.uuidString(), VpnStatus.getConnectedProfile());
        assertTrue(Screens.texts(view(R.id.connectedCertificateItem)).toString().contains("10.8.0.1 [office]"));
        // texts() is a List's toString, "[a, b, ...]", so the trailing "]" marks the last visible
        // text. The suffix checks the two traffic figures, the local address from IpAddressHelper,
        // and the external address, which equals the profile's server 10.8.0.1.
        assertTrue(texts(), texts().endsWith(", 4.1 kB (4.1 kB/s), 1.0 kB (1.0 kB/s), Local IP: "
                + IpAddressHelper.INSTANCE.getLocalIpAddress() + ", External IP: 10.8.0.1]"));
    }

    @Test
    public void theConnectedSwitchAsksAndOnlyThePositiveButtonDisconnects() {
        VpnProfile profile = connect();
        // The same switch is clicked twice. The negative answer must leave the profile connected,
        // and the positive one must disconnect it.
        View connectedSwitch = view(R.id.connectedCertificateItem).findViewById(R.id.switchContainer);
        connectedSwitch.performClick();
        dialog(DisconnectVpnDialog.class).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.tick();
        assertEquals(profile.uuidString(), VpnStatus.getConnectedProfile());

        connectedSwitch.performClick();
        dialog(DisconnectVpnDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.tick();
        assertNull(VpnStatus.getConnectedProfile());
        assertEquals(View.GONE, view(R.id.connectedCertificateItem).getVisibility());
        assertTrue(texts(), texts().contains("10.8.0.1 [office]"));
    }

    @Test
    public void theConnectedDashboardOutlivesTheScannerOverItAndShowsTheProfileOnReturn() {
        connect();
        view(R.id.addCertificateButton).performClick();
        // Runs the main-thread work due in the next 3 s while the scanner is over the dashboard,
        // which is longer than two 1.5 s refresh periods.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Screens.tick();
        // Back returns to the dashboard, and the tick refreshes it. The connected switch must
        // still be checked after the round trip.
        activity.onBackPressed();
        Screens.tick();
        assertTrue(Screens.shown(activity) instanceof DashboardFragment);
        assertTrue(((SwitchMaterial) view(R.id.connectedCertificateItem).findViewById(R.id.connectionSwitch)).isChecked());
        assertTrue(texts(), texts().contains("10.8.0.1 [office]"));
    }

    @Test
    public void theDeleteIconAsksAndConfirmingDeletes() {
        activity = Screens.launch(new Intent());
        Screens.store(activity, "office", "10.8.0.1");
        Screens.tick();
        // Needs the row laid out by the tick above.
        listed(R.id.deleteIcon).performClick();
        dialog(ConfirmDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posts before the manager's profiles are read.
        Screens.idle();
        assertTrue(activity.vpnProfileManager.getProfiles().isEmpty());
    }

    @Test
    public void theDisconnectCurrentActionStopsTheConnectedProfile() {
        // A separate VpnProfileManager on the same application adds and enables the profile before
        // any activity exists.
        VpnProfileManager manager = new VpnProfileManager(RuntimeEnvironment.getApplication());
        VpnProfile profile = VpnProfileLoader.load("http://127.0.0.1/office", "remote 10.8.0.1 1194\n");
        manager.addProfile(profile);
        manager.enable(profile);
        // The cast picks the putExtra overload that takes a Parcelable. launch() has already idled
        // the main looper when the assertion runs.
        activity = Screens.launch(new Intent().putExtra(MainActivity.EXTRA_ADDITIONAL_ACTION, (android.os.Parcelable) AdditionalAction.DISCONNECT_CURRENT));
        assertNull(VpnStatus.getConnectedProfile());
    }
}
