package vpn.kit.ui;

import vpn.kit.common.ui.viewmodel.BaseViewModel;

/**
 * View model with no state or behaviour beyond its base class.
 */
public final class MainScreen extends BaseViewModel {
}
