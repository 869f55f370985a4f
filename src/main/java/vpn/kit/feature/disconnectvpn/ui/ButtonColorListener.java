/*
 * Recolours the positive and negative buttons of an AlertDialog when it is shown. The buttons are
 * looked up in onShow because AlertDialog only exposes its buttons once it has been shown.
 */
package vpn.kit.feature.disconnectvpn.ui;

import android.content.DialogInterface;

final class ButtonColorListener implements DialogInterface.OnShowListener {

	final androidx.appcompat.app.AlertDialog dialog;

	final int positiveColor;

	final int negativeColor;

	/**
	 * The dialog passed here should be the same one this listener is registered on, or the wrong
	 * buttons get coloured.
	 */
	ButtonColorListener(androidx.appcompat.app.AlertDialog dialog, int positiveColor, int negativeColor) {
		this.dialog = dialog;
		this.positiveColor = positiveColor;
		this.negativeColor = negativeColor;
	}

	@Override
	public final void onShow(DialogInterface dialogInterface) {
		this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveColor);
		this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(negativeColor);
	}
}
