package vpn.kit.common.extensions;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import core.tech.android.scanner.permission.PermissionUtils;

/**
 * Questions asked of a context: whether the device has a network connection, whether the app may
 * use the camera.
 */
public final class ContextExtensionsKt {
    private ContextExtensionsKt() {
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as no network.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        // A network still connecting counts as not connected.
        return network != null && network.isConnected();
    }

    public static boolean hasCameraPermission(Context context) {
        return PermissionUtils.hasPermission(context);
    }
}
