package core.tech.android.scanner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Camera;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.reactivex.Single;
import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import core.tech.android.scanner.decoder.FrameDecoder;
import core.tech.android.scanner.geometry.Rect;
import core.tech.android.scanner.geometry.Size;
import core.tech.android.scanner.ui.CoreTechAndroidScannerFragment;
import core.tech.android.scanner.ui.ScanViewModel;
import core.tech.android.scanner.ui.ScannerController;
import vpn.kit.account.repository.AccountRepository;
import vpn.kit.di.ServiceLocatorModule;
import vpn.kit.feature.scanner.presentation.ScannerViewModel;
import vpn.kit.feature.scanner.usecase.AccountLookup;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScannerFlowTest {

    /** An NV21 frame of w x h: white, with the QR code of text in the middle. */
    static byte[] frame(String text, int w, int h) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, h * 3 / 4, h * 3 / 4);
        byte[] yuv = new byte[w * h * 3 / 2];
        Arrays.fill(yuv, (byte) 255);
        int left = (w - code.getWidth()) / 2, top = (h - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++)
            for (int x = 0; x < code.getWidth(); x++)
                if (code.get(x, y)) yuv[(top + y) * w + left + x] = 0;
        return yuv;
    }

    @Test
    public void frameDecodesAtTheRightAnglesAndRejectsOthers() throws Exception {
        byte[] image = frame("hello", 160, 120);
        for (int rotation : new int[]{0, 90, 180, 270, 360}) {
            boolean swap = rotation % 180 != 0;
            Size view = swap ? new Size(120, 160) : new Size(160, 120);
            Result result = new FrameDecoder(image, new Size(160, 120), view, view,
                    new Rect(0, 0, view.getWidth(), view.getHeight()), rotation, false).decode(new MultiFormatReader());
            assertEquals("hello", result.getText());
        }
        for (int rotation : new int[]{45, -90, 450}) {
            try {
                new FrameDecoder(image, new Size(160, 120), new Size(160, 120), new Size(160, 120),
                        new Rect(0, 0, 160, 120), rotation, false).decode(new MultiFormatReader());
                fail("rotation " + rotation);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void aResultIsTakenOnlyWhileScanning() {
        ScanViewModel model = new ScanViewModel();
        Result result = new Result("x", null, null, BarcodeFormat.QR_CODE);
        assertNull(model.handleResult(result));
        model.markStopped();
        assertEquals(3, (byte) model.handleResult(result));
        assertNull(model.getResults().getValue());
        model.startScanning();
        assertEquals(1, (byte) model.handleResult(result));
        assertEquals(2, (byte) model.getState().getValue());
        assertEquals(result, model.getResults().getValue());
    }

    @Test
    public void aCameraFrameIsDecodedAndItsProfileFetched() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("remote 10.1.2.3 1194\n"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String url = server.url("/profile.ovpn").toString();
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        CoreTechAndroidScannerFragment fragment = CoreTechAndroidScannerFragment.factory.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();

        List<Result> results = new ArrayList<>();
        CoreTechAndroidScannerFragment.getViewModel$p(fragment).getResults().observe(fragment, results::add);
        ScannerController controller = CoreTechAndroidScannerFragment.getScanner$p(fragment);
        Camera.Size size = Camera.open(ShadowCamera.getLastOpenedCameraId()).getParameters().getPreviewSize();
        controller.onPreviewFrame(frame(url, size.width, size.height), null);
        assertEquals(url, results.get(0).getText());

        List<String> looked = new ArrayList<>();
        ScannerViewModel model = new ScannerViewModel(new AccountRepository(ServiceLocatorModule.provideRepository()),
                new AccountLookup((account, from) -> {
                    looked.add(account.getContent() + from);
                    return Single.just(Unit.INSTANCE);
                }));
        model.onBarcodeScanned(results.get(0));
        for (int i = 0; i < 250 && model.getNavigateEvent().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("remote 10.1.2.3 1194\n" + url), looked);
        assertEquals("True", server.takeRequest().getHeader("client-request"));
        server.shutdown();
    }
}
