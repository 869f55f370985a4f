/*
 * Cancel listener that turns a dialog's cancellation into the given activity's onBackPressed, so
 * cancelling the dialog leaves the current screen.
 */
package vpn.kit.feature.scanner.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

final class BackPressCancelListener implements DialogInterface.OnCancelListener {

    private final FragmentActivity activity;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        activity.onBackPressed();
    }

    BackPressCancelListener(FragmentActivity activity) {
        this.activity = activity;
    }
}
