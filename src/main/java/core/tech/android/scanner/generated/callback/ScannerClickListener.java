package core.tech.android.scanner.generated.callback;

import android.view.View;

/**
 * Hands a click on to the binding with the fixed id it was built with.
 */
public final class ScannerClickListener implements View.OnClickListener {

    /**
     * The binding's single Listener for its views; it tells them apart by sourceId.
     */
    final Listener listener;

    /**
     * Set once when the binding builds the listener, and passed back on every click.
     */
    final int sourceId;

    public ScannerClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.handleClick(sourceId, view);
    }

    public interface Listener {

        void handleClick(int sourceId, View view);
    }
}
