/*
 * Exercises FrameDecoder and ScanViewModel under Robolectric with a plain Application. A synthetic
 * 160x120 frame carrying the text hello is expected to decode at every right-angle rotation,
 * including 360, and to be refused at other angles with IllegalArgumentException. The view model
 * is expected to drop results until startScanning, and then to publish them.
 */
package core.tech.android.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import core.tech.android.scanner.decoder.FrameDecoder;
import core.tech.android.scanner.geometry.Rect;
import core.tech.android.scanner.geometry.Size;
import core.tech.android.scanner.ui.ScanViewModel;
import vpn.kit.ui.Screens;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScannerFlowTest {

    @Test
    public void frameDecodesAtTheRightAnglesAndRejectsOthers() throws Exception {
        byte[] image = Screens.frame("hello", 160, 120);
        for (int rotation : new int[]{0, 90, 180, 270, 360}) {
            // At 90 and 270, rotation % 180 is 90, so the view becomes portrait 120x160. At 0, 180
            // and 360 the remainder is 0 and the view keeps 160x120.
            boolean swap = rotation % 180 != 0;
            Size view = swap ? new Size(120, 160) : new Size(160, 120);
            Result result = new FrameDecoder(image, new Size(160, 120), view, view,
                    new Rect(0, 0, view.getWidth(), view.getHeight()), rotation, false).decode(new MultiFormatReader());
            assertEquals("hello", result.getText());
        }
        // 45 is no right angle, and -90 and 450 match 270 and 90 only modulo 360, yet each is
        // expected to throw before fail is reached.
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
        // A fresh model is not scanning, so the result is expected to be dropped with a null
        // answer.
        assertNull(model.handleResult(result));
        // After markStopped the answer is the byte 3 and nothing reaches getResults. Only after
        // startScanning does the answer become 1 and the state 2, with the result published.
        model.markStopped();
        // The cast unboxes the nullable Byte so assertEquals compares numbers; on a null answer
        // the unboxing would throw.
        assertEquals(3, (byte) model.handleResult(result));
        assertNull(model.getResults().getValue());
        model.startScanning();
        assertEquals(1, (byte) model.handleResult(result));
        assertEquals(2, (byte) model.getState().getValue());
        assertEquals(result, model.getResults().getValue());
    }
}
