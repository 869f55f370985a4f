/*
 * Maps the scanner module's three layouts to their binding classes. A static table turns a layout
 * resource id into a local index from 1 to 3. getDataBinder then checks the root view's tag
 * against the tag expected for that layout before constructing the matching binding. a() returns
 * two further mappers: the base-adapters one and the one in another scanner package.
 */
package vpn.kit.feature.scanner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.List;

import vpn.kit.feature.scanner.databinding.ScannerErrorBinding;
import vpn.kit.feature.scanner.databinding.ScannerInstructionBinding;
import vpn.kit.feature.scanner.databinding.ScannerLayoutBinding;

public class ScannerDataBinderMapper extends DataBinderMapper {
   /**
    * SparseIntArray.get returns 0 for an unknown id, and the > 0 checks below treat that as a
    * layout this mapper does not handle.
    */
   private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);


   static {
      LAYOUT_IDS.put(R.layout.frag_scanner, 1);
      LAYOUT_IDS.put(R.layout.frag_scanner_error, 2);
      LAYOUT_IDS.put(R.layout.frag_scanner_instruction, 3);
   }

   @Override
   public List<DataBinderMapper> a() {
      ArrayList<DataBinderMapper> dependencies = new ArrayList<>(2);
      dependencies.add(new DataBinderMapperImpl());
      dependencies.add(new core.tech.android.scanner.ScannerDataBinderMapper());
      return dependencies;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // layoutId is reused to hold the local index; for example, R.layout.frag_scanner_error
      // becomes 2 and selects the ScannerErrorBinding branch.
      layoutId = LAYOUT_IDS.get(layoutId);
      if(layoutId > 0) {
         Object tag = view.getTag();
         if(tag == null) {
            // For a known layout, a missing tag is an error rather than a null result.
            throw new RuntimeException("view must have a tag");
         }

         if(layoutId != 1) {
            if(layoutId != 2) {
               if(layoutId == 3) {
                  // The tag must equal this exact string; any other value throws, naming the
                  // layout and the tag it received.
                  if(!"layout/frag_scanner_instruction_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for frag_scanner_instruction is invalid. Received: " + tag);
                  }

                  return new ScannerInstructionBinding(component, view);
               }
            } else {
               if(!"layout/frag_scanner_error_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for frag_scanner_error is invalid. Received: " + tag);
               }

               return new ScannerErrorBinding(component, view);
            }
         } else {
            if(!"layout/frag_scanner_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for frag_scanner is invalid. Received: " + tag);
            }

            return new ScannerLayoutBinding(component, view);
         }
      }

      // Reached only for ids missing from the table, since indexes 1, 2 and 3 each return or throw
      // above.
      return null;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // No multi-view binding is built here and the result is always null, but a known layout
      // whose first view has no tag still throws.
      if(views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }
}
