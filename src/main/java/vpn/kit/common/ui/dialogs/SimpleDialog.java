/*
 * Shows an alert with a title, an optional message and an OK button. The texts are kept in the
 * arguments so a recreated dialog shows them again.
 */
package vpn.kit.common.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import vpn.kit.R;

/**
 * An alert with a title, a message and an OK button that only closes it.
 */
public final class SimpleDialog extends AppDialog {
    public static final Companion Companion = new Companion();
    /**
     * Shared instance for making the no-connection dialog.
     */
    public static final Builder factory = new Builder();

    private static final String TITLE = "TITLE";
    private static final String MESSAGE = "MESSAGE";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null title or message is passed on to the alert builder as it is.
        Bundle arguments = requireArguments();
        return AlertDialogFactory.create(requireContext(), arguments.getString(TITLE), arguments.getString(MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public static final class Companion {
        private Companion() {
        }

        public final SimpleDialog newInstance(String title, String message) {
            Bundle arguments = new Bundle();
            arguments.putString(TITLE, title);
            arguments.putString(MESSAGE, message);
            SimpleDialog dialog = new SimpleDialog();
            dialog.setArguments(arguments);
            return dialog;
        }
    }

    /**
     * Makes the dialog told when the device still has no connection.
     */
    public static final class Builder {
        private Builder() {
        }

        public final SimpleDialog create(Context context) {
            // Passes null as the message, so this alert carries a title only.
            return Companion.newInstance(context.getString(R.string.action_error_internet_title), null);
        }
    }
}
