/*
 * Shared, stateless click listener that cancels the dialog whose button was pressed, which in turn
 * runs that dialog's cancel listener.
 */
package vpn.kit.feature.scanner.ui;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }

    CancelClickListener() {
    }
}
