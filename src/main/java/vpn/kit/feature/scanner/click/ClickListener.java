/*
 * Ties a fixed item position to a view click and forwards both to a handler.
 */
package vpn.kit.feature.scanner.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    final ClickHandler handler;

    final int position;

    public ClickListener(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed at construction, so a listener must be rebuilt if its item moves.
        handler.onItemClick(position, view);
    }

    public interface ClickHandler {

        void onItemClick(int position, View view);
    }
}
