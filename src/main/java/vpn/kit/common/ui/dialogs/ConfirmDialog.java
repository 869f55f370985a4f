/*
 * Builds a confirmation alert whose title and message come from string resources at creation time.
 * The target fragment, request code and extras travel in the arguments and target. Only the OK
 * button reports back; Cancel just closes the dialog.
 */
package vpn.kit.common.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import vpn.kit.R;

/**
 * Asks to confirm an action; confirming answers the target fragment's onActivityResult with
 * result 1 and the extras it was given.
 */
public final class ConfirmDialog extends AppDialog {
    /**
     * Kotlin-style holder for the factory method newInstance.
     */
    public static final Companion Companion = new Companion();

    /**
     * Argument keys; each value is read back in onCreateDialog.
     */
    private static final String TITLE = "TITLE";
    private static final String MESSAGE = "MESSAGE";
    private static final String EXTRAS = "EXTRAS";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Final so the OK lambda can read the extras later.
        final Bundle arguments = requireArguments();
        return AlertDialogFactory.create(requireContext(), arguments.getString(TITLE), arguments.getString(MESSAGE))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Without a target fragment, OK only closes the dialog.
                    Fragment target = getTargetFragment();
                    if (target != null) {
                        // Activity.RESULT_FIRST_USER equals 1, and the target receives the request
                        // code it was set with.
                        target.onActivityResult(getTargetRequestCode(), Activity.RESULT_FIRST_USER, new Intent().putExtras(arguments.getBundle(EXTRAS)));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Resolving the strings here lets the arguments carry plain text, which survives the
         * dialog being recreated.
         */
        public final ConfirmDialog newInstance(Context context, Fragment target, int requestCode, Bundle extras) {
            Bundle arguments = new Bundle();
            arguments.putString(TITLE, context.getString(R.string.confirm_title));
            arguments.putString(MESSAGE, context.getString(R.string.confirm_message));
            arguments.putBundle(EXTRAS, extras);
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setArguments(arguments);
            dialog.setTargetFragment(target, requestCode);
            return dialog;
        }
    }
}
