/*
 * Tests adding profiles by QR code. Each test starts on the dashboard with a camera and its
 * permission in place, opens the scanner with add(), and feeds the camera a frame through scan().
 * That frame holds a QR code whose URL points at a local MockWebServer. The response is queued
 * before each scan, so the fetch the scan leads to gets that body. Results are read from the
 * fragment then shown: either the dashboard listing the new profile, or the scanner with an error
 * message and a back button.
 */
package vpn.kit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.net.InetAddress;
import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import vpn.kit.feature.dashboard.R;
import vpn.kit.feature.dashboard.ui.DashboardFragment;
import vpn.kit.feature.scanner.ui.ScannerFragment;

@RunWith(RobolectricTestRunner.class)
public class ScannerScreensTest {
    private static final String HOME = "remote 10.1.2.3 1194\nsetenv FRIENDLY_NAME \"home\"\n";
    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Camera id 0 gives the scanner a camera to open; Screens.scan later reads the preview
        // size from the last opened camera.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The tick after launch lets the dashboard settle into its empty form when no profile is
        // stored.
        activity = Screens.launch(new Intent());
        Screens.tick();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        Screens.finish();
    }

    /** The add button of the dashboard shown, the empty one or not. */
    private void add() {
        View view = Screens.shown(activity).requireView();
        // The empty dashboard has addAccountButton and the listing one has addCertificateButton. A
        // null lookup means the other layout is showing.
        View button = view.findViewById(R.id.addAccountButton);
        (button != null ? button : view.findViewById(R.id.addCertificateButton)).performClick();
        Screens.idle();
    }

    /** Scans the QR code of the server's URL, which answers with body; returns the texts then shown. */
    private String scan(String body) throws Exception {
        return scan(body, server.url("/profile.ovpn").toString());
    }

    private String scan(String body, String qr) throws Exception {
        // Enqueued before scanning, so the server's next answer is this body. Each call queues
        // exactly one response.
        server.enqueue(new MockResponse().setBody(body));
        add();
        // The QR text goes to the camera preview inside the shown scanner.
        Screens.scan(Screens.shown(activity), qr);
        return Screens.texts(Screens.shown(activity).requireView()).toString();
    }

    @Test
    public void theAddButtonsOfBothDashboardsOpenTheScanner() {
        add();
        assertTrue(Screens.shown(activity) instanceof ScannerFragment);
        activity.onBackPressed();
        Screens.store(activity, "office", "10.8.0.1");
        Screens.tick();
        add();
        assertTrue(Screens.shown(activity) instanceof ScannerFragment);
    }

    @Test
    public void aScannedProfileIsFetchedStoredAndListed() throws Exception {
        scan(HOME);
        // takeRequest returns the request the scan made, which carries a client-request header of
        // "True".
        assertEquals("True", server.takeRequest().getHeader("client-request"));
        Screens.tick();
        assertTrue(Screens.shown(activity) instanceof DashboardFragment);
        Screens.tick();
        assertTrue(Screens.texts(Screens.shown(activity).requireView()).toString().contains("10.1.2.3 [home]"));
    }

    @Test
    public void aRelativePathIsFetchedFromTheServerTheSettingNames() throws Exception {
        // setProperty returns the previous value, which is kept so that finally can put it back
        // for later tests.
        String base = System.setProperty("vpn.kit.api.base", server.url("/").toString());
        try {
            // The QR holds only a relative path, resolved against the base in vpn.kit.api.base
            // (here the server's root), so the request path becomes /office.ovpn.
            scan(HOME, "office.ovpn");
        } finally {
            System.setProperty("vpn.kit.api.base", base);
        }
        assertEquals("/office.ovpn", server.takeRequest().getPath());
        Screens.tick();
        Screens.tick();
        assertTrue(Screens.texts(Screens.shown(activity).requireView()).toString().contains("10.1.2.3 [home]"));
    }

    @Test
    public void deniedCameraShowsTheDialogWhoseNegativeButtonOpensTheAppSettings() {
        // Denying the permission granted in setUp makes add() request it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        add();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The denial is handed to the activity by hand, with the request code and permissions it
        // asked with.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Screens.idle();
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen opened is the details page of this app, named by its package URI.
        assertEquals("package:vpn.kit", settings.getDataString());
    }

    @Test
    public void scanErrorsShowTheirMessageAndTheButtonReturns() throws Exception {
        Screens.store(activity, "home", "10.8.0.1");
        Screens.tick();
        assertTrue(scan(HOME).contains(activity.getString(vpn.kit.R.string.action_scanner_error_exist_account_message)));
        ArrayList<View> back = new ArrayList<>();
        // The back control is found by its string, not by an id.
        Screens.shown(activity).requireView().findViewsWithText(back, activity.getString(vpn.kit.feature.scanner.R.string.scanner_back), View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        Screens.idle();
        assertTrue(Screens.shown(activity) instanceof DashboardFragment);
        // A body that is not a profile config gives the general error message. scan() queues a
        // fresh response for this second request.
        assertTrue(scan("no profile").contains(activity.getString(vpn.kit.R.string.action_scanner_error_message)));
    }
}
