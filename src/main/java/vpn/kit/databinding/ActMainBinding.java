/*
 * Abstract binding for the main layout, holding its content frame, its root coordinator and a
 * MainScreen view model; the generated subclass supplies setViewModel.
 */
package vpn.kit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import vpn.kit.ui.MainScreen;

public abstract class ActMainBinding extends ViewDataBinding {
  public final FrameLayout content;
  public final CoordinatorLayout coordinator;
  protected MainScreen mViewModel;
  protected ActMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, CoordinatorLayout coordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.coordinator = coordinator;
  }
  public abstract void setViewModel(MainScreen viewModel);
}
