package vpn.kit.common.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the view model factory on a fragment.
 */
public final class AppFragmentInjector {
    /**
     * Writes the public field directly. getViewModelFactory reads this same field.
     */
    public static void setViewModelFactory(AppFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
