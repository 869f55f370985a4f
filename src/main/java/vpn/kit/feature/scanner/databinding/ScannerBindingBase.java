/*
 * Base for the frag_scanner binding. Its constructor sets the toolbar and two FrameLayout
 * containers once, and it keeps a view-model slot that subclasses fill through setViewModel.
 */
package vpn.kit.feature.scanner.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import vpn.kit.feature.scanner.presentation.ScannerViewModel;

public abstract class ScannerBindingBase extends ViewDataBinding {
   public final FrameLayout contentScanner;
   public final FrameLayout contentScreen;
   /**
    * Protected so the concrete binding can assign it; it stays null until setViewModel is called.
    */
   protected ScannerViewModel viewModel;
   public final MaterialToolbar toolbar;

   protected ScannerBindingBase(Object component, View root, int localFieldCount, FrameLayout contentScanner, FrameLayout contentScreen, MaterialToolbar toolbar) {
      super(component, root, localFieldCount);
      this.contentScanner = contentScanner;
      this.contentScreen = contentScreen;
      this.toolbar = toolbar;
   }

   public abstract void setViewModel(ScannerViewModel viewModel);
}
