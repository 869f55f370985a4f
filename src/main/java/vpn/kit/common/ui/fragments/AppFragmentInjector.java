package vpn.kit.common.ui.fragments;

import androidx.lifecycle.ac;

/**
 * Sets the view model factory on a fragment.
 */
public final class AppFragmentInjector {
    /**
     * Writes the public field directly. getViewModelFactory reads this same field.
     */
    public static void setViewModelFactory(AppFragment fragment, ac.b_2 viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
