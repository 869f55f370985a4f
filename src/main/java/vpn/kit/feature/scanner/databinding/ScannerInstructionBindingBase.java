/*
 * Base for the instruction-screen binding; it holds a stub view-model slot that subclasses assign
 * in setInstructionViewModel.
 */
package vpn.kit.feature.scanner.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import vpn.kit.feature.scanner.presentation.ScannerStubViewModel;

public abstract class ScannerInstructionBindingBase extends ViewDataBinding {
   protected ScannerStubViewModel instructionViewModel;

   protected ScannerInstructionBindingBase(Object component, View root, int localFieldCount) {
      super(component, root, localFieldCount);
   }

   public abstract void setInstructionViewModel(ScannerStubViewModel instructionViewModel);
}
