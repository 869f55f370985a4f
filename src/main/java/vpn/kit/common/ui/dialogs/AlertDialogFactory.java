package vpn.kit.common.ui.dialogs;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Starts every alert of the app with its title and message.
 */
public final class AlertDialogFactory {
    private AlertDialogFactory() {
    }

    /**
     * Returns the builder, not the dialog, so each caller adds its buttons before create.
     */
    public static MaterialAlertDialogBuilder create(Context context, String title, String message) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        return builder;
    }
}
