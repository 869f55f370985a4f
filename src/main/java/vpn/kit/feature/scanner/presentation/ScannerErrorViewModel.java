/*
 * Holds the text an error screen displays and a close event. ScannerErrorFragment sets the text
 * from its arguments and turns the close event into navigation on ScannerViewModel.
 */
package vpn.kit.feature.scanner.presentation;

import androidx.lifecycle.MutableLiveData;

import b.e.b.h;

import vpn.kit.common.livedata.SingleLiveEvent;
import vpn.kit.common.ui.base.BaseViewModel;

public final class ScannerErrorViewModel
        extends BaseViewModel {

    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    private final SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();

    public final void showError(String message) {
        h.b(message, "message");
        // LiveData.setValue must run on the main thread; ScannerErrorFragment calls this from
        // onActivityCreated.
        errorMessage.setValue(message);
    }

    public final MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public final SingleLiveEvent<Void> getCloseEvent() {
        return closeEvent;
    }

    public final void dismiss() {
        closeEvent.setEmpty();
    }
}
