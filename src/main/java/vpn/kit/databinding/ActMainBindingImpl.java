/*
 * Concrete act_main binding: maps the tree into two slots, casts them to the two views and marks
 * itself dirty. No expressions are bound, so rebinding only clears flags.
 */
package vpn.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import vpn.kit.R;
import vpn.kit.ui.MainScreen;

public class ActMainBindingImpl extends ActMainBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only content has an id to find; slot 0 is the root, hence two slots in mapBindings.
    sViewsWithIds.put(R.id.content, 1);
  }
  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (CoordinatorLayout) bindings[0]
        );
    this.coordinator.setTag(null);
    a(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    e();
  }

  @Override
  public boolean c() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  public void setViewModel(MainScreen ViewModel) {
    // Stored without setting mDirtyFlags, as nothing reads it during rebinding.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean a(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void b() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock; no bound expression uses the value.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
