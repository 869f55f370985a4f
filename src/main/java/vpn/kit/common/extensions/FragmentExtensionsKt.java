package vpn.kit.common.extensions;

import androidx.fragment.app.Fragment;

import core.tech.android.scanner.permission.PermissionUtils;

/**
 * Requests a fragment makes of the system.
 */
public final class FragmentExtensionsKt {
    private FragmentExtensionsKt() {
    }

    /**
     * The answer comes to the fragment's onRequestPermissionsResult with the given code.
     */
    public static void requestCameraPermission(Fragment fragment, int requestCode) {
        // Asks for CAMERA alone; the result comes back with requestCode.
        PermissionUtils.requestPermission(fragment, requestCode);
    }
}
