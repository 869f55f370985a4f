package core.tech.android.scanner.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The surface the camera preview is drawn on; the whole view is the scanning frame.
 */
public final class ScannerView extends SurfaceView {

    /**
     * Holder callbacks are added by ScannerController, not here.
     */
    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
