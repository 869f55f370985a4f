/*
 * Fakes a launcher start: the launcher intent is sent with one camera registered and camera
 * permission granted beforehand, so a scan path can open the camera. Between steps, settle
 * advances time by mixing real sleeps with main-looper idling. print logs the shown fragment's
 * class and texts and returns the decor view. That view is then drawn into an ARGB_8888 bitmap and
 * written as PNG.
 */
package vpn.kit;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import vpn.kit.ui.MainActivity;
import vpn.kit.ui.Screens;

/**
 * The start command (see README): boots App and MainActivity under Robolectric as a launcher does,
 * lets the first screen settle, prints its visible texts and writes target/start.png. With
 * -Dscan=URL it then presses add and shows the camera a QR code of URL, as a person scanning one
 * would, and prints the screen the import leads to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("vpn.kit", MainActivity.class.getName());
        // Registers camera 0 in Robolectric's camera shadow and grants CAMERA before the activity
        // exists, so a scanner reached later finds both present.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // setup() drives the activity through create, start, resume and visible, as a real launch
        // would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        settle();
        String url = System.getProperty("scan");
        if (url != null) {
            print(activity);
            View root = Screens.shown(activity).requireView();
            // Presses whichever add button the shown layout has; findViewById gives null when
            // addAccountButton is absent, and the certificate button is used instead.
            View add = root.findViewById(vpn.kit.feature.dashboard.R.id.addAccountButton);
            (add != null ? add : root.findViewById(vpn.kit.feature.dashboard.R.id.addCertificateButton)).performClick();
            settle();
            System.out.println("Scanning a QR code of " + url);
            Screens.scan(Screens.shown(activity), url);
            // Three settles give about 6 s of real time and 6 s of looper time for the import to
            // finish and lead to its next screen.
            settle();
            settle();
            settle();
        }
        View screen = print(activity);
        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw render
        // real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative, so the file goes under target in the working directory, and
        // FileOutputStream throws if that folder is missing.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Each of the four rounds sleeps 500 ms of real time so background threads progress, then
     * advances the main looper 500 ms so posted and delayed work runs. That is 2 s of each per
     * call.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        }
    }

    private static View print(MainActivity activity) {
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + Screens.shown(activity).getClass().getSimpleName());
        // Newlines become spaces so each text prints on one line.
        for (String text : Screens.texts(screen)) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        return screen;
    }
}
