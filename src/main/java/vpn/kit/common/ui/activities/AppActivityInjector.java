package vpn.kit.common.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import vpn.kit.ui.MainActivity;

/**
 * Sets the view model factory on the activity.
 */
public final class AppActivityInjector {
    /**
     * Writes the field directly, so it must stay public on MainActivity.
     */
    public static void setViewModelFactory(MainActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
