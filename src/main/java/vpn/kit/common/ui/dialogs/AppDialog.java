package vpn.kit.common.ui.dialogs;

import dagger.android.support.DaggerDialogFragment;

/**
 * Base of the app's dialogs: injected when attached, and its view cache cleared with its view.
 */
public abstract class AppDialog extends DaggerDialogFragment {

    /**
     * Does nothing here.
     */
    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, once the view is gone.
        _$_clearFindViewByIdCache();
    }
}
