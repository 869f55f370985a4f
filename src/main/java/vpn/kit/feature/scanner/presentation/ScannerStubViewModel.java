/*
 * View model with no state or behaviour beyond BaseViewModel.
 */
package vpn.kit.feature.scanner.presentation;

import vpn.kit.common.ui.base.BaseViewModel;

public final class ScannerStubViewModel
        extends BaseViewModel {
}
