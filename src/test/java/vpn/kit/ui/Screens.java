package vpn.kit.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import core.tech.android.scanner.ui.CoreTechAndroidScannerFragment;

import vpn.kit.legacy.VpnProfile;
import vpn.kit.legacy.profile.VpnProfileLoader;

/**
 * Starts the app as a launcher does, with the background schedulers made step by step: io work
 * runs at once, and the screens' 1.5 s refresh moves only when tick() says so.
 */
public final class Screens {
    public static TestScheduler clock;
    public static ActivityController<MainActivity> controller;
    private static List<Throwable> uncaught = new ArrayList<>();

    private Screens() {
    }

    public static MainActivity launch(Intent intent) {
        clock = new TestScheduler();
        // Trampoline runs io work on the calling thread at once, so fetches and storage finish
        // inside the call that starts them.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Timers on the computation scheduler, such as the 1.5 s refresh, wait until clock is
        // advanced.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        uncaught = new ArrayList<>();
        // Errors RxJava cannot deliver are collected here instead of reaching the thread's
        // handler, and finish() checks them.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    /** After each test: no RxJava error went uncaught. */
    public static void finish() {
        // Reset comes before the assertion, so a failing test still leaves the hooks cleared for
        // the next one.
        RxJavaPlugins.reset();
        assertEquals("[]", uncaught.toString());
    }

    /** One refresh of the shown screen, and what it posts to the main thread. */
    public static void tick() {
        clock.advanceTimeBy(1500, TimeUnit.MILLISECONDS);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static VpnProfile store(MainActivity activity, String name, String server) {
        VpnProfile profile = VpnProfileLoader.load("http://127.0.0.1/" + name, "remote " + server + " 1194\nsetenv FRIENDLY_NAME \"" + name + "\"\n");
        activity.vpnProfileManager.addProfile(profile);
        return profile;
    }

    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(vpn.kit.R.id.content);
    }

    /** The texts a person sees under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Views that are INVISIBLE or GONE, along with their whole subtree, contribute no text.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** An NV21 frame of w x h: white, with the QR code of text in the middle. */
    public static byte[] frame(String text, int w, int h) throws Exception {
        // The QR side is 3/4 of the height. For a 640x480 preview that is 360x360, placed at left
        // (640-360)/2=140 and top (480-360)/2=60.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, h * 3 / 4, h * 3 / 4);
        // NV21 has w*h luma bytes followed by w*h/2 chroma bytes. Luma 255 is white.
        byte[] yuv = new byte[w * h * 3 / 2];
        Arrays.fill(yuv, (byte) 255);
        int left = (w - code.getWidth()) / 2, top = (h - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++)
            for (int x = 0; x < code.getWidth(); x++)
                if (code.get(x, y)) yuv[(top + y) * w + left + x] = 0;
        return yuv;
    }

    /** The scanner screen's camera preview gets a frame holding the QR code of text. */
    public static void scan(Fragment scanner, String text) throws Exception {
        Fragment camera = scanner.getChildFragmentManager().findFragmentByTag(CoreTechAndroidScannerFragment.class.getName());
        // The frame has the preview size of the camera the scanner opened.
        Camera.Size size = Camera.open(ShadowCamera.getLastOpenedCameraId()).getParameters().getPreviewSize();
        // Frames are handed straight to the scanner's preview callback, with no camera object.
        CoreTechAndroidScannerFragment.getScanner$p((CoreTechAndroidScannerFragment) camera).onPreviewFrame(frame(text, size.width, size.height), null);
        idle();
    }
}
