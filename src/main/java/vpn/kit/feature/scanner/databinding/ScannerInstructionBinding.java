/*
 * Binds frag_scanner_instruction, whose only captured view is the root scroll view. No expressions
 * are bound, so b() just clears the dirty bits, and setInstructionViewModel stores the model
 * without marking anything dirty.
 */
package vpn.kit.feature.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vpn.kit.feature.scanner.presentation.ScannerStubViewModel;

public class ScannerInstructionBinding extends ScannerInstructionBindingBase {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsWithIds = null;
   private long dirtyFlags = -1L;
   private final ScrollView mboundView0;


   public ScannerInstructionBinding(DataBindingComponent component, View root) {
      this(component, root, mapBindings(component, root, 1, includes, viewsWithIds));
   }

   private ScannerInstructionBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Zero local fields, so the change hook below has nothing to track and always returns false.
      super(component, root, 0);
      ScrollView scrollView = (ScrollView)bindings[0];
      this.mboundView0 = scrollView;
      this.mboundView0.setTag((Object)null);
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
         // 2 is the only bit used; c() returns true from here until b() sets the flags back to 0.
         this.dirtyFlags = 2L;
      }

      this.e();
   }

   @Override
   protected boolean a(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setInstructionViewModel(ScannerStubViewModel instructionViewModel) {
      // The model is only stored: no dirty bit is set and no notice is sent, so nothing in the
      // layout runs again when it changes.
      this.instructionViewModel = instructionViewModel;
   }
}
