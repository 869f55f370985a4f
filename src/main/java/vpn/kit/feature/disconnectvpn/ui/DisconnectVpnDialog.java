/*
 * Builds a confirmation dialog whose positive button runs the injected interactor's disconnect
 * Single on the io scheduler and delivers the outcome on the Android main thread, where both
 * success and error are ignored. The interactor must be set through DialogInjector before that
 * tap. The negative button adds nothing beyond the dialog's usual dismissal. Button colours are
 * applied by a ButtonColorListener once the dialog is shown, and new instances come from the
 * static FACTORY.
 */
package vpn.kit.feature.disconnectvpn.ui;

import io.reactivex.functions.Consumer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import b.e.b.e;
import b.e.b.h;

import java.util.HashMap;

import vpn.kit.common.ui.dialogs.AlertDialogFactory;
import vpn.kit.common.ui.dialogs.AppDialog;
import vpn.kit.feature.disconnectvpn.R;
import vpn.kit.feature.disconnectvpn.interactor.DisconnectVpnInteractor;

public final class DisconnectVpnDialog extends AppDialog {

	public DisconnectVpnInteractor interactor;

	public static final Factory FACTORY = new Factory(null);
	private HashMap _$_findViewCache;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Context context = this.getContext();
		// Without an attached context the strings and colours cannot be resolved, so dialog
		// creation fails with an IllegalStateException that names this fragment.
		if (context == null) {
			String message = "Fragment " + this + " not have: context";
			throw new IllegalStateException(message.toString());
		} else {
			h.a(context, "context ?: error(\"Fragme\u2026$this not have: context\")");
			String title = context.getString(R.string.disconnect_vpn_title);
			h.a(title, "context.getString(R.string.disconnect_vpn_title)");
			String message = context.getString(R.string.disconnect_vpn_message);
			h.a(message, "context.getString(R.string.disconnect_vpn_message)");
			String positiveText = context.getString(R.string.disconnect_vpn_action_positive);
			h.a(positiveText, "context.getString(R.stri…nect_vpn_action_positive)");
			final int positiveColor = androidx.core.content.ContextCompat.getColor(this.requireContext(), R.color.red_dark);
			String negativeText = context.getString(R.string.disconnect_vpn_action_negative);
			h.a(negativeText, "context.getString(R.stri…nect_vpn_action_negative)");
			final int negativeColor = androidx.core.content.ContextCompat.getColor(this.requireContext(), R.color.black);
			com.google.android.material.dialog.MaterialAlertDialogBuilder builder = AlertDialogFactory.create(context, title, message);
			// Subscribing here starts the disconnect work on an io thread. Its result and any
			// error arrive on the main thread and are discarded by the two shared no-op consumers.
			builder.setPositiveButton((CharSequence) positiveText, (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
				@Override
				public final void onClick(DialogInterface dialogInterface, int i) {
					getInteractor().execute().subscribeOn(io.reactivex.schedulers.Schedulers.io())
							.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
							.subscribe((Consumer) UnitConsumer.INSTANCE, (Consumer) ErrorConsumer.INSTANCE);
				}
			}));
			builder.setNegativeButton((CharSequence) negativeText, (DialogInterface.OnClickListener) NoOpClickListener.INSTANCE);
			final androidx.appcompat.app.AlertDialog dialog = builder.create();
			// The listener receives the created dialog itself because it recolours that dialog's
			// buttons, which exist only after show.
			dialog.setOnShowListener((DialogInterface.OnShowListener) (new ButtonColorListener(dialog, positiveColor, negativeColor)));
			h.a(dialog, "builder.create().apply {\u2026)\n            }\n        }");
			return dialog;
		}
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		if (_$_findViewCache != null) {
			_$_findViewCache.clear();
		}
	}

	/**
	 * Reads the field set by DialogInjector. Until that injection has happened the field is null.
	 */
	public final DisconnectVpnInteractor getInteractor() {
		DisconnectVpnInteractor interactor = this.interactor;
		if (interactor == null) {
			h.b("disconnectVpnInteractor");
		}
		return interactor;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this._$_clearFindViewByIdCache();
	}

	public final static class Factory {

		/**
		 * Each call returns a new dialog whose interactor still has to be injected before use.
		 */
		public final DisconnectVpnDialog create() {
			return new DisconnectVpnDialog();
		}

		private Factory() {
		}

		/**
		 * The parameter is ignored, and this only forwards to the private constructor.
		 */
		public Factory(e marker) {
			this();
		}
	}
}
