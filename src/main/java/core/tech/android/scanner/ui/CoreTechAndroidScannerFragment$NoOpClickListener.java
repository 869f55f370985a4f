/*
 * Click listener whose onClick does nothing, shared through one static instance that the scanner
 * fragment installs on its scanner view.
 */
package core.tech.android.scanner.ui;

import android.view.View;

final class CoreTechAndroidScannerFragment$NoOpClickListener implements View.OnClickListener {
    public static final CoreTechAndroidScannerFragment$NoOpClickListener INSTANCE = new CoreTechAndroidScannerFragment$NoOpClickListener();

    CoreTechAndroidScannerFragment$NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
