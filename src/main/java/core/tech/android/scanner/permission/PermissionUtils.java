package core.tech.android.scanner.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * The camera permission the scanner needs.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * True only while CAMERA is granted now; the user can revoke it later, so check again before
     * each start.
     */
    public static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer comes to the fragment's onRequestPermissionsResult with the given code.
     */
    public static void requestPermission(Fragment fragment, int requestCode) {
        // Asks for CAMERA alone; the answer carries requestCode back unchanged.
        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
    }
}
