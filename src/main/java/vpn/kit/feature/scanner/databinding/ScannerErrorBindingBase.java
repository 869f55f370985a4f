/*
 * Base type for the error-screen binding; it holds the error view model that ScannerErrorBinding
 * reads in b() and onItemClick and assigns in setErrorViewModel.
 */
package vpn.kit.feature.scanner.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import vpn.kit.feature.scanner.presentation.ScannerErrorViewModel;

public abstract class ScannerErrorBindingBase extends ViewDataBinding {
   protected ScannerErrorViewModel errorViewModel;

   protected ScannerErrorBindingBase(Object component, View root, int localFieldCount) {
      super(component, root, localFieldCount);
   }

   public abstract void setErrorViewModel(ScannerErrorViewModel errorViewModel);
}
