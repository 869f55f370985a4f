/*
 * Binds frag_scanner_error, which has a scroll-view root, a text view for the view model's error
 * message and a retry button. A retry click reaches onItemClick, which calls dismiss() on the view
 * model. A long of dirty bits records what has changed: setters and the message change hook set
 * bits, and b() takes and clears them under the lock, then refreshes the text and, when bit 4 is
 * set, attaches the click listener.
 */
package vpn.kit.feature.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import vpn.kit.feature.scanner.ScannerBR;
import vpn.kit.feature.scanner.click.ClickListener;
import vpn.kit.feature.scanner.presentation.ScannerErrorViewModel;

public class ScannerErrorBinding extends ScannerErrorBindingBase implements ClickListener.ClickHandler {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   /**
    * Built with this binding as handler and id 1; it is attached to the retry button when b() sees
    * bit 4.
    */
   private final View.OnClickListener callback68;
   /**
    * Starts as -1, with every bit set, until invalidateAll in the constructor replaces it with 4.
    */
   private long dirtyFlags = -1L;
   private final TextView errorText;
   private final ScrollView mboundView0;
   private final MaterialButton retryButton;


   public ScannerErrorBinding(DataBindingComponent component, View root) {
      this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
   }

   private ScannerErrorBinding(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, 1);
      // bindings holds 3 slots from mapBindings: the root scroll view, the error text and the
      // retry button; each tag is cleared after the view is captured.
      ScrollView scrollView = (ScrollView)bindings[0];
      this.mboundView0 = scrollView;
      this.mboundView0.setTag((Object)null);
      TextView textView = (TextView)bindings[1];
      this.errorText = textView;
      this.errorText.setTag((Object)null);
      MaterialButton button = (MaterialButton)bindings[2];
      this.retryButton = button;
      this.retryButton.setTag((Object)null);
      this.a(root);
      this.callback68 = new ClickListener(this, 1);
      // Sets bit 4, so the next b() both fills the text and attaches the click listener.
      this.invalidateAll();
   }

   private boolean onChangeErrorMessage(MutableLiveData<String> errorMessage, int fieldId) {
      // Only whole-object changes (field id 0) mark the message dirty; any other field id is
      // reported as not handled.
      if(fieldId == ScannerBR.ALL) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   // Flag bits: 1 = error message changed, 2 = view model changed, 4 = first binding
   @Override
   protected void b() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ScannerErrorViewModel viewModel = this.errorViewModel;
      // Mask 7 covers bits 1, 2 and 4, so a message change, a new view model or a full
      // invalidation each refresh the text; for example, dirty 2 after setErrorViewModel gives 2 &
      // 7 = 2.
      long messageDirty = 7L & dirty;
      String message = null;
      if(messageDirty != 0L) {
         MutableLiveData<String> errorMessage;
         if(viewModel != null) {
            errorMessage = viewModel.getErrorMessage();
         } else {
            errorMessage = null;
         }

         this.a(0, errorMessage);
         if(errorMessage != null) {
            message = errorMessage.getValue();
         }
      }

      // message stays null when there is no view model or the LiveData has no value, and that null
      // is still passed to the text view.
      if(messageDirty != 0L) {
         TextViewBindingAdapter.a(this.errorText, message);
      }

      // Only invalidateAll sets bit 4, so the listener is set on first binding and again after any
      // full invalidation.
      if((dirty & 4L) != 0L) {
         this.retryButton.setOnClickListener(this.callback68);
      }

   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      // A click that arrives before any view model is set does nothing.
      ScannerErrorViewModel viewModel = this.errorViewModel;
      boolean hasViewModel;
      if(viewModel != null) {
         hasViewModel = true;
      } else {
         hasViewModel = false;
      }

      if(hasViewModel) {
         viewModel.dismiss();
      }

   }

   @Override
   public boolean c() {
      synchronized(this) {
         // True from the moment any bit is set until b() resets the flags to 0.
         if(this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Overwrites the bits instead of OR-ing them, so pending bits 1 and 2 are dropped; the
         // text still refreshes because mask 7 includes bit 4.
         this.dirtyFlags = 4L;
      }

      this.e();
   }

   @Override
   protected boolean a(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         return false;
      }

      // Only local field 0, the error-message LiveData, is tracked.
      return this.onChangeErrorMessage((MutableLiveData)object, fieldId);
   }

   @Override
   public void setErrorViewModel(ScannerErrorViewModel errorViewModel) {
      this.errorViewModel = errorViewModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.a(ScannerBR.VIEW_MODEL);
      super.e();
   }
}
