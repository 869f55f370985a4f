/*
 * Binds frag_scanner. It captures the root LinearLayout, the toolbar and two content FrameLayouts
 * by id, and hands the last three to ScannerBindingBase. No expressions are bound, so the
 * dirty-bit methods only set and clear a single flag, and setViewModel just stores the model.
 */
package vpn.kit.feature.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import vpn.kit.feature.scanner.R;
import vpn.kit.feature.scanner.presentation.ScannerViewModel;

public class ScannerLayoutBinding extends ScannerBindingBase {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps each view id to its slot in the array that mapBindings returns, with slot 0 being the
    * root; for example, R.id.content_scanner lands in bindings[2].
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long dirtyFlags = -1L;
   private final LinearLayout rootLayout;


   static {
      sViewsWithIds.put(R.id.toolbar, 1);
      sViewsWithIds.put(R.id.content_scanner, 2);
      sViewsWithIds.put(R.id.content_screen, 3);
   }

   public ScannerLayoutBinding(DataBindingComponent component, View root) {
      this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
   }

   private ScannerLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Slots are passed in the base constructor's parameter order: content_scanner from 2,
      // content_screen from 3 and toolbar from 1.
      super(component, root, 0, (FrameLayout)bindings[2], (FrameLayout)bindings[3], (MaterialToolbar)bindings[1]);
      LinearLayout layout = (LinearLayout)bindings[0];
      this.rootLayout = layout;
      this.rootLayout.setTag((Object)null);
      this.a(root);
      this.invalidateAll();
   }

   @Override
   protected void b() {
      synchronized(this) {
         long dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean c() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 2 is the only flag; b() resets it to 0 without touching any view.
         this.dirtyFlags = 2L;
      }

      this.e();
   }

   @Override
   protected boolean a(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setViewModel(ScannerViewModel viewModel) {
      // The model is only stored, with no dirty bit or notice.
      this.viewModel = viewModel;
   }
}
