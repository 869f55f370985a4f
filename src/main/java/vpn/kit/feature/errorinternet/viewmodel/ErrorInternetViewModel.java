/*
 * Holds one event object created with the view model. retry posts an empty value to it, and
 * getEvent hands that same object to observers.
 */
package vpn.kit.feature.errorinternet.viewmodel;

import vpn.kit.common.livedata.SingleLiveEvent;
import vpn.kit.common.ui.base.BaseViewModel;

public final class ErrorInternetViewModel extends BaseViewModel {

    private final SingleLiveEvent<Void> event;

    public ErrorInternetViewModel() {
        super();
        this.event = new SingleLiveEvent<>();
    }

    public final void retry() {
        event.postEmpty();
    }

    public final SingleLiveEvent<Void> getEvent() {
        return event;
    }
}
