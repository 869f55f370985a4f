/*
 * Forwards a view click to a ClickCallback together with the fixed position given at construction.
 * This lets one callback tell several listeners apart by that number.
 */
package vpn.kit.feature.errorinternet.listener;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {

    final ClickCallback callback;

    final int position;

    public RetryClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onClick2(position, view);
    }

    public interface ClickCallback {
        void onClick2(int position, View view);
    }
}
