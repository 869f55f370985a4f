/*
 * Click listener that does nothing, shared as one instance for the disconnect dialog's negative
 * button.
 */
package vpn.kit.feature.disconnectvpn.ui;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

	public static final NoOpClickListener INSTANCE = new NoOpClickListener();

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
