/*
 * Broadcast receiver that, on every broadcast, runs one of two callbacks depending on whether the
 * context reports connectivity.
 */
package vpn.kit.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import vpn.kit.common.extensions.ContextExtensionsKt;

public final class ConnectivityReceiver extends BroadcastReceiver {

    private final Function0<Unit> onConnected;
    private final Function0<Unit> onDisconnected;

    public ConnectivityReceiver(Function0<Unit> onConnected, Function0<Unit> onDisconnected) {
        this.onConnected = onConnected;
        this.onDisconnected = onDisconnected;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing context counts as disconnected
        (context != null && ContextExtensionsKt.isConnected(context) ? onConnected : onDisconnected).invoke();
    }
}
