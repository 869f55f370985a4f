/*
 * Maps each additional action to its call on the signal source; only disconnecting has an effect.
 */
package vpn.kit.ui;

import kotlin.NoWhenBranchMatchedException;
import vpn.kit.signal.SignalSource;
import vpn.kit.ui.action.AdditionalAction;

public final class ActionDispatcher {

    private final SignalSource navigator;


    public ActionDispatcher(SignalSource navigator) {
        this.navigator = navigator;
    }


    public void dispatch(AdditionalAction action) {
        // A null action throws NullPointerException here; values without a case reach the default
        // and throw.
        switch (action) {
            case DISCONNECT_CURRENT: {
                navigator.disconnectCurrent();
                break;
            }
            case NONE: {
                /** do nothing */
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

}
