/*
 * View model for the main screen with no behaviour beyond its base class.
 */
package vpn.kit.ui;

import vpn.kit.common.ui.base.BaseViewModel;

public final class MainScreen extends BaseViewModel {
}
